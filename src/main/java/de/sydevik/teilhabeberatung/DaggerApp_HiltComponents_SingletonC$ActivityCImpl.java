/*
 * Serves activity-level dependencies: it hands out the controller factory, tells Hilt's view-model
 * machinery which view models exist and how to build them, and creates fragment components. Each
 * instance is made by the retained part's Builder from the singleton part and that retained part.
 * It passes the singleton part on to the view-model and fragment components it creates.
 */
package de.sydevik.teilhabeberatung;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$ActivityC;
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController;
import de.sydevik.teilhabeberatung.ui.EutbAxpActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.EutbFragmentActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.EutbVideoActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.SplashActivity_GeneratedInjector;

import java.util.HashMap;
import java.util.Map;

/** The activity component; the Hilt_* activity bases read the singleton part through it. */
public final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl extends App_HiltComponents$ActivityC
    implements ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    SplashActivity_GeneratedInjector, EutbAxpActivity_GeneratedInjector, EutbFragmentActivity_GeneratedInjector,
    EutbVideoActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final Provider<ConsultingDetailController.Factory> factoryProvider;

  DaggerApp_HiltComponents_SingletonC$ActivityCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    // SingleCheck keeps the first factory it makes and returns it on later gets, so this activity
    // component reuses one factory.
    this.factoryProvider = SingleCheck.provider(() -> new DaggerApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1(singletonCImpl));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs the current key map with a new view-model component builder on each call.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Each class the view-model component can create maps to true; with its current map, that is
    // seven classes.
    Map<Class<?>, Boolean> keys = new HashMap<>();
    for (Class<?> key : DaggerApp_HiltComponents_SingletonC$ViewModelCImpl.viewModelKeys()) {
      keys.put(key, true);
    }
    return keys;
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Receives only the singleton part, so view models never reach this activity component.
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl.Builder(singletonCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes this component along, so the fragment component can forward view-model factory
    // requests to it.
    return new DaggerApp_HiltComponents_SingletonC$FragmentCImpl.Builder(singletonCImpl, this);
  }

  static final class Builder implements ActivityComponentBuilder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    Builder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Builder activity(Activity activity) {
      // The activity is null-checked but not stored, and nothing built here depends on it.
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Each build makes a new component, so every activity gets its own cached controller
      // factory.
      return new DaggerApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }
}
