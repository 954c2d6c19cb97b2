package de.sydevik.teilhabeberatung.onboarding.db

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

class OnboardingPreferences(private val context: Context) {
    companion object {
        /**
         * The delegate keeps one DataStore per process for the "app" file. DataStore allows only
         * one active instance per file, so this must not be created per instance of the class.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app")
        /**
         * The string names are the keys stored on disk. Renaming one leaves values already saved
         * under the old name unread.
         */
        val ONBOARDING_STATUS_KEY = booleanPreferencesKey("onboardingStep")
        private val ONBOARDING_NOTIFICATIONS_KEY = booleanPreferencesKey("featureNotifications")
        val ONBOARDING_MAP_KEY = booleanPreferencesKey("featureMap")
        private val ONBOARDING_LOCATION_KEY = booleanPreferencesKey("featureLocation")
        val ONBOARDING_TRACKING_KEY = booleanPreferencesKey("featureTracking")
        val NOTIFICATIONS_WARNING_DISMISSED_KEY =
            booleanPreferencesKey("notificationsWarningDismissed")

    }

    fun completeStep(step: OnboardingStep) {
        // This returns before the write runs, so an isMapEnabled call made right after may still
        // see the old value.
        GlobalScope.launch {
            when (step) {
                OnboardingStep.PRIVACY -> {}
                OnboardingStep.MODE -> {}
                OnboardingStep.SHARE__FEATURES_EXPLANATION -> {}
                OnboardingStep.SHARE_NOTIFICATIONS_FEATURE_DESCRIPTION -> {}
                OnboardingStep.SHARE_NOTIFICATIONS_OVERVIEW -> {}
                OnboardingStep.SHARE_NOTIFICATIONS_PERMISSION -> {}
                OnboardingStep.SHARE_LOCATION_FEATURE_DESCRIPTION -> {}
                OnboardingStep.SHARE_LOCATION_PERMISSION -> {}
                OnboardingStep.SHARE_TRACKING_DESCRIPTION -> {}
                OnboardingStep.SHARE_FEATURES_OVERVIEW -> {}
                // Only the final step stores anything; every other step is a no-op.
                OnboardingStep.ONBOARDING_COMPLETED -> {
                    setMapEnabled(true)
                }
                OnboardingStep.SHARE__MAP_EXPLANATION -> {}
            }
        }
    }

    /**
     * Whether the user has enabled the map feature; false if not set
     */
    fun isMapEnabled(): Boolean {
        // This blocks the calling thread until the first value is read. An unset key reads as
        // false.
        return runBlocking {
            context.dataStore.data.map { preferences ->
                preferences[ONBOARDING_MAP_KEY]
            }.firstOrNull().let { it ?: false }
        }
    }

    /**
     * Whether the user has completed onboarding or not at all
     */
    fun isOnboardingCompleted(): Flow<Boolean?> {
        // Emits null until the key is written, then emits again on every change to the file.
        return context.dataStore.data.map { preferences ->
            preferences[ONBOARDING_STATUS_KEY]
        }
    }

    /**
     * Whether the user has enabled tracking; false if not set
     */
    fun isTrackingEnabled(): Boolean {
        // Unlike isMapEnabled, first() throws if the flow ends without emitting.
        return runBlocking {
            context.dataStore.data.map { preferences ->
                preferences[ONBOARDING_TRACKING_KEY]
            }.first().let { it ?: false }
        }
    }

    suspend fun setMapEnabled(setting: Boolean) {
        Timber.i("")
        // edit applies the change atomically and suspends until it has been written.
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_MAP_KEY] = setting
        }
    }

    private suspend fun enableMap() {

        setMapEnabled(true)

    }

    private suspend fun clearNotificationsWarning() {
        Timber.i("")
        // The key is removed rather than set to false, so readers see it as unset. Keys match by
        // name, so this is the same entry as NOTIFICATIONS_WARNING_DISMISSED_KEY.
        context.dataStore.edit { it.remove(booleanPreferencesKey("notificationsWarningDismissed")) }
    }


    private suspend fun setLocationEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_LOCATION_KEY] = setting
        }
    }

    private suspend fun setNotificationsEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_NOTIFICATIONS_KEY] = setting
        }
    }

    private suspend fun setTrackingEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_TRACKING_KEY] = setting
        }
    }
}
