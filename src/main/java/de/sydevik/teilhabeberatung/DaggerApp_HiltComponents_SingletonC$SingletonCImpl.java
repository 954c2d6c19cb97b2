/*
 * Owns every app-wide object and wires them together. Each field is a provider whose lambda builds
 * its object by calling get on other providers, so those calls define the dependency graph.
 * DoubleCheck providers build once on first get and return that instance afterwards. As a result,
 * construction creates only the providers and reads the application context. The smaller
 * components and the activity bases read objects through the getters and public provider fields,
 * and injectApp fills the application's fields.
 */
package de.sydevik.teilhabeberatung;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import coil.ImageLoader;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.zenvatix.axp.Axp;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$SingletonC;
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService;
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers;
import de.sydevik.teilhabeberatung.dagger.AxpModule;
import de.sydevik.teilhabeberatung.dagger.DataModule;
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository;
import de.sydevik.teilhabeberatung.data.source.UserRepository;
import de.sydevik.teilhabeberatung.data.source.local.AppDb;
import de.sydevik.teilhabeberatung.domain.GetLinkDataUseCase;
import de.sydevik.teilhabeberatung.domain.ResetFormDataUseCase;
import de.sydevik.teilhabeberatung.ui.AbstractNavigationActivity;
import de.sydevik.teilhabeberatung.ui.ConsultingManager;
import de.sydevik.teilhabeberatung.ui.YoutubeHelper;
import de.sydevik.teilhabeberatung.ui.base.BaseActivity;
import de.sydevik.teilhabeberatung.places.LocalPlacesClient;
import de.sydevik.teilhabeberatung.util.LocationService;
import com.google.android.libraries.places.api.net.PlacesClient;
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences;
import de.sydevik.teilhabeberatung.util.AnalyticsHelper;
import de.sydevik.teilhabeberatung.util.Connectivity;
import de.sydevik.teilhabeberatung.work.AppointmentRequestWorker;

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The singleton part: one instance of each app-wide class, created on first use. */
public final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl extends App_HiltComponents$SingletonC
    implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, BaseActivity.BaseActivityDependencies,
    de.sydevik.teilhabeberatung.ui.BaseActivity.BaseActivityDependencies, AbstractNavigationActivity.NavigationDependencies {
  public final Context context;

  public final Provider<AndroidAppSchedulers> androidAppSchedulersProvider;

  public final Provider<Moshi> provideMoshiProvider;

  public final Provider<OkHttpClient> provideOkHttpClientProvider;

  public final Provider<TeilhabeberatungService> provideTeilhabeberatungServiceProvider;

  public final Provider<AppDb> provideAppDbProvider;

  /**
   * Passed on as a provider rather than a value to AnalyticsHelper, ConsultingCenterRepository and
   * MainViewModel. Those can then defer creating the preferences until they first need them.
   */
  public final Provider<SharedPreferences> provideSharedPreferencesProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<Connectivity> connectivityProvider;

  public final Provider<ConsultingManager> consultingManagerProvider;

  public final Provider<YoutubeHelper> youtubeHelperProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<PlacesClient> providePlacesClientProvider;

  public final Provider<OnboardingPreferences> provideOnboardingPreferencesProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<ConsultingCenterRepository> consultingCenterRepositoryProvider;

  public final Provider<Axp> provideRemoteAxpProvider;

  public final Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Declared with a wildcard so it fits the worker-factory map. It holds the factory for
   * appointment request workers.
   */
  public final Provider<WorkerAssistedFactory<?>> appointmentRequestWorker_AssistedFactoryProvider;

  DaggerApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModule) {
    // The application context, read once and shared by every provider below that needs a Context.
    context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    // DoubleCheck builds under a lock on the first get, then returns that same instance.
    androidAppSchedulersProvider = DoubleCheck.provider(AndroidAppSchedulers::new);
    provideMoshiProvider = DoubleCheck.provider(DataModule::provideMoshi);
    provideOkHttpClientProvider = DoubleCheck.provider(DataModule::provideOkHttpClient);
    // Needs the HTTP client and Moshi, so the first get here also builds those two if they do not
    // exist yet.
    provideTeilhabeberatungServiceProvider = DoubleCheck.provider(
        () -> DataModule.provideTeilhabeberatungService(provideOkHttpClientProvider.get(), provideMoshiProvider.get()));
    provideAppDbProvider = DoubleCheck.provider(() -> DataModule.provideAppDb(context, provideMoshiProvider.get()));
    provideSharedPreferencesProvider = DoubleCheck.provider(() -> DataModule.provideSharedPreferences(context));
    // Reading userDao forces the AppDb, and with it Moshi, to be built first.
    userRepositoryProvider = DoubleCheck.provider(
        () -> new UserRepository(provideAppDbProvider.get().userDao(), androidAppSchedulersProvider.get()));
    connectivityProvider = DoubleCheck.provider(() -> new Connectivity(context));
    consultingManagerProvider = DoubleCheck.provider(ConsultingManager::new);
    // The GetLinkDataUseCase is created inside the cached lambda, so the app's single
    // YoutubeHelper holds exactly one.
    youtubeHelperProvider = DoubleCheck.provider(() -> new YoutubeHelper(
        new GetLinkDataUseCase(context, androidAppSchedulersProvider.get(), provideMoshiProvider.get())));
    locationServiceProvider = DoubleCheck.provider(() -> new LocationService(context));
    // Google's Places server can't be reached: the stand-in of stubs/places answers in its place
    providePlacesClientProvider = DoubleCheck.provider(() -> LocalPlacesClient.INSTANCE.create());
    provideOnboardingPreferencesProvider = DoubleCheck.provider(() -> new OnboardingPreferences(context));
    // AnalyticsHelper gets the SharedPreferences provider itself, while the other three arguments
    // are resolved at once.
    analyticsHelperProvider = DoubleCheck.provider(() -> new AnalyticsHelper(FirebaseAnalytics.getInstance(context),
        provideSharedPreferencesProvider, androidAppSchedulersProvider.get(), provideOnboardingPreferencesProvider.get()));
    // One AppDb instance supplies the repository and both of its DAOs, so all three work on the
    // same database.
    consultingCenterRepositoryProvider = DoubleCheck.provider(() -> {
      AppDb appDb = provideAppDbProvider.get();
      return new ConsultingCenterRepository(appDb, appDb.consultingCenterDao(), appDb.federalStateDao(), provideMoshiProvider.get(),
          provideTeilhabeberatungServiceProvider.get(), androidAppSchedulersProvider.get(), provideSharedPreferencesProvider);
    });
    // Building the remote Axp pulls in the service, and with it the HTTP client and Moshi, plus
    // the analytics helper.
    provideRemoteAxpProvider = DoubleCheck.provider(() -> AxpModule.provideRemoteAxp(context,
        provideTeilhabeberatungServiceProvider.get(), analyticsHelperProvider.get()));
    // A Coil loader with default settings, built on the application context.
    provideImageLoaderProvider = DoubleCheck.provider(() -> new ImageLoader.Builder(context).build());
    // SingleCheck caches this factory without locking. Each worker it creates gets the shared
    // repositories but its own new ResetFormDataUseCase.
    appointmentRequestWorker_AssistedFactoryProvider = SingleCheck.provider(
        () -> (WorkerAssistedFactory<AppointmentRequestWorker>) (appContext, workerParams) -> new AppointmentRequestWorker(appContext,
            workerParams, consultingCenterRepositoryProvider.get(),
            new ResetFormDataUseCase(userRepositoryProvider.get(), androidAppSchedulersProvider.get())));
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectApp(App app) {
    DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl = this;
    // The order of these assignments does not matter, since each get builds whatever that object
    // needs. For example, the repository comes with its database, service and schedulers.
    app.consultingCenterRepository = (ConsultingCenterRepository) impl.consultingCenterRepositoryProvider.get();
    // The worker factory only knows the appointment request worker
    Provider appointmentRequestWorker_AssistedFactoryProvider = impl.appointmentRequestWorker_AssistedFactoryProvider;
    // Keyed by the worker's fully qualified class name. A worker class whose name differs from
    // this key finds no factory in this map.
    ImmutableMap map = ImmutableMap.of("de.sydevik.teilhabeberatung.work.AppointmentRequestWorker",
        appointmentRequestWorker_AssistedFactoryProvider);
    app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    app.appSchedulers = (AndroidAppSchedulers) impl.androidAppSchedulersProvider.get();
    app.onboardingPreferences = (OnboardingPreferences) impl.provideOnboardingPreferencesProvider.get();
    app.axp = (Axp) impl.provideRemoteAxpProvider.get();
    app.analytics = (AnalyticsHelper) impl.analyticsHelperProvider.get();
  }

  /**
   * These six getters return only two objects under names required by different dependency
   * interfaces. All of them go through the same cached providers, so every caller shares the same
   * instances.
   */
  @Override
  public Connectivity getConnectivity() {
    return connectivityProvider.get();
  }

  @Override
  public AnalyticsHelper getAnalyticsHelper() {
    return analyticsHelperProvider.get();
  }

  @Override
  public Connectivity getConnectivityProvider() {
    return connectivityProvider.get();
  }

  @Override
  public AnalyticsHelper getAnalyticsHelperProvider() {
    return analyticsHelperProvider.get();
  }

  @Override
  public Connectivity connectivity() {
    return connectivityProvider.get();
  }

  @Override
  public AnalyticsHelper analyticsHelper() {
    return analyticsHelperProvider.get();
  }

  @Override
  public YoutubeHelper getYoutubeHelper() {
    return youtubeHelperProvider.get();
  }

  /**
   * No value is contributed to this set, so Hilt uses its default for this flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call binds a new builder to this instance. This is how every retained, activity,
    // fragment and view-model component reaches the same singletons.
    return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl.Builder(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ServiceCImpl.Builder(this);
  }
}
