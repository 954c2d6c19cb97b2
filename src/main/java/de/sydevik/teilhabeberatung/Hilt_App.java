/*
 * Builds the app-wide singleton component lazily through the component manager, then fills App's
 * fields from it exactly once in onCreate. The cast to App means the concrete application class
 * must be App. generatedComponent hands out the same component to anything that asks for it, so
 * activities share the singletons built here.
 */
package de.sydevik.teilhabeberatung;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.application.App_GeneratedInjector;

/**
 * Base of App: its fields are filled by the singleton component (injectApp) here, before
 * Application.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs only when the component is first requested, and it gives the component this
   * application as its context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(this)).build());

  /**
   * Flips to true on the first onCreate, so a repeated call cannot inject a second time.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) componentManager.generatedComponent();
      injector.injectApp((App) this);
    }
    // Injection comes first, so code in App.onCreate can already use its injected fields.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
