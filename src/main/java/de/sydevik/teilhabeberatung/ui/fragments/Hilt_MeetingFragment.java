/*
 * Connects a fragment that shows the meeting layout to its injection component. Attach builds the
 * context wrapper once, then casts itself to MeetingFragment and injects through the component
 * that generatedComponent lazily creates. Later getContext calls, inflated views and default
 * ViewModels all resolve through that component.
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

public abstract class Hilt_MeetingFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the first null test in generatedComponent, made outside the lock, reads a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Stays true for the instance's whole life, so injection happens at most once even across
   * reattaches.
   */
  public boolean injected = false;

  @SuppressWarnings("deprecation")
  public Hilt_MeetingFragment() {
    super(R.layout.fragment_meeting);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the inner
    // check stops a second manager when two threads pass the outer test together.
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
    // Once the wrapper exists, the stored wrapper is returned rather than the base class context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained through the default factory are built with the injection component's
    // help.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper needs a non-null base context, so this runs from onAttach or from getContext
      // after attach.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Builds the wrapper before the injector call, so injected code that asks for a context gets
    // the wrapper.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MeetingFragment_GeneratedInjector) generatedComponent()).injectMeetingFragment((MeetingFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater rather than the fragment context, and does so for each call, not just
    // once.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // On the first attach the wrapper is still null and the check passes. Later, the activity
    // found in the wrapper must be the given activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MeetingFragment_GeneratedInjector) generatedComponent()).injectMeetingFragment((MeetingFragment) this);
    }
  }
}
