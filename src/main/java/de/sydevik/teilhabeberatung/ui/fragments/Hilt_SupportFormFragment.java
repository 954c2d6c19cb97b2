/*
 * Provides injection for a fragment built on the support form layout. Attach wraps the host
 * context once and injects the SupportFormFragment subclass through the lazily built component. A
 * flag prevents a second injection when both onAttach overloads fire. getContext, inflation and
 * default ViewModels share that component.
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

public abstract class Hilt_SupportFormFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile and paired with componentManagerLock, so only one manager is published and other
   * threads see it built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Taken from the host context alongside the first wrapper; while false, getContext yields null
   * whenever the base fragment has none.
   */
  public boolean disableGetContextFix;

  /**
   * Prevents a second injection when the Activity overload and the Context overload both run for
   * one attach.
   */
  public boolean injected = false;

  /**
   * Passes no layout, so the base onCreateView inflates nothing unless a subclass supplies a view.
   */
  @SuppressWarnings("deprecation")
  public Hilt_SupportFormFragment() {
    super();
  }

  // The form layout is always used; the given id is ignored.
  @SuppressWarnings("deprecation")
  public Hilt_SupportFormFragment(int contentLayoutId) {
    super(R.layout.fragment_support_from);
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking once the manager exists; the inner one covers two threads
    // that both saw null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this gives null, just as the base class does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets injected ViewModels be created for this fragment, with the base factory as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built once and kept, so later calls return the wrapper around the first host context even
      // after detach.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, which sets the base context the wrapper wraps.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SupportFormFragment_GeneratedInjector) generatedComponent()).injectSupportFormFragment((SupportFormFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh clone is made on every call, wrapping the inflater's own context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Fails if this instance is reattached to another activity, because the stored wrapper still
    // names the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The cast means only a SupportFormFragment subclass can complete attach.
    if (!injected) {
      injected = true;
      ((SupportFormFragment_GeneratedInjector) generatedComponent()).injectSupportFormFragment((SupportFormFragment) this);
    }
  }
}
