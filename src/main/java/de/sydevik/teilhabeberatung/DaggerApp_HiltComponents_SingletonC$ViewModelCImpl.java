/*
 * Creates Hilt view models. getHiltViewModelMap returns one provider per view-model class, and
 * each provider builds a new view model from the singleton part's shared objects, use cases made
 * on the spot, and this component's SavedStateHandle. The Builder stores the handle it is given
 * and passes it to the component, while the lifecycle it receives is only null-checked. The
 * activity component reads the map's keys through viewModelKeys to learn which classes can be
 * created.
 */
package de.sydevik.teilhabeberatung;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$ViewModelC;
import de.sydevik.teilhabeberatung.dagger.DataModule;
import de.sydevik.teilhabeberatung.dagger.ViewModelModule;
import de.sydevik.teilhabeberatung.data.GetAppSurveyUseCase;
import de.sydevik.teilhabeberatung.domain.GetCenterFilterSettingsUseCase;
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase;
import de.sydevik.teilhabeberatung.domain.UpdateCenterFilterSettingsUseCase;
import de.sydevik.teilhabeberatung.ui.MainViewModel;
import de.sydevik.teilhabeberatung.ui.MoreViewModel;
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestViewModel;
import de.sydevik.teilhabeberatung.ui.map.FilterViewModel;
import de.sydevik.teilhabeberatung.ui.viewmodels.MapViewModel;
import de.sydevik.teilhabeberatung.ui.viewmodels.MeetingViewModel;
import de.sydevik.teilhabeberatung.ui.viewmodels.SearchViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/** The view-model component: creates each Hilt view model with its SavedStateHandle. */
public final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl extends App_HiltComponents$ViewModelC implements ViewModelComponent {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Used by MainViewModel, MoreViewModel, MapViewModel, FilterViewModel and
   * AppointmentRequestViewModel. SearchViewModel and MeetingViewModel do not take it.
   */
  public final SavedStateHandle savedStateHandle;

  DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandle savedStateHandle) {
    this.singletonCImpl = singletonCImpl;
    this.savedStateHandle = savedStateHandle;
  }

  static Set<Class<?>> viewModelKeys() {
    // Building with null dependencies works because the map holds only lambdas. s is read into a
    // local but is dereferenced only inside them, and taking the key set never calls a provider.
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(null, null).getHiltViewModelMap().keySet();
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    DaggerApp_HiltComponents_SingletonC$SingletonCImpl s = singletonCImpl;
    // A new map on each call, with seven entries. Each value builds a new view model every time
    // its get is called.
    Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
    // MainViewModel gets SharedPreferences as a provider, and a GetAppSurveyUseCase of its own
    // over the shared HTTP client.
    map.put(MainViewModel.class, () -> new MainViewModel(new GetAppSurveyUseCase(s.provideOkHttpClientProvider.get()),
        s.provideSharedPreferencesProvider, s.androidAppSchedulersProvider.get(), savedStateHandle));
    map.put(MoreViewModel.class, () -> new MoreViewModel(s.context, new GetAppSurveyUseCase(s.provideOkHttpClientProvider.get()),
        savedStateHandle));
    map.put(SearchViewModel.class, () -> new SearchViewModel(s.consultingCenterRepositoryProvider.get(), s.userRepositoryProvider.get(),
        s.androidAppSchedulersProvider.get()));
    map.put(MeetingViewModel.class, () -> new MeetingViewModel(s.consultingCenterRepositoryProvider.get(), s.userRepositoryProvider.get()));
    // The repository provider caches its instance, so MapViewModel and its details use case both
    // work on the same ConsultingCenterRepository.
    map.put(MapViewModel.class, () -> new MapViewModel(s.consultingCenterRepositoryProvider.get(), getCenterFilterSettings(),
        s.userRepositoryProvider.get(), s.androidAppSchedulersProvider.get(),
        new GetConsultingCenterDetailsUseCase(s.consultingCenterRepositoryProvider.get(), s.androidAppSchedulersProvider.get()),
        s.providePlacesClientProvider.get(), s.locationServiceProvider.get(), savedStateHandle));
    // Built through ViewModelModule rather than a constructor. Its update and read use cases are
    // both new but share the user repository and Moshi.
    map.put(FilterViewModel.class, () -> ViewModelModule.provideFilterViewModel(
        new UpdateCenterFilterSettingsUseCase(s.androidAppSchedulersProvider.get(), s.provideMoshiProvider.get(), s.userRepositoryProvider.get()),
        getCenterFilterSettings(), s.androidAppSchedulersProvider.get(), savedStateHandle));
    // DataModule.provideWorkManager is called each time this view model is built; nothing here
    // caches its result.
    map.put(AppointmentRequestViewModel.class, () -> new AppointmentRequestViewModel(s.consultingCenterRepositoryProvider.get(),
        s.userRepositoryProvider.get(), DataModule.provideWorkManager(s.context), s.androidAppSchedulersProvider.get(), savedStateHandle));
    return map;
  }

  /**
   * Returns a new use case on each call, so MapViewModel and FilterViewModel each get their own
   * over the shared user repository and Moshi.
   */
  private GetCenterFilterSettingsUseCase getCenterFilterSettings() {
    return new GetCenterFilterSettingsUseCase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideMoshiProvider.get());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // The assisted map is empty, so none of these view models is created through an assisted
    // factory.
    return Collections.emptyMap();
  }

  static final class Builder implements ViewModelComponentBuilder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    Builder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here instead of reaching the view models.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws; otherwise the lifecycle is ignored.
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Passes the stored handle to a new component, so calling build twice gives two components
      // that share one handle.
      return new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, savedStateHandle);
    }
  }
}
