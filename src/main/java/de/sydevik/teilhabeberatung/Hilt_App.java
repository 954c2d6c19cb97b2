package de.sydevik.teilhabeberatung;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;

import com.zenvatix.axp.Axp;
import com.google.common.collect.RegularImmutableMap;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Provider;

import de.sydevik.teilhabeberatung.dagger.AppSchedulers;
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;

import kotlin.TuplesKt;

import okhttp3.ConnectionPool;

/**
 * Base of App: its fields are filled from the singleton component here, before
 * Application.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  public final FragmentComponentManager componentManager =
    new FragmentComponentManager(new ConnectionPool((Object) this));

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
      TuplesKt.checkEntryNotNull("de.sydevik.teilhabeberatung.work.AppointmentRequestWorker",
          appointmentRequestWorker_AssistedFactoryProvider);
      // The count of 1 matches the single key/value pair in the array. A second worker needs both
      // a larger count and another pair.
      RegularImmutableMap map = RegularImmutableMap.create(1,
          new Object[]{"de.sydevik.teilhabeberatung.work.AppointmentRequestWorker",
              appointmentRequestWorker_AssistedFactoryProvider}, null);
      app.workerFactory = new HiltWorkerFactory(map);
      app.appSchedulers = (AppSchedulers) impl.androidAppSchedulersProvider.get();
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
