/*
 * Hilt base class of FilterActivity. It creates one ActivityComponentManager lazily and exposes
 * that manager's component. It runs inject once when the activity first has a context, and it
 * replaces the default view model factory with Hilt's. onCreate gives the saved-state holder its
 * creation extras, and onDestroy clears them again.
 */
package de.sydevik.teilhabeberatung.ui.map;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.ui.base.BaseActivity;

/**
 * Hilt base of the filter screen. Nothing is injected; it gives FilterActivity the Hilt view
 * model factory (FilterViewModel).
 */
public abstract class Hilt_FilterActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_FilterActivity() {
    super();
    // The listener fires while ComponentActivity.onCreate runs, so inject has run before a
    // subclass's onCreate body.
    addOnContextAvailableListener(context -> inject());
  }

  /**
   * This is double-checked locking. The volatile field together with the lock ensures that
   * concurrent first calls create only one manager.
   */
  public final ActivityComponentManager componentManager() {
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

  /**
   * The injected flag turns repeat calls into no-ops. The cast throws ClassCastException if the
   * component does not implement the injector interface.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      FilterActivity_GeneratedInjector injector = (FilterActivity_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set up only when the Application is a Hilt component manager. Otherwise
    // savedStateHandleHolder stays null, and onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder has none that are valid, so any extras it already
      // holds are kept.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.setExtras(null);
    }
  }
}
