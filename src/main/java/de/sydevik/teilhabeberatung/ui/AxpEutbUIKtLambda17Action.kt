/*
 * Runs a button's click behaviour, and the Compose button content supplies instances of it as
 * onClick handlers. With id 0 it offers the button's url as plain text through the system share
 * chooser, titled with the button text. Any other id queues a download of that url through the
 * system download manager. Both branches do nothing unless navigationEvent() returns non-null. The
 * same object is cast to both NavigationElement and AxpButton, so it must be both or a
 * ClassCastException is thrown.
 */
package de.sydevik.teilhabeberatung.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

import androidx.core.app.ShareCompat

import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.NavigationElement
import com.zenvatix.axp.ui.navigationEvent

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

// Basic-auth credentials sent along with file downloads
private const val DOWNLOAD_AUTH_USERNAME = "<username>"
private const val DOWNLOAD_AUTH_PASSWORD = "<password>"

/**
 * The button is held as Any and cast on each use, and id 0 shares while every other value
 * downloads.
 */
class AxpEutbUIKtLambda17Action(
    private val button: Any,
    private val context: Context,
    private val id: Int
) : () -> Unit {

    @OptIn(ExperimentalEncodingApi::class)
    override fun invoke() {
        when (id) {
            0 -> {
                // Face the link as a share link
                if ((button as NavigationElement).navigationEvent() != null) {
                    val href = (button as AxpButton).url
                    val label = (button as AxpButton).text
                    ShareCompat.IntentBuilder(context)
                        .setType("text/plain")
                        .setText(href)
                        .setChooserTitle(label)
                        .startChooser()
                }
            }
            else -> {
                // Face the link as a download link
                if ((button as NavigationElement).navigationEvent() != null) {
                    val dm =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    val href = (button as AxpButton).url
                    val label = (button as AxpButton).text

                    val req = DownloadManager.Request(Uri.parse(href))
                    // The button text serves as both the title and the description of the download
                    // entry.
                    req.setTitle(label)
                    req.setDescription(label)

                    // The Authorization header is added only when the username is not blank, and
                    // its value is "Basic " followed by the Base64 of the UTF-8 bytes of
                    // "username:password".
                    if (DOWNLOAD_AUTH_USERNAME.isNotBlank()) {
                        req.addRequestHeader(
                            "Authorization",
                            "Basic " + Base64.encode(
                                "$DOWNLOAD_AUTH_USERNAME:$DOWNLOAD_AUTH_PASSWORD".encodeToByteArray()
                            )
                        )
                    }
                    req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                    // The download id returned by enqueue is discarded, and the transfer then runs
                    // in the system service after invoke returns.
                    dm.enqueue(req)
                }
            }
        }
    }
}
