/*
 * Installs a WebViewClient that reports finished pages to `AxpModule`, answers HTTP auth requests
 * from the backend host, and decides which links leave the WebView. Links to privacy pages open
 * through `AxpModule.openDataPrivacy`. PDFs, a manual page and the feedback, opinion and
 * barrier-report pages open in a Custom Tab. All other links load in the WebView itself.
 */
package de.sydevik.teilhabeberatung.dagger

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import de.sydevik.teilhabeberatung.api.Backend
import timber.log.Timber

/**
 * Returns the same WebView, so the call can be chained.
 */
fun WebView.configureWebClient(): WebView {
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            url?.let {
                // Pages that finish with a null URL are never reported.
                AxpModule.onPageLoaded(this@configureWebClient, it)
            }
        }

        // The host is compared with the host parsed from `Backend.apiBaseUrl`, so a different
        // scheme or path on that host still matches.
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Only the app's own backend gets the credentials; any other host asks as usual.
            if ("www".isNotBlank() && host == Uri.parse(Backend.apiBaseUrl).host) {
                handler?.proceed("www", "AUTH_PASSWORD_PLACEHOLDER")
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        // This overload handles only URLs ending in ".pdf"; it returns true after launching the
        // Custom Tab and false otherwise, so the WebView loads the page.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.toString().endsWith(".pdf")) {
                val builder = CustomTabsIntent.Builder().build()
                builder.launchUrl(context, Uri.parse(url))
                return true
            }
            return false
        }


        // The checks run in order: privacy pages come first, then the Custom Tab list; returning
        // false means the WebView loads the URL as usual.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Timber.d(request?.url.toString())
            request?.let {
                // Both spellings are matched by suffix, so a query string or trailing slash
                // prevents the match.
                if (request.url.toString()
                        .endsWith("datenschutzinformationen") ||
                    request.url.toString()
                        .endsWith("datenschutzinformation")
                ) {
                    AxpModule.openDataPrivacy(context)
                    return true
                }

                // These pages are opened in a custom tab instead of the web view
                val openInCustomTab = request.url.toString()
                    .endsWith("ihr-feedback-nach-der-beratung") ||
                        request.url.toString()
                            .endsWith("ihre-meinung-ist-uns-wichtig") ||
                        request.url.toString()
                            .endsWith("barriere-melden-app")

                // A URL is kept in the WebView unless it ends in ".pdf", ends in the manual path,
                // or is on the Custom Tab list.
                if (!request.url.toString().endsWith(".pdf") &&
                    !request.url.toString()
                        .endsWith("de-gs/artikel/anleitung-der-app-teilhabeberatung") && !openInCustomTab
                ) return false

                val builder = CustomTabsIntent.Builder().build()
                builder.launchUrl(context, request.url)
                return true
            }
            // A null request is never overridden.
            return false
        }
    }
    return this
}
