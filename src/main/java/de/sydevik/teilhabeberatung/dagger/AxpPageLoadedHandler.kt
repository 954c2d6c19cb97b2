/*
 * Forwards each page-loaded event to AxpModule.onPageLoaded.
 */
package de.sydevik.teilhabeberatung.dagger

import android.webkit.WebView

object AxpPageLoadedHandler : (WebView, String) -> Unit {
    override fun invoke(webView: WebView, url: String) {
        AxpModule.onPageLoaded(webView, url)
    }
}
