/*
 * Wraps error content lambdas as seven composable lambda instances, each with its own fixed key
 * and tracking off. The first five and the seventh wrap errorContentLambda11, and the sixth wraps
 * errorContentLambda13. Only the first and third can be seen outside this file.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal val axpNavUiLambda1 = composableLambdaInstance(-1151968510, false, errorContentLambda11)

private val axpNavUiLambda2 = composableLambdaInstance(-1721290734, false, errorContentLambda11)

internal val axpNavUiLambda3 = composableLambdaInstance(828681714, false, errorContentLambda11)

private val axpNavUiLambda4 = composableLambdaInstance(258623172, false, errorContentLambda11)

private val axpNavUiLambda5 = composableLambdaInstance(-724370205, false, errorContentLambda11)

private val axpNavUiLambda6 = composableLambdaInstance(880070846, false, errorContentLambda13)

private val axpNavUiLambda7 =
    composableLambdaInstance(-1803439107, false, errorContentLambda11)
