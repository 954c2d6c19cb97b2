/*
 * Shared base of two activities, told apart by classId, which the constructor that ran sets. The
 * int constructor passes the fragment layout and serves EutbFragmentActivity. The no-argument one
 * sets no layout and serves OnboardingActivity. Both register a listener that injects once the
 * context becomes available. inject then branches on classId: the fragment activity receives
 * nothing, while onboarding gets its preferences and analytics helper from the singleton
 * component. The component manager, view model factory and saved-state handling follow the same
 * lifecycle steps as the other activity bases.
 */
package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import de.sydevik.teilhabeberatung.R;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity;
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;

public abstract class Hilt_EutbFragmentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  // 0: EutbFragmentActivity, 1: OnboardingActivity
  public final int classId;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EutbFragmentActivity() {
    // No layout is passed here; the onboarding subclass must set its own content.
    super();
    classId = 1;
    addOnContextAvailableListener(context -> inject());
  }

  /**
   * The int value is ignored; the parameter only selects this overload and so classId 0.
   */
  public Hilt_EutbFragmentActivity(int ignored) {
    super(R.layout.activity_fragment);
    classId = 0;
    addOnContextAvailableListener(context -> inject());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked lazy creation under componentManagerLock, so concurrent callers get one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-injected view models are built by this wrapper, and others use the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (!injected) {
      // Set before the switch, so a second listener call does nothing for either subclass.
      injected = true;
      // The classId picks which injector and subclass casts apply; a wrong pairing throws
      // ClassCastException.
      switch (classId) {
        case 0: {
          // Nothing to inject here; the casts only check the component and activity types
          EutbFragmentActivity_GeneratedInjector injector = (EutbFragmentActivity_GeneratedInjector) generatedComponent();
          EutbFragmentActivity activity = (EutbFragmentActivity) this;
          injector.getClass();
          break;
        }
        // Any classId other than 0 is treated as onboarding, and for example classId 1 takes this
        // branch.
        default: {
          OnboardingActivity_GeneratedInjector injector = (OnboardingActivity_GeneratedInjector) generatedComponent();
          OnboardingActivity activity = (OnboardingActivity) this;
          // The cast requires the injector to be the activity component implementation so that
          // singletonCImpl can be read.
          DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
          activity.onboardingPrefs = (OnboardingPreferences) singletonCImpl.provideOnboardingPreferencesProvider.get();
          activity.analytics = (AnalyticsHelper) singletonCImpl.analyticsHelperProvider.get();
          break;
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only linked when the application exposes a generated component; otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Track this activity's saved state holder so view models can be scoped to it
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The creation extras are not needed after the activity has been destroyed
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // Guards against the case where onCreate never assigned a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.setExtras(null);
    }
  }
}
