package de.sydevik.teilhabeberatung.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity$2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import coil.size.Dimension;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.ConnectionPool;

/**
 * Single-activity form of the same pattern. The constructor's cast requires every subclass to be a
 * MainActivity.
 */
public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManager {
    public final Object componentManagerLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public ConnectionPool savedStateHandleHolder;
    public boolean injected = false;


    public Hilt_MainActivity() {
        addOnContextAvailableListener(new AppCompatActivity$2((MainActivity) this, 7));
    }


    /**
     * Double-checked locking. The volatile field lets the unlocked null check see a fully built
     * manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Dimension.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only assigned when the application is a GeneratedComponentManager,
        // otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ConnectionPool savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.delegate = getDefaultViewModelCreationExtras();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never assigned the holder.
        ConnectionPool savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.delegate = null;
        }
    }
}
