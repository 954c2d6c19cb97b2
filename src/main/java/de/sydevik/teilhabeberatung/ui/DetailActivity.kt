/*
 * Hosts one detail screen, chosen by the "fragment_type" intent extra, and titles its toolbar to
 * match. Once youtubeHelper's link data resolves, it adds a sign language or simple language menu
 * for the entry whose identifier equals the "link" extra. The link field is set in onCreate and
 * read by both menu handlers. Sign language plays through youtubeHelper when a network is
 * available and otherwise plays a bundled raw video in the overlay. Simple language starts a new
 * DetailActivity of type "simpleLanguage" with the entry's simple_link.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.SignLinks
import de.sydevik.teilhabeberatung.databinding.ActivityDetailBinding
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestFragment
import de.sydevik.teilhabeberatung.ui.fragments.LocalWebViewFragment
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment
import de.sydevik.teilhabeberatung.util.verifyAvailableNetwork

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxMaybe

import timber.log.Timber

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity(0),
    LocalWebViewFragment.OnFragmentInteractionListener,
    WebViewFragment.OnFragmentInteractionListener {

    /**
     * Inflated without synchronization on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: ActivityDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailBinding.inflate(layoutInflater)
    }

    /**
     * The cast throws ClassCastException if the header view in the layout is not a
     * MaterialToolbar.
     */
    private val toolbar: MaterialToolbar
        get() = binding.toolbarMain.sectionHeaderTitleTv as MaterialToolbar

    /**
     * Assigned only in the offline sign language branch, before the close button listener that
     * reads it is registered.
     */
    private lateinit var mediaController: MediaController

    @Inject
    lateinit var youtubeHelper: YoutubeHelper

    /**
     * Holds the identifier of the link entry and stays null when the intent carries no "link"
     * extra.
     */
    private var link: String? = null

    override fun handleInternetConnectivity(connected: Boolean) {
        Timber.d("connected: $connected")
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The default for "link" is the field's current value, which is null on first creation.
        val fragmentType = intent.extras?.getString("fragment_type", null)
        link = intent.extras?.getString("link", link)
        // This local shadows the field, and orEmpty turns a missing link into "", which then takes
        // part in the identifier match below.
        val link = this.link.orEmpty()

        // Shows the toolbar whenever any fragment attaches to this activity.
        supportFragmentManager.addFragmentOnAttachListener { _, _ ->
            binding.toolbarMain.root.visibility = View.VISIBLE
        }

        var title: CharSequence? = null
        // A null type gives no title. "WebView" and "LocalWebView" take the caller's
        // "fragment_title". Any unlisted non-null type falls back to the app label.
        when (fragmentType) {
            null ->
                title = null
            "WebView" ->
                title = intent.extras?.getString("fragment_title", null)
            "simpleLanguage" ->
                title = getString(R.string.title_simple_language_details)
            "LocalWebView" ->
                title = intent.extras?.getString("fragment_title", null)
            "appointmentRequest" ->
                title = getString(R.string.appointment_request_title)
            else -> {
                // A labelRes of 0 means the manifest label is a literal string, so
                // nonLocalizedLabel is used instead of a resource lookup.
                title = if (applicationInfo.labelRes == 0)
                    applicationInfo.nonLocalizedLabel
                else
                    getString(applicationInfo.labelRes)
            }
        }

        // A null title leaves the activity's default title in place.
        if (title != null) {
            setTitle(title)
            toolbar.title = title
        }

        // Resolves the theme's homeAsUpIndicator. getResourceId(0, 0) yields 0 when the attribute
        // is missing, and the typed array is recycled before the id is returned.
        toolbar.navigationIcon = ResourcesCompat.getDrawable(
            resources,
            theme.obtainStyledAttributes(intArrayOf(R.attr.homeAsUpIndicator)).run {
                val resourceId = getResourceId(0, 0)
                recycle()
                resourceId
            },
            theme
        )
        // onBackPressed is deprecated, which is what the DEPRECATION suppression on onCreate
        // covers.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationContentDescription = getString(R.string.abc_action_bar_up_description)

        lifecycleScope.launch {

            // If getLinkData returns null, the Maybe completes empty and awaitSingleOrNull gives
            // null. No entry is then found, and no menu is inflated.
            val currentLink: SignLinks.Link? = rxMaybe { youtubeHelper.getLinkData() }
                .awaitSingleOrNull()
                ?.links?.find { singleLink ->
                    singleLink.identifier == link
                }

            val videoId = currentLink?.videoId
            val simpleLink = currentLink?.simple_link

            // With no videoId no menu is inflated, so neither menu handler can be reached from the
            // toolbar.
            if (videoId != null) {
                // means youtube video and simple language text exists
                if (!simpleLink.isNullOrEmpty()) {
                    toolbar.inflateMenu(R.menu.toolbar_menu)
                } else {
                    // youtube video exists but not simple language text
                    toolbar.inflateMenu(R.menu.toolbar_menu_detail)
                }
            }

            // Returns true for every item, so all toolbar clicks count as handled.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_sign_language -> onSignLanguageMenuItemClick()
                    R.id.menu_simple_language -> onSimpleLanguageMenuItemClick()
                }
                true
            }
        }

        // Initialize fragment
        if (savedInstanceState == null && !fragmentType.isNullOrEmpty()) {
            // Runs only on a fresh start with a non-empty type. On recreation the fragment manager
            // restores the existing fragment instead.
            val ft = supportFragmentManager.beginTransaction()

            Timber.d("fragment type: $fragmentType")

            when (fragmentType) {
                "WebView" -> {
                    // infoText comes from the nested "webViewExtras" bundle, so it is null when
                    // that bundle is absent.
                    val extras = intent.getBundleExtra("webViewExtras")
                    val infoText = extras?.getString("infoText")
                    ft.replace(
                        R.id.fragment_container_detail,
                        WebViewFragment().apply {
                            arguments = Bundle().apply {
                                putString("link", link)
                                putString("fragment_type", fragmentType)
                                putString("infoText", infoText)
                            }
                        }
                    )
                }
                "simpleLanguage" -> {
                    // Both local types share one factory, and the passed fragmentType lets the
                    // fragment tell them apart.
                    ft.replace(
                        R.id.fragment_container_detail,
                        LocalWebViewFragment.newInstance(link, fragmentType)
                    )
                }
                "LocalWebView" -> {
                    ft.replace(
                        R.id.fragment_container_detail,
                        LocalWebViewFragment.newInstance(link, fragmentType)
                    )
                }
                "appointmentRequest" -> {
                    ft.replace(
                        R.id.fragment_container_detail,
                        AppointmentRequestFragment()
                            .apply {
                                arguments = Bundle().apply {
                                    putBoolean("send_request", true)
                                }
                            }
                    )
                }
                else -> Timber.e("unknown fragment type: $fragmentType")
            }
            // For an unknown type the transaction is committed with no operations.
            ft.commit()
        }
    }

    override fun onSignLanguageMenuItemClick() {
        Timber.d("sign language")

        if (this@DetailActivity.verifyAvailableNetwork()) {
            // checkNotNull throws IllegalStateException when the activity was opened without a
            // "link" extra.
            youtubeHelper.playVideoWithIdentifier(
                checkNotNull(link),
                binding.videoOverlayDetail,
                findViewById<View>(android.R.id.content)!!
            )
        } else {
            /**
             * This section handles the event that a device has no internet connectivity.
             * In this case the local sign language video will be shown instead of the youtube video.
             */
            Timber.d("offline: local sign language video")

            binding.videoOverlayDetail.apply {

                root.visibility = View.VISIBLE
                videoViewError.visibility = View.VISIBLE

                // attach local sample video to videoView
                (videoView as VideoView).apply {
                    // Builds an android.resource URI from the package name and the raw resource id
                    // of the bundled video.
                    setVideoURI(
                        Uri.parse(
                            "android.resource://" + packageName + "/" +
                                R.raw.video_android
                        )
                    )

                    // A new MediaController is created on each offline click and attached only
                    // after the video is prepared.
                    mediaController = MediaController(this@DetailActivity)
                    setOnPreparedListener {
                        mediaController.setAnchorView(this)
                        setMediaController(mediaController)

                        videoView.visibility = View.VISIBLE
                    }
                    // start is called before preparation finishes, and VideoView defers playback
                    // until the video is prepared.
                    start()
                }
                videoViewCloseButton.setOnClickListener {
                    // stop video
                    (videoView as VideoView).stopPlayback()
                    // hide overlay
                    root.visibility = View.GONE
                    // make sure the sample video doesn't stop due to layout changes
                    mediaController.visibility = View.GONE
                }
            }
        }
    }

    override fun onSimpleLanguageMenuItemClick() {
        // Opens a new DetailActivity instead of swapping fragments, so going back returns to the
        // current screen.
        val intent = Intent(applicationContext, DetailActivity::class.java)
        intent.putExtra(
            "fragment_type",
            "simpleLanguage"
        )
        Timber.d("simple language")
        // trigger opening of simple language texts in DetailActivity
        val link = youtubeHelper.getLinkData()?.links?.find { singleLink ->
            singleLink.identifier == this.link
        }?.simple_link ?: ""
        intent.putExtra("link", link)
        startActivity(intent)
        // Applies the app's own enter and exit animations to the new activity.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
