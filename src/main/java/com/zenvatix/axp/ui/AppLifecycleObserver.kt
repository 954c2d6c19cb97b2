/*
 * Mirrors the process lifecycle into AxpUI._isAppInForeground: onStart sets it true and onStop
 * sets it false, while the other callbacks change nothing. It takes effect only once
 * AxpUI.initAppLifecycleMonitor registers it with ProcessLifecycleOwner.
 */
package com.zenvatix.axp.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        AxpUI._isAppInForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        AxpUI._isAppInForeground.value = false
    }
}
