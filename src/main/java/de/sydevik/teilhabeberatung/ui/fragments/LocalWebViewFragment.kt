/*
 * Shows a bundled HTML page from the app's assets in a WebView and decides where each tapped link
 * goes. Pages named in matchPaths reopen in DetailActivity with an internal link, "tel:" links
 * open the dialer, web-style links open in a Custom Tab, and anything else shows a snackbar.
 * newInstance stores the arguments, onCreate reads them into link, and onViewCreated uses link to
 * load the page and to set up the tracking opt-out switch. The host context must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewClientCompat

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentLocalWebViewBinding
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.WebViewAttachToLifecycleObserver
import de.sydevik.teilhabeberatung.ui.attachToLifecycle
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.viewBinding

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class LocalWebViewFragment : Hilt_LocalWebViewFragment() {

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    @Inject lateinit var onboardingPreferences: OnboardingPreferences

    /**
     * Set in onCreate from the "link" argument. If it is null or empty, no WebViewClient is set
     * and no page loads; if it is null, the opt-out view also stays visible but disabled.
     */
    var link: String? = null
    var listener: OnFragmentInteractionListener? = null
    val binding by viewBinding(FragmentLocalWebViewBinding::bind)
    /**
     * Cleared in onDestroyView rather than disposed, so it can still take disposables when the
     * view is recreated.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Searched in list order, and the first entry whose name appears anywhere in the URL, ignoring
     * case, wins.
     */
    val matchPaths: List<Path> = listOf(
        Path("datenschutz.html", "Datenschutz", "datenschutz"),
        Path("parkausweis.html", "Unterstützungsform", "parkausweis")
    )

    /**
     * name is matched against tapped URLs, title becomes "fragment_title", and internalUrl becomes
     * the next "link", which onViewCreated later extends with ".html".
     */
    data class Path(val name: String, val title: String, val internalUrl: String)

    /** Called when a fragment is first attached to its context. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so a host without the interface is caught before any view exists.
        listener = if (context is OnFragmentInteractionListener) context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            link = it.getString("link")
            val fragmentType = it.getString("fragment_type")
            Timber.d("fragment type: $fragmentType")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment does not keep its activity reachable.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.attachToLifecycle(viewLifecycleOwner.lifecycle)
        Timber.i("onViewCreated")
        if (!link.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycle.addObserver(WebViewAttachToLifecycleObserver(webView, 1))
            webView.webViewClient = object : WebViewClientCompat() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // For example, a tap on ".../html/Datenschutz.html" matches the first entry
                    // and starts DetailActivity with link "datenschutz" and title "Datenschutz".
                    val path = matchPaths.firstOrNull { request.url.toString().contains(it.name, true) }
                    return path?.let {
                        val intent = Intent(context, DetailActivity::class.java)
                        intent.putExtra("fragment_type", "LocalWebView")
                        intent.putExtra("link", it.internalUrl)
                        intent.putExtra("fragment_title", it.title)
                        startActivity(intent)
                        // Returning true keeps the WebView from loading the URL itself; every
                        // branch below returns true as well.
                        true
                    } ?: run {
                        Timber.i("${request.url}   ${request.url.lastPathSegment}")
                        val url = request.url.toString()
                        if (url.startsWith("tel:", true)) {
                            // ACTION_DIAL only pre-fills the number in the dialer, so no call
                            // permission is required.
                            val intent = Intent(Intent.ACTION_DIAL, request.url)
                            startActivity(intent)
                            true
                        } else if (
                            url.startsWith("http", true) ||
                            url.startsWith("www", true) ||
                            url.endsWith(".de")
                        ) {
                            // Any scheme beginning with "http" (which includes https), a bare
                            // "www" address, or a URL ending in ".de" opens outside the WebView in
                            // a Custom Tab.
                            CustomTabsIntent.Builder()
                                .build()
                                .launchUrl(requireContext(), request.url)
                            true
                        } else {
                            if (request.url.lastPathSegment == "beratung") listener?.run {
                                Timber.i("beratung")
                            }
                            else {
                                // For URLs none of the rules above match, the message is also
                                // announced to accessibility services, since a snackbar alone may
                                // not be read aloud.
                                Snackbar.make(view, "Keine gültige URL", Snackbar.LENGTH_LONG).run s@{
                                    this@s.view.announceForAccessibility("Keine gültige URL")
                                    this@s.view.findViewById<TextView>(R.id.snackbar_text)?.run {
                                        setTextColor(Color.parseColor("#ffffff"))
                                    }
                                    show()
                                }
                            }
                            true
                        }
                    }
                }
            }
            // The asset page loads only on first creation; when saved state exists, loading is
            // skipped.
            savedInstanceState ?: run {
                val file = if (link!!.contains(".html")) link else "$link.html"
                webView.loadUrl("file:///android_asset/html/$file")
            }
        }
        // blockingFirst waits on the calling thread for the first tracking value. The switch shows
        // that value read-only unless the link contains "datenschutz" (case-sensitive). In that
        // case it reflects and writes the onboarding preference and the analytics opt-out.
        // The opt-out view holds a SwitchCompat (OptOutViewBinding types it as TextView).
        val optOutSwitch = binding.optOutView.optOutSwitch as CompoundButton
        // The analytics value is only a starting point; on the privacy page it is replaced by the
        // stored onboarding preference.
        analyticsHelper.isTrackingEnabled().blockingFirst().let { isEnabled ->
            optOutSwitch.isEnabled = false
            optOutSwitch.isChecked = isEnabled
            link?.let {
                if (!it.contains("datenschutz")) {
                    binding.optOutView.root.visibility = View.GONE
                } else {
                    optOutSwitch.isEnabled = true
                        optOutSwitch.isChecked =
                            onboardingPreferences.isTrackingEnabled()
                    optOutSwitch
                        .setOnCheckedChangeListener { _, isChecked ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The preference write runs in a coroutine tied to the view's
                                // lifecycle and is cancelled if the view is destroyed first.
                                onboardingPreferences.setTrackingEnabled(isChecked)
                            }
                            // The switch means "tracking enabled", so the opt-out flag passed on
                            // is the inverse, and unchecking the switch opts out.
                            AnalyticsOptOutSaver(analyticsHelper)(!isChecked)
                        }
                }
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this fragment to allow an
     * interaction in this fragment to be communicated to the activity and potentially other
     * fragments contained in that activity.
     *
     * See the Android Training lesson
     * [Communicating with Other Fragments](http://developer.android.com/training/basics/fragments/communicating.html)
     * for more information.
     */
    interface OnFragmentInteractionListener

    companion object {
        /**
         * The argument keys here must match the ones onCreate reads, the same "link" and
         * "fragment_type" keys that the WebView client puts into DetailActivity intents.
         */
        fun newInstance(link: String, fragmentType: String) = LocalWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("link", link)
                putString("fragment_type", fragmentType)
            }
        }
    }
}
