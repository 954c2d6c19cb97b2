/*
 * Wraps errorContentLambda11 as a composable lambda instance with a fixed key and tracking off.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal val axpThemingLambda1 = composableLambdaInstance(1184453133, false, errorContentLambda11)
