/*
 * Application base that builds the singleton component and injects the App once at startup. The
 * constructor gives the component manager a supplier that builds the Dagger component, with an
 * application-context module wrapping this instance. generatedComponent returns that component
 * through the manager. onCreate casts it to App_GeneratedInjector and injects before the platform
 * onCreate runs.
 */
package de.sydevik.teilhabeberatung.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager;
    /**
     * Stays false until the first onCreate, so a repeated call skips injection.
     */
    public boolean injected;

    public Hilt_App() {
        super();
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() { // from class: de.sydevik.teilhabeberatung.application.Hilt_App.1
            @Override // dagger.hilt.android.internal.managers.ComponentSupplier
            public Object get() {
                return DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection runs at most once per instance and finishes before Application.onCreate runs.
        if (!this.injected) {
            this.injected = true;
            ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
