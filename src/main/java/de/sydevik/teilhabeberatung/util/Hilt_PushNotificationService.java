/*
 * Lazily builds a per-service dependency component and uses it to fill the push service's axp
 * field before the Firebase messaging service starts. generatedComponent creates the component
 * manager under a lock, and onCreate injects through it.
 */
package de.sydevik.teilhabeberatung.util;

import com.zenvatix.axp.Axp;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ServiceCImpl;

public abstract class Hilt_PushNotificationService extends com.google.firebase.messaging.FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @java.lang.Override
  public final Object generatedComponent() {
    // This is double-checked locking: the volatile field lets the unlocked check skip the lock
    // once the manager is set, and the second check stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag makes the injection step run only once for this instance.
    if (!injected) {
      injected = true;
      PushNotificationService_GeneratedInjector injector = (PushNotificationService_GeneratedInjector) generatedComponent();
      ((PushNotificationService) this).axp = (Axp) ((DaggerApp_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl.provideRemoteAxpProvider
          .get();
    }
    super.onCreate();
  }
}
