/*
 * Connects the dialog fragment to Hilt. It builds a fragment component on demand and wraps the
 * fragment's context and layout inflater in that component. It also injects from attach. Both
 * onAttach overloads call initializeComponentContext and then inject, and the injected flag stops
 * the second call from injecting again. The context wrapper is created at the first attach and
 * kept for the rest of the fragment's life.
 */
package de.sydevik.teilhabeberatung.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for AppSurveyDialogFragment. It builds the component lazily and runs injection once,
 * at first attach.
 */
public abstract class Hilt_AppSurveyDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * volatile plus componentManagerLock form double-checked locking: the unlocked read skips the
   * lock once the manager exists, and the second check under the lock keeps two threads from
   * creating two managers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read from the host context at the first attach; when true, getContext keeps returning the
   * wrapper after the fragment is detached.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
  public Context getContext() {
    // After detaching, super.getContext() is null, so this returns null instead of the kept
    // wrapper unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs once only: later attaches reuse the first wrapper, which is why onAttach(Activity)
      // checks that the activity behind it is unchanged.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // inject runs after super.onAttach, so the host context exists when the component is built.
    inject();
  }

  @Deprecated
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, the activity found behind it must be the one now attaching;
    // attaching the same fragment to a new activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated attach or the other onAttach overload does
      // not inject a second time.
      injected = true;
      ((AppSurveyDialogFragment_GeneratedInjector) generatedComponent()).injectAppSurveyDialogFragment((AppSurveyDialogFragment) this);
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the component context, so views inflated for this dialog reach
    // Hilt through their context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
