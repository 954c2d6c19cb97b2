/*
 * Wraps the Compose animation spec constructors so callers get project defaults: a spring with no
 * bounce and medium stiffness, and a 300 ms tween with fast-out-slow-in easing.
 */
package de.sydevik.teilhabeberatung.util

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

/**
 * A null visibility threshold is passed through unchanged to SpringSpec.
 */
fun <T> spring(
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMedium,
    visibilityThreshold: T? = null
): SpringSpec<T> = SpringSpec(dampingRatio, stiffness, visibilityThreshold)

/**
 * The animation starts after delayMillis and runs durationMillis, so the defaults give 300 ms with
 * no wait.
 */
fun <T> tween(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing
): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
