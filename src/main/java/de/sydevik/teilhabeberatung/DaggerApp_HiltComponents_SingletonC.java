package de.sydevik.teilhabeberatung;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$SingletonC;

/**
 * The app's Dagger component, written by hand in the shape Hilt generates (the build runs no
 * annotation processor): Hilt_App builds it through builder(), and the nested parts
 * (DaggerApp_HiltComponents_SingletonC$*Impl) create the app's classes and hand them on.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule);
    }
  }
}
