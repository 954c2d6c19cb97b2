/*
 * Adds dependency injection to a fragment that uses the appointment request layout. On attach it
 * creates one wrapped context, builds a component manager on first demand, and injects the
 * AppointmentRequestFragment subclass once per instance. getContext, the layout inflater and the
 * default ViewModel factory all hand out objects tied to that one component.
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

public abstract class Hilt_AppointmentRequestFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the second null check, so two threads racing into generatedComponent still build only
   * one manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Guards injection, since both onAttach overloads can run during one attach.
   */
  public boolean injected = false;

  @SuppressWarnings("deprecation")
  public Hilt_AppointmentRequestFragment() {
    super(R.layout.fragment_appointment_request);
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
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach. After detach it also returns null while the flag is
    // false, as the base class does; with the flag set, it keeps returning the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that ViewModels requested here can be created through the
    // injection component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Made only once and never cleared, so a later attach reuses the wrapper around the first
      // host context.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    // The base onAttach(Context) forwards to onAttach(Activity) when there is a host activity, so
    // the check and injection there usually run first.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppointmentRequestFragment_GeneratedInjector) generatedComponent()).injectAppointmentRequestFragment((AppointmentRequestFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper that leads back to this fragment's
    // component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Null means a first attach. Otherwise the stored wrapper must belong to the same activity, so
    // reattaching to a new activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppointmentRequestFragment_GeneratedInjector) generatedComponent()).injectAppointmentRequestFragment((AppointmentRequestFragment) this);
    }
  }
}
