/*
 * Wraps error content lambdas as eight module-internal composable lambda instances, each with its
 * own fixed key and tracking off. The first three wrap errorContentLambda11 and the other five
 * wrap errorContentLambda13.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal val contentPageLambda1 = composableLambdaInstance(206394922, false, errorContentLambda11)

internal val contentPageLambda2 = composableLambdaInstance(497926984, false, errorContentLambda11)

internal val contentPageLambda3 = composableLambdaInstance(-413805795, false, errorContentLambda11)

internal val contentPageLambda4 = composableLambdaInstance(1556939212, false, errorContentLambda13)

internal val contentPageLambda5 =
    composableLambdaInstance(-544711576, false, errorContentLambda13)

internal val contentPageLambda6 =
    composableLambdaInstance(-1467941095, false, errorContentLambda13)

internal val contentPageLambda7 =
    composableLambdaInstance(-1559948287, false, errorContentLambda13)

internal val contentPageLambda8 = composableLambdaInstance(440443644, false, errorContentLambda13)
