/*
 * Builds callbacks bound to an AnalyticsHelper: one turns analytics collection on or off, the
 * other logs a screen view by name with no screen class.
 */
package de.sydevik.teilhabeberatung.dagger

import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import timber.log.Timber

object AnalyticsTracker {
    fun onAnalyticsEnabled(
        analyticsHelper: AnalyticsHelper
    ): (Boolean) -> Unit = { isEnabled ->
        Timber.d("onAnalyticsEnabled($isEnabled)")
        analyticsHelper.firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
    }

    fun onTrackScreen(
        analyticsHelper: AnalyticsHelper
    ): (String) -> Unit = { screenName ->
        Timber.d("Tracking screen_view: $screenName")
        analyticsHelper.trackScreen(screenClass = null, screenName = screenName)
    }
}
