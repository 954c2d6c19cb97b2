/*
 * Gates Firebase Analytics logging on two checks made at each call: the opt-out flag
 * is_analytics_disabled in SharedPreferences must be false, and the onboarding preference must
 * allow tracking. Events go out as an interaction event whose bundle key is the event name, and
 * screens go out as screen_view. isAnalyticsEnabled streams later changes of the opt-out flag
 * alone.
 */
package de.sydevik.teilhabeberatung.util

import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import io.reactivex.Observable
import javax.inject.Provider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class AnalyticsHelper constructor(
    val firebaseAnalytics: FirebaseAnalytics,
    val sharedPreferencesProvider: Provider<SharedPreferences>,
    val appSchedulers: AndroidAppSchedulers,
    val onboardingPreferences: OnboardingPreferences
) {

    /**
     * Fetched from the provider on every access rather than kept in a field.
     */
    val sharedPreferences: SharedPreferences
        get() = sharedPreferencesProvider.get()

    /** Set by the opt-out switch on the privacy page (AnalyticsOptOutSaver). */
    val isAnalyticsDisabled: Boolean
        get() = sharedPreferences.getBoolean("is_analytics_disabled", false)

    /**
     * Only switches Firebase collection. The opt-out preference and the onboarding check in
     * trackEvent and trackScreen are untouched.
     */
    fun enableTracking(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /** Emits once whether events are sent: tracking chosen in the onboarding and not opted out. */
    fun isTrackingEnabled(): Observable<Boolean> =
        Observable.fromCallable { !isAnalyticsDisabled && onboardingPreferences.isTrackingEnabled() }

    fun trackEvent(event: String, trackedContent: String? = null) {
        if (!isAnalyticsDisabled && onboardingPreferences.isTrackingEnabled()) {
            // Without content, the event name stands in, cut to 100 characters before trimming.
            // For example, trackEvent("open_map") sends the bundle open_map=open_map.
            val content = if (trackedContent.isNullOrEmpty()) event.take(100).trim() else trackedContent
            val bundle = Bundle().apply {
                putString(event, content)
            }
            Timber.i("Send event $event $content $bundle")
            firebaseAnalytics.logEvent("interaction", bundle)
        }
    }

    /** A screen_view, under the same conditions as [trackEvent]. */
    fun trackScreen(screenClass: String?, screenName: String) {
        if (!isAnalyticsDisabled && onboardingPreferences.isTrackingEnabled()) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                screenClass?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * Emits nothing at subscription, only after a preference changes, and then for any key. The
     * onboarding preference is not part of the value. The listener is removed when the collector
     * cancels.
     */
    fun isAnalyticsEnabled(): Flow<Boolean> = callbackFlow {
        val listener = `AnalyticsHelper$isAnalyticsEnabled$1$$ExternalSyntheticLambda0`(this, this@AnalyticsHelper)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
