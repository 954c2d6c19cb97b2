/*
 * Shows a remote page in a WebView and, after each page loads, adds a bundled script to it and
 * calls functions in the page to add an offline indicator, a button and optional info text.
 * onCreate reads the link and type from the arguments, and a page loads only when the type is
 * "WebView" and the link is not empty. On first creation loadExternal sets up the WebView and a
 * client that records main-frame errors in errorOccured. After a restore, only the bridge and a
 * client are set up again. A failed load shows a no-internet layout, and tapping it reloads
 * through enableSendButton, while the page calls back through the "Android" bridge to hide
 * progress or show offline snackbars.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.databinding.FragmentWebViewBinding
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.StateSavingWebView
import de.sydevik.teilhabeberatung.ui.attachToLifecycle
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.verifyAvailableNetwork
import de.sydevik.teilhabeberatung.util.viewBinding

import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Injected by Hilt and used only to record "feedback_senden" when a link is followed from a
     * page whose URL contains "feedbackbogen".
     */
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    val binding by viewBinding(FragmentWebViewBinding::bind)
    var link: String? = null
    var webViewType: String? = null
    /**
     * Holds the error code of the last main-frame error, and 0 means no error; each page start
     * resets it, and onPageFinished reads it to choose between adding the script and showing the
     * no-internet layout.
     */
    var errorOccured: Int = 0

    /**
     * Stops at attach time if the host activity does not implement the listener, even though the
     * interface declares no methods.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, link and type stay null, and onViewCreated then loads
        // nothing.
        if (arguments != null) {
            link = arguments?.getString(ARG_LINK)
            webViewType = arguments?.getString(ARG_TYPE)
            Timber.d("WebView Config: $webViewType , Link: $link")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.attachToLifecycle(viewLifecycleOwner.lifecycle)
        Timber.i(" ")
        errorOccured = 0
        // Tapping the no-internet layout retries the load, because enableSendButton sees the
        // layout visible, hides it and calls loadExternal.
        binding.webviewNoInternetLayout.setOnClickListener {
            enableSendButton()
        }

        if (!link.isNullOrEmpty() && webViewType == "WebView") {
            // Only a first creation calls loadUrl here; with saved state, only the bridge and a
            // client are installed again, so the next page that finishes still gets the script.
            if (savedInstanceState == null) {
                loadExternal()
            } else {
                // No load starts in this branch, so both progress views are hidden at once.
                binding.webviewProgressLayout.visibility = View.GONE
                binding.progressBarWebview.visibility = View.GONE

                binding.webView.apply {
                    setUpWebView(this)

                    // This client has no onReceivedError, so errorOccured stays 0 and every
                    // finished page gets the script.
                    webViewClient = object : WebViewClientCompat() {

                        override fun onPageStarted(webview: WebView?, url: String, favicon: Bitmap?) {
                            super.onPageStarted(webview, url, favicon)
                            Timber.d(" ")
                            errorOccured = 0
                        }

                        override fun onPageFinished(webview: WebView?, url: String) {
                            super.onPageFinished(webview, url)
                            binding.webviewProgressLayout.visibility = View.VISIBLE
                            // Callbacks can arrive after the fragment is detached, when
                            // context-based work in injectScriptFile would fail, so they are only
                            // logged then.
                            if (isAdded && webview != null) {
                                Timber.d("finished loading url $url")
                                injectScriptFile(webview)
                            } else {
                                Timber.w(" ")
                            }
                        }

                        // The suppression covers overridePendingTransition below.
                        @Suppress("DEPRECATION")
                        override fun shouldOverrideUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {
                            // A target URL containing "datenschutz" in any case is never loaded in
                            // the WebView; DetailActivity opens it as a local page instead, and
                            // true cancels the WebView navigation.
                            return if (request.url.toString().contains("datenschutz", true)) {
                                val intent = Intent(this@apply.context, DetailActivity::class.java).apply {
                                    putExtra(ARG_TYPE, "LocalWebView")
                                    putExtra(ARG_LINK, "datenschutz")
                                    putExtra(ARG_TITLE, "Datenschutz")
                                }
                                startActivity(intent)
                                requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                                true
                            } else {
                                // This checks the URL of the current page, not the target, so any
                                // link followed from a feedback page counts as a send.
                                if (webview.url?.contains("feedbackbogen", true) == true) {
                                    analyticsHelper.trackEvent(
                                        "feedback_senden",
                                        null
                                    )
                                }
                                // Other URLs use the default handling, which lets the WebView load
                                // them.
                                super.shouldOverrideUrlLoading(webview, request)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Has two roles: when the no-internet layout is visible it reloads, and otherwise, for the
     * three listed links only, it tells the page to hide its offline indicator; other links do
     * nothing.
     */
    fun enableSendButton() {
        if (binding.webviewNoInternetLayout.visibility == View.VISIBLE) {
            Timber.d(" ")
            binding.webviewNoInternetLayout.visibility = View.GONE
            loadExternal()
        } else if (link == "https://www.portal.example/feedbackbogen" ||
            link == "https://www.portal.example/node/8" ||
            link == "https://www.portal.example/artikel/barriere-melden-app"
        ) {
            Timber.d(" ")
            binding.webView.loadUrl("javascript:window.deactivateOfflineIndicator();")
        }
    }

    fun loadExternal() {
        Timber.d(" ")
        link?.let { link ->
            if (link.isEmpty()) {
                return@let
            }

            binding.webView.apply {
                setUpWebView(this)
                loadUrl(Backend.url(link))
                attachToLifecycle(viewLifecycleOwner.lifecycle)

                webViewClient = object : WebViewClientCompat() {

                    // Every new page resets errorOccured and shows both progress views until
                    // onPageFinished decides what to show.
                    override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(webview, url, favicon)
                        Timber.i(" ")
                        binding.webviewProgressLayout.visibility = View.VISIBLE
                        binding.progressBarWebview.visibility = View.VISIBLE
                        errorOccured = 0
                    }

                    override fun onPageFinished(webview: WebView?, url: String) {
                        super.onPageFinished(webview, url)
                        // onPageFinished can fire after the fragment view is destroyed, when
                        // binding access would fail, so nothing runs then.
                        view?.let {
                            Timber.d(" ")
                            if (isAdded && webview != null) {
                                // For example, a failed host lookup on the main document stores
                                // WebViewClient.ERROR_HOST_LOOKUP (-2), so this page shows the
                                // no-internet layout instead of getting the script.
                                if (errorOccured == 0) {
                                    Timber.d("finished loading url $url")
                                    injectScriptFile(webview)
                                } else {
                                    // error
                                    binding.webviewNoInternetLayout.visibility = View.VISIBLE
                                    binding.progressBarWebview.visibility = View.GONE
                                }
                            } else {
                                // error
                                binding.webviewNoInternetLayout.visibility = View.VISIBLE
                                binding.progressBarWebview.visibility = View.GONE
                            }
                        }
                    }

                    override fun shouldOverrideUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {
                        // Handles links the same way as the restore client, except there is no
                        // transition animation.
                        return if (request.url.toString().contains("datenschutz", true)) {
                            val intent = Intent(this@apply.context, DetailActivity::class.java).apply {
                                putExtra(ARG_TYPE, "LocalWebView")
                                putExtra(ARG_LINK, "datenschutz")
                                putExtra(ARG_TITLE, "Datenschutz")
                            }
                            startActivity(intent)
                            true
                        } else {
                            if (webview.url?.contains("feedbackbogen", true) == true) {
                                analyticsHelper.trackEvent(
                                    "feedback_senden",
                                    null
                                )
                            }
                            super.shouldOverrideUrlLoading(webview, request)
                        }
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceErrorCompat
                    ) {
                        super.onReceivedError(view, request, error)
                        // If the feature is unsupported the code stays 0, which onPageFinished
                        // treats as success, so a failed page still gets the script.
                        val errorCode = when {
                            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) -> error.errorCode
                            else -> 0
                        }

                        val description = when {
                            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION) -> error.description
                            else -> null
                        }
                        Timber.d("errorcode: $errorCode, description: $description")

                        // Only an error for the main document of the current URL counts, so a
                        // failing image or subframe leaves errorOccured unchanged.
                        if (request.isForMainFrame && request.url.toString() == view.url) {
                            errorOccured = errorCode
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads bundle.js from assets and base64-encodes it, then runs a series of javascript: URLs in
     * order that call page functions, append the decoded script to head and optionally set info
     * text.
     */
    private fun injectScriptFile(view: WebView) {
        Timber.d(" ")

        try {
            // Load the javascript file from assets as raw byte array
            val inputStream: InputStream = context?.assets?.open("bundle.js") ?: return
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            // encode the javascript to a string in base64, so it can be used inside the custom javascript
            val base64CodedJS = Base64.encodeToString(buffer, Base64.NO_WRAP)

            view.loadUrl("javascript:window.addOfflineIndicator('no_internet');")
            view.loadUrl("javascript:window.activateOfflineIndicator();")

            view.loadUrl("javascript: window.addDatenschutzButton('datenschutz')")

            // create a temporary script tag inside of the opened HTML document which contains the just before loaded javascript
            view.loadUrl(
                "javascript:" +
                    "(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script
                    "script.innerHTML = window.atob('" + base64CodedJS + "');" +
                    "parent.appendChild(script)" +
                    "})()"
            )

            // When the network is available, this either reloads (if the no-internet layout is
            // showing) or switches off the page's offline indicator for the three feedback links.
            if (verifyAvailableNetwork()) {
                // enable Button
                enableSendButton()
            }

            // With an "infoText" argument, the progress layout stays visible until the bridge's
            // first callback hides it; without one, it is hidden at once.
            arguments?.getString("infoText")?.let {
                // show the page's header
                view.loadUrl("javascript:window.setInfoText('" + it + "'); ")
            }
                ?: run {
                    binding.webviewProgressLayout.visibility = View.GONE
                }
        } catch (e: IOException) {
            // A failed read leaves the page without the script, but the progress bar below is
            // still hidden.
            Timber.e("")
        }

        // Runs after the try block on both success and IOException, but not after the early return
        // on a missing context.
        lifecycleScope.launch {
            binding.progressBarWebview.visibility = View.GONE
        }
    }

    /**
     * Called for both first load and restore, so every installed client works with a page that can
     * reach the "Android" bridge.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun setUpWebView(view: StateSavingWebView) {
        view.addJavascriptInterface(
            JSInterface(
                {
                    // JavaScript bridge methods run on a background thread, so the view change is
                    // posted to the UI thread.
                    view.post {
                        binding.webviewProgressLayout.visibility = View.GONE
                    }
                },
                {
                    // Picks the offline message by exact link, so links other than these two show
                    // no snackbar.
                    Timber.i(" ")
                    if (link == "https://www.portal.example/feedbackbogen") {
                        // The fragment view can be gone when the page calls in, and then no
                        // snackbar is made.
                        this@WebViewFragment.view?.let {
                            val message = getString(R.string.feedback_offline_error)
                            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                            // Reads the message aloud for screen-reader users, since a snackbar
                            // alone may not be announced.
                            snackbar.view.announceForAccessibility(message)
                            // The snackbar text view may be missing, so the cast is nullable and
                            // the color is only set when it is found.
                            val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView?
                            textView?.setTextColor(Color.parseColor("#ffffff"))
                            snackbar.show()
                        }
                    } else if (link == "https://www.portal.example/node/8") {
                        this@WebViewFragment.view?.let {
                            val message = getString(R.string.my_opinion_offline_error)
                            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                            snackbar.view.announceForAccessibility(message)
                            val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView?
                            textView?.setTextColor(Color.parseColor("#ffffff"))
                            snackbar.show()
                        }
                    }
                }
            ),
            "Android"
        )
        view.settings.javaScriptEnabled = true
        // Returning false only logs the key event and leaves the WebView to handle it as usual.
        view.setOnKeyListener { _, _, event ->
            Timber.d(" $event")
            false
        }
    }

    companion object {
        /**
         * These keys are also used as extras for DetailActivity in the link handlers.
         */
        private const val ARG_LINK = "link"
        private const val ARG_TYPE = "fragment_type"
        private const val ARG_TITLE = "fragment_title"
    }

    /**
     * An empty interface that onAttach requires the host activity to implement.
     */
    interface OnFragmentInteractionListener
}
