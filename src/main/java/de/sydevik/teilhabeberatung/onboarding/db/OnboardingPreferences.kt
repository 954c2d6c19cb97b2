package de.sydevik.teilhabeberatung.onboarding.db

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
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
        val ONBOARDING_STATUS_KEY = stringPreferencesKey("onboardingStep")
        val ONBOARDING_NOTIFICATIONS_KEY = booleanPreferencesKey("featureNotifications")
        val ONBOARDING_MAP_KEY = booleanPreferencesKey("featureMap")
        private val ONBOARDING_LOCATION_KEY = booleanPreferencesKey("featureLocation")
        val ONBOARDING_TRACKING_KEY = booleanPreferencesKey("featureTracking")
        val NOTIFICATIONS_WARNING_DISMISSED_KEY =
            booleanPreferencesKey("notificationsWarningDismissed")

    }

    /** The pages in pager order; "onboardingStep" holds the name of the one to show next. */
    enum class OnboardingStep { NOTIFICATIONS, MAP, LOCATION, TRACKING, PRIVACY, COMPLETED }

    /** Emits true once the last step is done; MainActivity is then started directly. */
    val onboardingFinished: Flow<Boolean> = isOnboardingCompleted()

    /**
     * Stores the step after [step]; after PRIVACY that is COMPLETED.
     */
    suspend fun completeStep(step: OnboardingStep) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_STATUS_KEY] = OnboardingStep.entries[step.ordinal + 1].name
        }
    }

    /** Stores the first step when no step is stored yet, so a started onboarding is recorded. */
    suspend fun setOnboardingShown() {
        context.dataStore.edit { preferences ->
            if (preferences[ONBOARDING_STATUS_KEY] == null) {
                preferences[ONBOARDING_STATUS_KEY] = OnboardingStep.NOTIFICATIONS.name
            }
        }
    }

    fun readMapEnabled(): Flow<Boolean> =
        context.dataStore.data.map { preferences -> preferences[ONBOARDING_MAP_KEY] ?: false }

    /** The stored notification-warning and notification flags; null while unset. */
    fun readNotificationsWarningDismissed(): Flow<Boolean?> =
        context.dataStore.data.map { preferences -> preferences[NOTIFICATIONS_WARNING_DISMISSED_KEY] }

    fun readNotificationsEnabled(): Flow<Boolean?> =
        context.dataStore.data.map { preferences -> preferences[ONBOARDING_NOTIFICATIONS_KEY] }

    /** Dismisses the notification warning: it stays hidden until the flag is cleared. */
    fun onPushNoticeNotSet() {
        runBlocking { context.dataStore.edit { it[NOTIFICATIONS_WARNING_DISMISSED_KEY] = true } }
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
    fun isOnboardingCompleted(): Flow<Boolean> {
        // Emits false until the last step is stored, then emits again on every change to the file.
        return context.dataStore.data.map { preferences ->
            preferences[ONBOARDING_STATUS_KEY] == OnboardingStep.COMPLETED.name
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


    suspend fun setLocationEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_LOCATION_KEY] = setting
        }
    }

    suspend fun setNotificationsEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_NOTIFICATIONS_KEY] = setting
        }
    }

    suspend fun setTrackingEnabled(setting: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[ONBOARDING_TRACKING_KEY] = setting
        }
    }
}
