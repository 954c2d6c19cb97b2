/*
 * Holds fallback factories: fresh Boolean MutableState holders and a no-op lambda, plus throwing
 * lambdas that fail at once when a required dependency has no provided value.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Default factories used by MapTab for remembered states and composition locals
object MapTabDefault {
    /**
     * Each call builds a new state, so two callers never share one instance.
     */
    val falseState: () -> MutableState<Boolean> = { mutableStateOf(false) }
    val trueState: () -> MutableState<Boolean> = { mutableStateOf(true) }
    val noOp: () -> Unit = { Unit }
    val otherFalseState: () -> MutableState<Boolean> = { mutableStateOf(false) }
    /**
     * The Nothing return type lets these lambdas stand in wherever any type is expected.
     */
    val noAnalyticsHelper: () -> Nothing = { throw IllegalStateException("No AnalyticsHelper found!") }
    val noConsultingManager: () -> Nothing = { throw IllegalStateException("No ConsultingManager found!") }
    val noNavController: () -> Nothing = { throw IllegalStateException("No NavController found!") }
    val noOnboardingPreferences: () -> Nothing = {
        throw IllegalStateException("No OnboardingPreferences found!")
    }
    val otherTrueState: () -> MutableState<Boolean> = { mutableStateOf(true) }
}
