/*
 * Acts as the injecting base for two activities, selected by classId: 1 fills
 * ConsultingCenterActivity fields, and any other value fills DetailActivity fields. A
 * context-available listener registered in the constructor calls inject once, which reaches the
 * component through generatedComponent and the lazily created ActivityComponentManager. onCreate
 * and onDestroy attach and clear view-model creation extras on the manager's
 * SavedStateHandleHolder. getDefaultViewModelProviderFactory wraps the superclass factory with
 * Hilt's activity factory.
 */
package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import de.sydevik.teilhabeberatung.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase;
import de.sydevik.teilhabeberatung.ui.base.BaseActivity;

public abstract class Hilt_DetailActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in lazyComponentManager and componentManager hands
     * other threads a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set in onCreate only when the application is a GeneratedComponentManager; otherwise it stays
     * null, which onDestroy checks for.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    // Selects which merged activity base this instance represents.
    public final int classId;
    public final Object componentManagerLock;
    /**
     * Guards inject so that fields are assigned at most once per instance.
     */
    public boolean injected;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager; the volatile read outside the lock skips locking once the manager
     * exists.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }


    public Hilt_DetailActivity(int i) {
        super();
        this.classId = i;
        // Both branches do the same setup. The lock must exist before any componentManager call.
        // The listener runs inject when androidx makes the context available at the start of
        // ComponentActivity.onCreate, so fields are set before subclass code that follows
        // super.onCreate.
        switch (i) {
            case 1:
                this.componentManagerLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(context -> inject());
                return;
            default:
                this.componentManagerLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(context -> inject());
                return;
        }
    }


    public final void inject() {
        if (!injected) {
            injected = true;
            switch (this.classId) {
                case 1: {
                    // classId 1 requires this to be a ConsultingCenterActivity, or the cast throws
                    // ClassCastException. The use case is built new here from the repository and
                    // schedulers providers on singletonCImpl.
                    DaggerApp_HiltComponents_SingletonC$ActivityCImpl component = (DaggerApp_HiltComponents_SingletonC$ActivityCImpl) (ConsultingCenterActivity_GeneratedInjector) generatedComponent();
                    ((ConsultingCenterActivity) this).consultingDetailControllerFactory = component.factoryProvider.get();
                    ((ConsultingCenterActivity) this).getConsultingCenterDetails = new GetConsultingCenterDetailsUseCase(
                        component.singletonCImpl.consultingCenterRepositoryProvider.get(), component.singletonCImpl.androidAppSchedulersProvider.get());
                    return;
                }
                default:
                    // Any classId other than 1, including 0, injects a DetailActivity's
                    // youtubeHelper.
                    DetailActivity_GeneratedInjector injector = (DetailActivity_GeneratedInjector) generatedComponent();
                    ((DetailActivity) this).youtubeHelper = (YoutubeHelper) ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl.youtubeHelperProvider.get();
                    return;
            }
        }
    }


    public final ActivityComponentManager componentManager() {
        // Both branches run the same double-checked creation; classId 0 reaches it through
        // lazyComponentManager.
        switch (this.classId) {
            case 0:
                return lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }


    @Override
    public final Object generatedComponent() {
        switch (this.classId) {
            case 0:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.classId) {
            case 0:
                // Passes the superclass factory into Hilt's activity factory, which delegates to
                // it for view models that Hilt does not supply.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        switch (this.classId) {
            case 0:
                super.onCreate(bundle);
                // The holder is fetched only when the application is a GeneratedComponentManager.
                // A holder that reports invalid receives this activity's default view-model
                // creation extras, and a valid one is left unchanged.
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = savedStateHandleHolder;
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder savedStateHandleHolder2 = componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = savedStateHandleHolder2;
                    if (savedStateHandleHolder2.isInvalid()) {
                        savedStateHandleHolder2.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
        }
    }


    @Override
    public final void onDestroy() {
        switch (this.classId) {
            case 0:
                super.onDestroy();
                // Clearing the extras after super.onDestroy drops the holder's reference to them.
                // The null check covers activities whose onCreate never fetched a holder.
                SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
                if (savedStateHandleHolder != null) {
                    savedStateHandleHolder.setExtras(null);
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
                if (savedStateHandleHolder2 != null) {
                    savedStateHandleHolder2.setExtras(null);
                    return;
                }
                return;
        }
    }
}
