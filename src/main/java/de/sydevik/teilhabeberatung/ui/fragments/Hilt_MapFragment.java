/*
 * Serves as the Hilt base fragment for several screens: classId picks the layout passed to the
 * Fragment constructor and the branch taken in each lifecycle override. On attach, it lazily wraps
 * the host context in a FragmentContextWrapper kept in componentContext, which getContext() then
 * returns. For every id except 1, it then calls inject() to fill the subclass's fields from the
 * component. That component comes from one FragmentComponentManager per fragment instance, created
 * under double-checked locking and shared by all ids. ViewModel factories and layout inflaters are
 * wrapped the same way for every id, so Hilt ViewModels and inflated views can reach the
 * fragment's bindings.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import de.sydevik.teilhabeberatung.R;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;


/**
 * Hilt base of MapFragment (classId 0). R8 merged the bases of four more fragments into it
 * (1 appointment request, 2 local web view, 3 meeting, 4 web view); those fragments extend their
 * own Hilt_* bases, which inject them.
 */
public abstract class Hilt_MapFragment extends Fragment implements GeneratedComponentManager<Object> {
  // Selects which generated fragment this shared base class stands for.
  public final int classId;

  /**
   * Created by whichever generatedComponent path runs first; volatile so the unlocked null check
   * of the double-checked locking sees a fully built instance.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor that guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Read from the base context when componentContext is first built. It starts false, so it can
   * only become true once a wrapper exists; while false, getContext() reports null after detach.
   */
  public boolean disableGetContextFix;

  /**
   * Built once per fragment instance, on the first attach or getContext() call, and reused on
   * later attaches; this reuse is why onAttach(Activity) checks that the activity has not changed.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Guards against a second injection, since both onAttach overloads can call inject() during the
   * same attach.
   */
  public boolean injected = false;

  /**
   * Ids 1 to 4 get their own layout, while 0 and any other value, such as -1 or 5, fall through to
   * the map layout; AndroidX inflates the chosen layout in the default onCreateView.
   */
  private static int layoutResId(int classId) {
    switch (classId) {
      case 1:
      return R.layout.fragment_appointment_request;
      case 2:
      return R.layout.fragment_local_web_view;
      case 3:
      return R.layout.fragment_meeting;
      case 4:
      return R.layout.fragment_web_view;
      default:
      return R.layout.fragment_map;
    }
  }

  public Hilt_MapFragment(int classId) {
    // The layout has to be known inside the super call, before this.classId is assigned, so it
    // comes from the parameter through a static helper.
    super(layoutResId(classId));
    this.classId = classId;
  }

