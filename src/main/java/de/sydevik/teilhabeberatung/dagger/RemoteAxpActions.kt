/*
 * Builds Context-bound callbacks for system settings, notification state and navigation; each
 * lambda captures the given Context and acts only when it is invoked.
 */
package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import unnamed.createNavController

object RemoteAxpActions {
    fun onOpenSettings(context: Context): () -> Unit = {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // The package URI points the details screen at this app.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    fun onArePushNotificationsEnabled(
        context: Context
    ): () -> Boolean = { NotificationManagerCompat.from(context).areNotificationsEnabled() }

    fun onOpenNotificationSettings(context: Context): () -> Unit = {
        Intent(
            Settings.ACTION_APP_NOTIFICATION_SETTINGS
        )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .also(context::startActivity)
    }

    /**
     * Each call creates a fresh NavController and, unlike RemoteAxpHandler's variant, restores no
     * saved state.
     */
    fun onGetNavController(context: Context): () -> NavController = {
        createNavController(context)
    }
}
