/*
 * Holds private suspend callbacks: one writes a fixed warning through Timber when a flow fails,
 * and three others accept a press offset or a float and do nothing.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * The error argument is neither logged nor rethrown; only the fixed message reaches Timber.
 */
private suspend fun FlowCollector<*>.handleMeetingFlowError(error: Throwable) {
    Timber.w("Failed to fetch specific feature state flow")
}

// Intentionally does nothing
private suspend fun CoroutineScope.handleMeetingPressOffset(offset: Offset) {
}

// Intentionally does nothing
private suspend fun CoroutineScope.handleMeetingScaleFloat(value: Float) {
}

// Intentionally does nothing
private suspend fun PressGestureScope.handleMeetingPressOffsetGesture(offset: Offset) {
}
