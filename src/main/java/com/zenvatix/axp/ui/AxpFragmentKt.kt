/*
 * Wraps errorContentLambda13 as a composable lambda instance with a fixed key and tracking off.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal val axpFragmentLambda1 = composableLambdaInstance(995925911, false, errorContentLambda13)
