/*
 * With id 0 it blocks the caller until setMapEnabled(true) finishes and returns Unit. Any other id
 * wraps the current isMapEnabled() value in a new Compose state, so callers must cast the Any
 * result.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences

class AxpEutbUIKtLambda22Action(
    private val preferences: OnboardingPreferences,
    private val id: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                runBlocking { preferences.setMapEnabled(true) }
                Unit
            }
            else -> {
                mutableStateOf(preferences.isMapEnabled())
            }
        }
    }
}
