package de.sydevik.teilhabeberatung;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.zenvatix.axp.Axp;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Provider;

import de.sydevik.teilhabeberatung.application.App_GeneratedInjector;
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers;
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;

/**
 * Base of App: its fields are filled from the singleton component here, before
 * Application.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(this)).build());

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes injection run once per instance. A repeated onCreate call leaves the fields
    // already assigned.
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) componentManager.generatedComponent();
      App app = (App) this;
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl = (DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector;
      app.consultingCenterRepository = (ConsultingCenterRepository) impl.consultingCenterRepositoryProvider.get();
      // The worker factory only knows the appointment request worker
      Provider appointmentRequestWorker_AssistedFactoryProvider = impl.appointmentRequestWorker_AssistedFactoryProvider;
      ImmutableMap map = ImmutableMap.of("de.sydevik.teilhabeberatung.work.AppointmentRequestWorker",
          appointmentRequestWorker_AssistedFactoryProvider);
      app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
      app.appSchedulers = (AndroidAppSchedulers) impl.androidAppSchedulersProvider.get();
      app.onboardingPreferences = (OnboardingPreferences) impl.provideOnboardingPreferencesProvider.get();
      app.axp = (Axp) impl.provideRemoteAxpProvider.get();
      app.analytics = (AnalyticsHelper) impl.analyticsHelperProvider.get();
    }
    // Fields are assigned before super.onCreate(), so they are already set when the framework
    // callback runs.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
