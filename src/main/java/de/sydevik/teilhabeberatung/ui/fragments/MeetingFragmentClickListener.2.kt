package de.sydevik.teilhabeberatung.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Which arguments are expected depends on classId. A mismatched combination fails with
 * ClassCastException only when the view is clicked.
 */
class MeetingFragmentClickListener(
    private val target: Any,
    private val source: Any,
    private val payload: Any,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (classId) {
            // For 0 and 1, payload is the base Uri. appendEncodedPath adds the string resource
            // without escaping, so the resource must already be URL-encoded.
            0 -> {
                (target as CustomTabsIntent)
                    .launchUrl(
                        (source as MeetingFragment).requireContext(),
                        (payload as Uri).buildUpon()
                            .appendEncodedPath(source.getString(R.string.url_path_video_technical_info)).build()
                    )
            }
            1 -> {
                (target as CustomTabsIntent)
                    .launchUrl(
                        (source as MeetingFragment).requireContext(),
                        (payload as Uri).buildUpon()
                            .appendEncodedPath(source.getString(R.string.url_path_video_privacy)).build()
                    )
            }
            else -> {
                // The element must hold a non-null String at click time, or the cast below throws.
                val controller = target as ConsultingDetailController
                val consultingCenter = source as ConsultingCenter
                // The address is captured by reference and read when the share button is clicked
                val formattedAddress = (payload as Ref.ObjectRef<*>).element as String
                // Tracked before the chooser opens, so a share with no matching app still counts.
                controller.analyticsHelper.trackEvent("beratung_teilen", null)

                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                // Null center fields become empty strings. trimMargin strips each line's
                // indentation up to and including the '|'.
                val sharingText =
                    """${controller.getString(R.string.sharing_consulting_center)} ${consultingCenter.title ?: ""}
                            |$formattedAddress ${controller.getString(R.string.sharing_phone)} ${consultingCenter.phoneNumber ?: ""}
                            |${controller.getString(R.string.sharing_email)} ${consultingCenter.mail ?: ""}
                            |${controller.getString(R.string.sharing_website)} ${consultingCenter.website ?: ""}
                            |
                            |${controller.getString(R.string.sharing_download_info)}
                            |
                            |${controller.getString(R.string.sharing_app_store_link)}
                            |${controller.getString(R.string.sharing_playstore_link)}

        """.trimMargin()

                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, consultingCenter.title ?: "")
                try {
                    controller.context.startActivity(
                        Intent.createChooser(sharingIntent, controller.getString(R.string.share_to))
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the intent, the failure is only logged and the
                    // user sees nothing.
                    Timber.e(e.message)
                }
            }
        }
    }

}
