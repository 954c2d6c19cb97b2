/*
 * Packs several small callbacks into one function type: classId picks the branch in invoke, which
 * casts the argument to the type that branch needs. Ids 1 and 2 hand off to the typed overload and
 * return its string key or null, while the other ids act on the argument and return Unit. The
 * companion holds one shared instance per named id.
 */
package de.sydevik.teilhabeberatung.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.navigation.PopUpToBuilder
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpTeaser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.sydevik.teilhabeberatung.databinding.FragmentContainerAppointmentBinding
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment
import timber.log.Timber

/** Single-argument lambdas sharing one class; [classId] selects the behaviour. */
class SnackbarActionLambda(@JvmField val classId: Int) : (Any?) -> Any? {

  override fun invoke(o: Any?): Any? {
    when (classId) {
      0 -> {
        o as View
      }
      // Ids 1 and 2 return the overload's key instead of Unit.
      1 -> return invoke(o as AxpContentElement)
      2 -> return invoke(o as AxpContentElement)
      3 -> {
        o as YouTubePlayerView
      }
      4 -> (o as SemanticsPropertyReceiver).heading()
      5 -> {
        val binding = o as FragmentContainerAppointmentBinding
        binding.appointmentContainer.getFragment<MeetingFragment>()
      }
      6 -> (o as PopUpToBuilder).saveState = true
      else -> Timber.w(o as Throwable)
    }
    return Unit
  }

  /**
   * Id 1 matches teasers styled INFOBOX, and any other id matches NOTIFICATIONS_WARNING; for
   * example, an AxpTeaser styled INFOBOX gives teaser.infobox under id 1 but null under id 2.
   */
  fun invoke(element: AxpContentElement): String? {
    return when (classId) {
      1 -> if (element is AxpTeaser && element.style == "INFOBOX") {
        "teaser.infobox"
      } else {
        null
      }
      else -> if (element is AxpTeaser && element.style == "NOTIFICATIONS_WARNING") {
        "teaser.notifications_warning"
      } else {
        null
      }
    }
  }

  companion object {
    @JvmField val INFOBOX_TYPE = SnackbarActionLambda(1)
    @JvmField val NOTIFICATIONS_WARNING_TYPE = SnackbarActionLambda(2)
    @JvmField val YOUTUBE_PLAYER_NO_OP = SnackbarActionLambda(3)
    @JvmField val HEADING_SEMANTICS = SnackbarActionLambda(4)
    @JvmField val APPOINTMENT_BINDING = SnackbarActionLambda(5)
    @JvmField val POP_UP_TO_SAVE_STATE = SnackbarActionLambda(6)
    /**
     * Id 7 has no branch of its own, so it falls to the else branch, which logs the argument as a
     * Throwable warning.
     */
    @JvmField val LOG_ERROR = SnackbarActionLambda(7)
  }
}
