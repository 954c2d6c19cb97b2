package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.view.View
import de.sydevik.teilhabeberatung.data.SignLinks
import de.sydevik.teilhabeberatung.databinding.VideoviewLayoutBinding
import de.sydevik.teilhabeberatung.domain.GetLinkDataUseCase
import javax.inject.Inject

/**
 * The sign-language videos and simple-language pages of the app's screens, listed by identifier
 * in [SignLinks]. A screen's video plays in [EutbVideoActivity]; the overlay of the calling screen
 * is only used by its offline fallback.
 */
class YoutubeHelper @Inject constructor(private val getLinkDataUseCase: GetLinkDataUseCase) {

    fun getLinkData(): SignLinks? = getLinkDataUseCase.execute()

    /** Plays the video of the screen [identifier]; nothing happens when that screen has none. */
    fun playVideoWithIdentifier(identifier: String, overlay: VideoviewLayoutBinding, root: View) {
        val links = getLinkData() ?: return
        val link = links.links.find { it.identifier == identifier && it.videoId.isNotEmpty() } ?: return
        root.context.startActivity(
            Intent(root.context, EutbVideoActivity::class.java)
                .putExtra("videoUrl", links.rootUrl + link.videoId)
        )
    }

    fun showYoutubePlayer(identifier: String, overlay: VideoviewLayoutBinding, root: View) =
        playVideoWithIdentifier(identifier, overlay, root)
}
