/*
 * Bridges page JavaScript to Kotlin callbacks: once the object is added to a WebView, each
 * @JavascriptInterface method runs its matching function on the WebView's background thread, not
 * the main thread.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;

public final class JSInterface {
    public final Function0<?> onPrivacyCallback;
    public final Function0<?> onOfflineCallback;

    public JSInterface(Function0<?> onPrivacyCallback, Function0<?> onOfflineCallback) {
        this.onPrivacyCallback = onPrivacyCallback;
        this.onOfflineCallback = onOfflineCallback;
    }

    @JavascriptInterface
    public final void datenschutzCallback() {
        // The callback's return value is discarded.
        this.onPrivacyCallback.invoke();
    }

    @JavascriptInterface
    public final void offlineCallback() {
        this.onOfflineCallback.invoke();
    }
}