  /**
   * Each per-id helper does the same creation, so all ids share one FragmentComponentManager per
   * fragment instance.
   */
  private Object generatedComponentMap() {
    // The first check skips locking once the manager exists; the second, under the lock, stops two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private Object generatedComponentAppointmentRequest() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private Object generatedComponentLocalWebView() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private Object generatedComponentMeeting() {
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
  public final Object generatedComponent() {
    // Every branch reaches the same lazily created manager, so the result does not depend on
    // classId; the default branch handles id 4 and any unknown id inline.
    switch (classId) {
      case 0:
      return generatedComponentMap();
      case 1:
      return generatedComponentAppointmentRequest();
      case 2:
      return generatedComponentLocalWebView();
      case 3:
      return generatedComponentMeeting();
      default:
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }
  }

  @Override
  public final Context getContext() {
    switch (classId) {
      case 0:
      {
        // After detach, super.getContext() is null and the flag is normally false, so null is
        // returned. If the flag is true, the wrapper from the earlier attach keeps being returned
        // instead.
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        // Builds the wrapper here if no onAttach has run yet; otherwise the cached one is returned
        // unchanged.
        initializeComponentContextMap();
        return componentContext;
      }
      case 1:
      {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContext();
        return componentContext;
      }
      case 2:
      {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextLocalWebView();
        return componentContext;
      }
      case 3:
      {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextMeeting();
        return componentContext;
      }
      default:
      {
        if (super.getContext() == null && !disableGetContextFix) {
          return null;
        }
        initializeComponentContextWebView();
        return componentContext;
      }
    }
  }

  /**
   * Runs only while no wrapper exists, so repeated attaches and getContext() calls reuse it. It
   * uses super.getContext() because this class's getContext() returns the wrapper and would
   * recurse.
   */
  public void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Identical to the other initializers; all of them write the same two fields, so whichever runs
   * first decides the wrapper.
   */
  public void initializeComponentContextLocalWebView() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void initializeComponentContextMap() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void initializeComponentContextMeeting() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void initializeComponentContextWebView() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Every id wraps the AndroidX default factory the same way, so Hilt ViewModels get the
    // fragment's bindings while other ViewModels fall back to the default factory.
    switch (classId) {
      case 0:
      {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 1:
      {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 2:
      {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 3:
      {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      default:
      {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // AndroidX's onAttach(Context) also calls this overload when the host has an activity, so
    // these steps can run within the same attach as the Context overload.
    switch (classId) {
      case 0:
      {
        super.onAttach(activity);
        // Holds the wrapper from an earlier attach; on the first attach it is still null, so the
        // check passes. That is why the check runs before initialization.
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        initializeComponentContextMap();
        inject();
        break;
      }
      case 1:
      {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        // Id 1 skips inject(); as written here, inject() acts only on id 0.
        initializeComponentContext();
        break;
      }
      case 2:
      {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        initializeComponentContextLocalWebView();
        inject();
        break;
      }
      case 3:
      {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        initializeComponentContextMeeting();
        inject();
        break;
      }
      default:
      {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        initializeComponentContextWebView();
        inject();
        break;
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    // Runs on every attach; super.onAttach(context) may already have run the Activity overload, in
    // which case the initializer and inject() below find their work done and return early.
    switch (classId) {
      case 0:
      {
        super.onAttach(context);
        initializeComponentContextMap();
        inject();
        break;
      }
      case 1:
      {
        super.onAttach(context);
        initializeComponentContext();
        break;
      }
      case 2:
      {
        super.onAttach(context);
        initializeComponentContextLocalWebView();
        inject();
        break;
      }
      case 3:
      {
        super.onAttach(context);
        initializeComponentContextMeeting();
        inject();
        break;
      }
      default:
      {
        super.onAttach(context);
        initializeComponentContextWebView();
        inject();
        break;
      }
    }
  }

  /**
   * Injects MapFragment. Injected is marked before resolving anything, so if a provider throws,
   * the next attach does not retry.
   */
  public void inject() {
    // Only id 0 is handled; every other id leaves the switch without touching any field or the
    // injected flag.
    switch (classId) {
      case 0:
      if (!injected) {
        injected = true;
        // Both casts throw ClassCastException unless the manager yields a FragmentCImpl and this
        // instance is a MapFragment, so id 0 must be used only by MapFragment.
        MapFragment_GeneratedInjector injector = (MapFragment_GeneratedInjector) generatedComponent();
        MapFragment fragment = (MapFragment) this;
        DaggerApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector;
        // The analytics helper and onboarding preferences come from the singleton component, while
        // the controller factory is reached through the activity component held by the fragment
        // component.
        DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
        fragment.analyticsHelper = (AnalyticsHelper) singletonCImpl.analyticsHelperProvider.get();
        fragment.onboardingPreferences = (OnboardingPreferences) singletonCImpl.provideOnboardingPreferencesProvider.get();
        fragment.consultingDetailControllerFactory = (DaggerApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1) impl.activityCImpl.factoryProvider.get();
      }
      break;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (classId) {
      case 0:
      {
        // Clones the inflater with a fragment-bound context wrapper, so views inflated for this
        // fragment see the fragment's context. A new wrapper is made on each call, unlike
        // componentContext.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 1:
      {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 2:
      {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
      case 3:
      {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
      default:
      {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
    }
  }
}
