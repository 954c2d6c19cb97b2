/*
 * Injects five dependencies into MainActivity from the singleton component reached through its
 * activity component, triggered once by a context-available listener set in the constructor. The
 * ActivityComponentManager is created lazily on the first generatedComponent call. onCreate and
 * onDestroy attach and clear view-model creation extras on its SavedStateHandleHolder.
 */
package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import coil.ImageLoader;

import com.zenvatix.axp.Axp;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;

public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManager {
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked creation in componentManager hands other threads a complete
     * manager. The lock field above is initialized before the constructor body runs, so it exists
     * by the first call.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;


    public Hilt_MainActivity() {
        // The listener fires when the context becomes available at the start of
        // ComponentActivity.onCreate, so MainActivity's fields are set before its code after
        // super.onCreate runs.
        addOnContextAvailableListener(context -> inject());
    }


    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final void inject() {
        // injected makes repeat calls a no-op. this must be a MainActivity, or the cast below
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
            MainActivity activity = (MainActivity) this;
            // All five fields come from providers on singletonCImpl, not from the activity
            // component itself.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
            activity.manager = (ConsultingManager) singletonCImpl.consultingManagerProvider.get();
            activity.axp = (Axp) singletonCImpl.provideRemoteAxpProvider.get();
            activity.onboardingPreferences = (OnboardingPreferences) singletonCImpl.provideOnboardingPreferencesProvider.get();
            activity.analyticsHelper = (AnalyticsHelper) singletonCImpl.analyticsHelperProvider.get();
            activity.imageLoader = (ImageLoader) singletonCImpl.provideImageLoaderProvider.get();
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager, and an
        // invalid holder receives this activity's default creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is null when onCreate skipped the holder, hence the check before the extras
        // are cleared.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.setExtras(null);
        }
    }
}
