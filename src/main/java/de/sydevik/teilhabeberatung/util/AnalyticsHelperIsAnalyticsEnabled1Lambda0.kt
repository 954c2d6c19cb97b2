package de.sydevik.teilhabeberatung.util

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class `AnalyticsHelper$isAnalyticsEnabled$1$$ExternalSyntheticLambda0`(
    val scope: ProducerScope<Boolean>,
    val instance: AnalyticsHelper
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Whichever key changed, the opt-out flag is read again and inverted. trySend drops the
        // value instead of suspending.
        val enabled = !instance.isAnalyticsDisabled
        scope.trySend(enabled)
    }
}
