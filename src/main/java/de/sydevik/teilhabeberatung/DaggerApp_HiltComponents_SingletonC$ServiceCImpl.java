/*
 * Gives a service access to the singleton part and adds no dependencies of its own. It stores only
 * that one reference. Its Builder takes the service only for a null check. Each build returns a
 * new component over the singleton instance given to serviceComponentBuilder.
 */
package de.sydevik.teilhabeberatung;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import de.sydevik.teilhabeberatung.util.PushNotificationService_GeneratedInjector;

/** The service component: Hilt_PushNotificationService reads the singleton part through it. */
public final class DaggerApp_HiltComponents_SingletonC$ServiceCImpl implements ServiceComponent, GeneratedComponent, PushNotificationService_GeneratedInjector {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  DaggerApp_HiltComponents_SingletonC$ServiceCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  static final class Builder implements ServiceComponentBuilder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    Builder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Builder service(Service service) {
      // A null service throws here; otherwise the service is ignored.
      Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Every component built shares the one singleton part held by the builder.
      return new DaggerApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl);
    }
  }
}
