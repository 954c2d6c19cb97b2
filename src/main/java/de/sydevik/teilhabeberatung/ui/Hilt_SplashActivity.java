/*
 * Base of SplashActivity. It registers a listener in the constructor that injects fields once the
 * activity's context is available. It creates the activity component manager lazily under a lock.
 * Injection reaches the singleton component through the activity component and sets three fields:
 * the Axp instance, the onboarding preferences and the analytics helper. No layout goes to the
 * superclass, so the subclass must set its own content. onCreate links the saved state holder and
 * onDestroy releases its extras, the same as in the other activity bases.
 */
package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenvatix.axp.Axp;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;

public abstract class Hilt_SplashActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile pairs with the double-checked setup so a non-null read always sees a finished
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first call to inject, so repeated listener calls change nothing.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    // The listener runs early in ComponentActivity.onCreate, so the three fields are filled before
    // SplashActivity's onCreate body.
    addOnContextAvailableListener(context -> inject());
  }

  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once built, and the second, inside the lock, prevents two
    // managers being created.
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

  public final void inject() {
    if (!injected) {
      injected = true;
      SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) generatedComponent();
      SplashActivity activity = (SplashActivity) this;
      // The cast requires the injector to be the activity component implementation, which exposes
      // singletonCImpl and its providers.
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
      activity.axp = (Axp) singletonCImpl.provideRemoteAxpProvider.get();
      activity.onboardingPreferences = (OnboardingPreferences) singletonCImpl.provideOnboardingPreferencesProvider.get();
      activity.analyticsHelper = (AnalyticsHelper) singletonCImpl.analyticsHelperProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-injected view models come from this wrapper, and others use the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(
       Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a generated component on the application, the holder is never assigned and stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Track this activity's saved state holder so view models can be scoped to it
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid.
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
    // Null if onCreate skipped the generated-component branch, so the call is skipped too.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.setExtras(null);
    }
  }
}
