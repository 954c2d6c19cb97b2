/*
 * Supplies a false Boolean state whose neverEqualPolicy makes every write count as a change, even
 * a write of the same value.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

private object MapEnabledStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false, neverEqualPolicy())
}
