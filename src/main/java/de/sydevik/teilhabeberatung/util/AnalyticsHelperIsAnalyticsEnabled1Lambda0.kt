package de.sydevik.teilhabeberatung.util

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class `AnalyticsHelper$isAnalyticsEnabled$1$$ExternalSyntheticLambda0`(
    val scope: ProducerScope<Boolean>,
    val instance: AnalyticsHelper
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val prefs = instance.sharedPreferencesProvider.get()
        // Whichever key changed is read as a boolean, false if absent. trySend drops the value
        // instead of suspending.
        val enabled = prefs.getBoolean(key, false)
        scope.trySend(enabled)
    }
}
