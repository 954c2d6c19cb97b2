package de.sydevik.teilhabeberatung.ui.fragments;

import android.webkit.JavascriptInterface;

import androidx.compose.ui.node.NodeCoordinator$drawBlock$1$1;

/**
 * Bridge object exposed to page JavaScript. WebView calls these methods on its own background
 * thread, not the UI thread.
 */
public final class JSInterface {
    public final NodeCoordinator$drawBlock$1$1 onPrivacyCallback;
    public final WebViewFragment$setUpWebView$1$2 onOfflineCallback;

    public JSInterface(NodeCoordinator$drawBlock$1$1 onPrivacyCallback, WebViewFragment$setUpWebView$1$2 onOfflineCallback) {
        this.onPrivacyCallback = onPrivacyCallback;
        this.onOfflineCallback = onOfflineCallback;
    }

    /**
     * The method name is what page scripts call, so renaming it breaks them.
     */
    @JavascriptInterface
    public final void datenschutzCallback() {
        this.onPrivacyCallback.invoke();
    }

    @JavascriptInterface
    public final void offlineCallback() {
        this.onOfflineCallback.invoke();
    }
}
