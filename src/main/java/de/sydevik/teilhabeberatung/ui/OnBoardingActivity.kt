/*
 * Shows the onboarding screen and connects its toolbar menu and bottom items to other screens.
 * Each bottom item click starts MainActivity in a cleared task and passes the id of the matching
 * position. The sign-language action uses the injected youtubeHelper when a network is available.
 * Otherwise it plays a video bundled in raw resources inside the same overlay, which onStop hides
 * again. The binding is inflated in onCreate, and every other member here depends on it.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.ActivityOnBoardingBinding
import de.sydevik.teilhabeberatung.util.BottomNavigationPosition
import de.sydevik.teilhabeberatung.util.verifyAvailableNetwork

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class OnBoardingActivity : AbstractNavigationActivity() {

    /**
     * This reads binding, so it works only after onCreate has inflated the layout.
     */
    override fun getToolbar(): MaterialToolbar {
        return binding.toolbarOnboarding.toolbar

    }

    @Inject
    override lateinit var youtubeHelper: YoutubeHelper
    /**
     * This only logs, so the screen's UI does not react to connectivity changes.
     */
    override fun handleInternetConnectivity(isConnected: Boolean) {
        Timber.d("handleInternetConnectivity called with isConnected $isConnected")
    }

    /**
     * A new controller is created on each offline sign-language click and shared with that click's
     * prepared and close listeners.
     */
    var mediaController: MediaController? = null
    lateinit var binding: ActivityOnBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate")
        getToolbar().title = title
        getToolbar().inflateMenu(R.menu.toolbar_menu)
        getToolbar().setOnMenuItemClickListener(this::onOptionsItemSelected)

        // Each key is a distinct view, so all five items get their own click listener.
        val bottomNavItemsMap: Map<ConstraintLayout, BottomNavigationPosition> = mapOf(
            binding.itemConsulting to BottomNavigationPosition.MAP,
            binding.itemAppointment to BottomNavigationPosition.MEETING,
            binding.itemSupport to BottomNavigationPosition.SUPPORT,
            binding.itemFeedback to BottomNavigationPosition.FEEDBACK,
            binding.itemMore to BottomNavigationPosition.ADDITIONAL
        )

        for ((layout, value) in bottomNavItemsMap) {
            layout.setOnClickListener {
                val intent = Intent(applicationContext, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK clears the task that MainActivity starts into,
                // so Back does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The position's id is sent under the fragment_id key.
                intent.putExtra("fragment_id", value.id)
                startActivity(intent)
            }
        }
    }


    override fun onSignLanguageMenuItemClick() {
        Timber.d("video_overlay visible")
        if (verifyAvailableNetwork(
            )
        ) {
            youtubeHelper.showYoutubePlayer("intro",binding.videoOverlayOnboarding,binding.onboardingRoot)
        } else {
            // Offline: play the bundled intro video instead
            Timber.d("playErrorVideo")
            with(binding.videoOverlayOnboarding) {
                val videoView = videoView as VideoView
                root.isVisible = true
                videoViewError.isVisible = true

                val videoPath =
                    "android.resource://$packageName/${R.raw.onlinberatung_intro_200mb}"
                val uri = Uri.parse(videoPath)
                videoView.setVideoURI(uri)

                mediaController = MediaController(this@OnBoardingActivity)

                // The controller is attached and the view shown only once the media is prepared.
                // The start call below is issued before that, and playback begins when preparation
                // finishes.
                videoView.setOnPreparedListener {
                    mediaController?.setAnchorView(videoView)
                    videoView.setMediaController(mediaController)
                    videoView.isVisible = true
                }
                videoView.start()

                // Closing stops playback and hides both overlay layers that the offline branch
                // made visible.
                videoViewCloseButton.setOnClickListener {
                    videoView.stopPlayback()
                    mediaController?.hide()
                    root.isVisible = false
                    videoViewError.isVisible = false
                }
            }
        }
    }

    public override fun onSimpleLanguageMenuItemClick() {

        val intent = Intent(applicationContext, DetailActivity::class.java)
        intent.putExtra(
            "fragment_type",
            "simpleLanguage"
        )

        // Takes the first link whose type is 5. If the link data, that match or its simple_link is
        // null, an empty string is sent instead.
        val link = youtubeHelper.getLinkData()?.links?.find { it.type == 5 }?.simple_link ?: ""

        intent.putExtra("link", link)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    override fun onStop() {
        super.onStop()
        binding.videoOverlayOnboarding.run {

            // This resets only the offline video state, where both layers are visible. An overlay
            // showing just root is left as it is.
            if (root.isVisible && videoViewError.isVisible) {
                root.isVisible = false
                videoViewError.isVisible = false
            }
        }

    }
}
