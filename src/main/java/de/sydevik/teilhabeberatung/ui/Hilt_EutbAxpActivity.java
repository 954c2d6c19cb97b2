package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider;

import com.zenvatix.axp.ui.AxpActivity;
import com.squareup.moshi.Types;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.R;

/**
 * Base of the AXP screen. It passes activity_axp to the superclass and registers a listener for
 * when the context becomes available.
 */
public abstract class Hilt_EutbAxpActivity extends AxpActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EutbAxpActivity() {
    super(R.layout.activity_axp);
    addOnContextAvailableListener(new AppCompatActivity$2(this, 4));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The field is volatile, so a manager built under the lock is seen by
    // every thread, and only one is created.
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Types.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set only when the application hosts the component. Otherwise it stays null,
    // which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Track this activity's saved state holder so view models can be scoped to it
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    // The superclass is destroyed first, and the extras are cleared afterwards.
    super.onDestroy();
    // The creation extras are not needed after the activity has been destroyed
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }
}
