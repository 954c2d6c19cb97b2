/*
 * Turns each incoming push message into a high-priority notification that opens SplashActivity
 * carrying the message's "url" data value, then starts a background content refresh through the
 * injected Axp. onMessageReceived logs the data payload, reads title and body from the message's
 * notification part, builds the tap intent, posts the notification and launches
 * axp.refreshRelevantContent in GlobalScope without waiting for it. onNewToken only logs that a
 * token arrived.
 */
package de.sydevik.teilhabeberatung.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.zenvatix.axp.Axp
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.SplashActivity
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var axp: Axp;

    override fun onMessageReceived(remoteMsg: RemoteMessage) {

        Timber.w("onMessageReceived")
        for (key in remoteMsg.data.keys) {
            Timber.d("$key = ${remoteMsg.data[key]}")
        }
        val sender = remoteMsg.from

        val title = remoteMsg.notification?.title

        val body = remoteMsg.notification?.body

        // A leading slash is dropped, so "/news/1" becomes "news/1"; without a "url" key the extra
        // is put as null.
        val destinationLink = remoteMsg.data["url"]?.removePrefix("/")
        val type = remoteMsg.data["type"]

        Timber.i("Push from $sender, type: $type, url: $destinationLink")
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            putExtra("url", destinationLink)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse the same PendingIntent
        // and overwrite its url extra, and FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(resources.getColor(R.color.notification_background))
            .setSound(soundUri)
            .setContentText(body)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed at 0, so a new push replaces a notification still shown instead of
        // adding another.
        mNotificationManager.notify(0, notificationBuilder.build())

        // onMessageReceived returns right after launching this, so the refresh runs on after the
        // notification is already visible.
        GlobalScope.launch {
            axp.refreshRelevantContent()
        }

    }


    override fun onNewToken(token: String) {
        // The token itself is not written to the log
        Timber.d("[FCM] New Token received")
    }

}
