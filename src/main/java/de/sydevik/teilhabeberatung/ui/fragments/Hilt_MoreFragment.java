/*
 * Sets up injection for a fragment using the "more" layout. On attach it creates and keeps a
 * context wrapper, lazily creates the component manager, and calls the component's injection hook
 * once; that hook takes no fragment reference. The same component then backs getContext, the
 * layout inflater and the default ViewModel factory.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import de.sydevik.teilhabeberatung.R;

public abstract class Hilt_MoreFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the lazily created manager is visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Copied from the host context the first time the wrapper is made; getContext uses it to decide
   * between null and the stored wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Flips to true before the injector call, so the overload pair inside one attach injects only
   * once.
   */
  public boolean injected = false;

  @SuppressWarnings("deprecation")
  public Hilt_MoreFragment() {
    super(R.layout.fragment_more);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Each call goes through the one manager, so every caller shares the same component for this
    // fragment.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Both conditions must hold for null: no base context and the fix still active.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once together with the wrapper, since both live behind the same null check.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the base context exists when the wrapper is built around it.
    initializeComponentContext();
    if (!injected) {
      // The injector call passes no fragment reference, yet calling it still builds the component
      // through generatedComponent.
      injected = true;
      ((MoreFragment_GeneratedInjector) generatedComponent()).injectMoreFragment();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context that can find this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Rejects reuse of this instance with a second activity, because componentContext is kept from
    // the first attach.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MoreFragment_GeneratedInjector) generatedComponent()).injectMoreFragment();
    }
  }
}
