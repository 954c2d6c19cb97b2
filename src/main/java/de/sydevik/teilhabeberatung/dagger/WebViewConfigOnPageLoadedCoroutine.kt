/*
 * Runs a script in a WebView and, once its evaluation completes, sends follow-up scripts that
 * depend on the page config and the URL. The first script runs on `view`, while every follow-up
 * goes to `webView` through `javascript:` URLs. The result handed to the evaluation callback is
 * ignored, so the follow-ups run after the first script whatever it returned.
 */
package de.sydevik.teilhabeberatung.dagger

import android.webkit.WebView
import androidx.annotation.StringRes
import timber.log.Timber

/** What the scripts add to a web page: the privacy button, and the info text (a string resource) on barrier pages. */
class PageConfig(@StringRes val infoboxTextRes: Int?)

/**
 * The follow-up steps inside the callback run independently of each other, so one page can get all
 * three.
 */
fun evaluateOnPageLoaded(
    view: WebView,
    js: String,
    pageConfig: PageConfig?,
    webView: WebView,
    url: String?
) = view.evaluateJavascript(js) {
    /**
     * Any non-null config adds the privacy button, even when `infoboxTextRes` is null.
     */
    if (pageConfig != null) {
        webView.loadUrl("javascript:window.addDatenschutzButton('datenschutz');")
    }
    /**
     * The info text needs both a URL containing "barriere" and a non-null resource id; the string
     * is inserted unescaped inside single quotes.
     */
    if (url?.contains("barriere") == true) {
        pageConfig?.infoboxTextRes?.let {
            webView.loadUrl(
                "javascript:window.setInfoText('${
                    webView.context.getString(
                        it
                    )
                }');"
            )
        }
    }
    /**
     * Pages whose URL contains "meinung" get a 3% margin on the first matching element; `void 0`
     * keeps the expression result from replacing the page.
     */
    if (url?.contains("meinung") == true) {
        webView.loadUrl(
            "javascript:document.querySelector(" +
                    "'.field--type-entity-reference-revisions')" +
                    ".style.margin=\"3%\"; void 0"
        )
    }
    Timber.d("")
}
