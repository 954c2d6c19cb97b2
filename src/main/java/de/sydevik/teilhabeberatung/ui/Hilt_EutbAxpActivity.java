/*
 * Base of EutbAxpActivity. It passes the Axp layout to the superclass and registers a listener
 * that injects fields once the activity's context becomes available. The activity component
 * manager is created lazily under a lock. Injection goes from that component to the singleton
 * component and pulls the Axp instance and the image loader from it. onCreate links the saved
 * state holder when the application has a generated component, and onDestroy clears its extras
 * again.
 */
package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenvatix.axp.ui.AxpActivity;
import coil.ImageLoader;

import com.zenvatix.axp.Axp;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import de.sydevik.teilhabeberatung.R;

public abstract class Hilt_EutbAxpActivity extends AxpActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a thread that sees a non-null value also sees a fully built manager in the
   * double-checked setup below.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first inject, so later listener calls return without touching the fields.
   */
  public boolean injected = false;

  public Hilt_EutbAxpActivity() {
    super(R.layout.activity_axp);
    // The listener fires during ComponentActivity's own onCreate, so the fields are set before
    // subclass onCreate code runs.
    addOnContextAvailableListener(context -> inject());
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists, and the locked check stops two
    // threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      EutbAxpActivity_GeneratedInjector injector = (EutbAxpActivity_GeneratedInjector) generatedComponent();
      EutbAxpActivity activity = (EutbAxpActivity) this;
      // The cast requires the injector to be the activity component implementation, whose
      // singletonCImpl field reaches the app-wide providers.
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
      activity.axpProvider = (Axp) singletonCImpl.provideRemoteAxpProvider.get();
      activity.imageLoader = (ImageLoader) singletonCImpl.provideImageLoaderProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-injected view models get their dependencies from this factory, and other view models
    // fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the application hosts no generated component, the holder stays null and onDestroy skips
    // it.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Track this activity's saved state holder so view models can be scoped to it
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's creation extras; a valid one is left as it
      // is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The creation extras are not needed after the activity has been destroyed
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // Null when onCreate skipped the generated-component branch.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.setExtras(null);
    }
  }
}
