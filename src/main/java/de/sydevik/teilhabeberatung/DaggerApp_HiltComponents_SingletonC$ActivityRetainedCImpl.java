/*
 * Holds the retained lifecycle and the link to the singleton part. From these it builds activity
 * components, each of which points back to it. Its Builder receives a saved-state holder but only
 * null-checks it and does not keep it.
 */
package de.sydevik.teilhabeberatung;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$ActivityRetainedC;

/** Lives as long as an activity across configuration changes; builds its activity components. */
public final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Created together with the component, and the same instance is returned from every
   * getActivityRetainedLifecycle call.
   */
  public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

  DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call, carrying this component so the activity component it builds can
    // reach it.
    return new DaggerApp_HiltComponents_SingletonC$ActivityCImpl.Builder(singletonCImpl, this);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }

  static final class Builder implements ActivityRetainedComponentBuilder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    Builder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws here; otherwise the holder is ignored.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl build() {
      // Each build returns a new retained component over the same singleton part.
      return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
