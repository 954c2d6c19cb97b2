/*
 * Wraps another WebViewClient and forwards page-finished, HTTP auth, request interception and
 * URL-loading callbacks to it. When a page finishes, it also clears the search-in-progress flag.
 * The search provider must actually be a PageViewModel, because onPageFinished casts it and would
 * throw otherwise.
 */
package com.zenvatix.axp.ui

import android.os.Build
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class AxpWebViewClient(
    private val searchProvider: AxpSearchProvider,
    private val origClient: WebViewClient,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // The wrapped client handles the event first, so the flag is cleared only after it returns
        // normally.
        origClient.onPageFinished(view, url)
        (searchProvider as PageViewModel).isSearchInProgress.value = false
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        origClient.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return origClient.shouldInterceptRequest(view, request)
    }

    @Deprecated(
        "Deprecated in Java", ReplaceWith(
            "origClient.shouldOverrideUrlLoading(view, url)",
            "android.webkit.WebViewClient"
        )
    )
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return origClient.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Below Android N this overload returns false without consulting the wrapped client, so
        // the WebView loads the URL itself.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            origClient.shouldOverrideUrlLoading(view, request)
        } else {
            false
        }
    }
}
