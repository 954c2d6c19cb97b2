/*
 * Wraps errorContentLambda11 three times as module-internal composable lambda instances, each with
 * its own fixed key and tracking off.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal val errorLambda1 = composableLambdaInstance(-532651182, false, errorContentLambda11)

internal val errorLambda2 = composableLambdaInstance(906226691, false, errorContentLambda11)

internal val errorLambda3 = composableLambdaInstance(-791203951, false, errorContentLambda11)
