/*
 * Supplies the web view setup and URL rewriting callbacks that AxpModule puts into AxpConfig. The
 * setup enables JavaScript and adds a bridge named Android whose first callback opens the privacy
 * page.
 */
package de.sydevik.teilhabeberatung.dagger

import android.webkit.WebView
import com.zenvatix.axp.AxpWebPage
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.ui.fragments.JSInterface
import timber.log.Timber

object RemoteAxpWebHandler {
    fun onFixWebView(): (WebView) -> Unit = { webView ->
        Timber.i("onFixWebView(webView: $webView)")
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(
            JSInterface({ AxpModule.openDataPrivacy(webView.context) }, {}),
            "Android"
        )
        webView.configureWebClient()
    }

    // Feedback and barrier links are opened with a timestamp, local pages from the assets
    fun onTransformUrl(): (AxpWebPage) -> String? = { page ->
        val url = page.url
        when(url) {
            "#reportBarrier" -> {
                // The current millisecond timestamp makes the URL differ on each call.
                Backend.url("https://www.counseling.example/artikel/barriere-melden-app?date=${System.currentTimeMillis()}")
            }
            "#centerFeedback" -> {
                Backend.url("https://www.counseling.example/node/7476/?date=${System.currentTimeMillis()}")
            }
            "#agencyFeedback" -> {
                Backend.url("https://www.counseling.example/node/7475/?date=${System.currentTimeMillis()}")
            }
            else -> {
                if(page.style == "LOCAL") "file:///android_asset/html/$url.html" else url?.let(Backend::url)
            }
        }
    }
}
