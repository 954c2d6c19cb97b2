package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * All seven vals wrap heroLambda1. Only their keys differ, and that keeps each a separate group.
 * Keys must not be reused.
 */
internal val axpUiLambda1 = composableLambdaInstance(-1815779100, false, heroLambda1)

internal val axpUiLambda2 = composableLambdaInstance(-1634045851, false, heroLambda1)

internal val axpUiLambda3 = composableLambdaInstance(-1452312602, false, heroLambda1)

internal val axpUiLambda4 = composableLambdaInstance(-1270579353, false, heroLambda1)

internal val axpUiLambda5 = composableLambdaInstance(-1088846104, false, heroLambda1)

internal val axpUiLambda6 = composableLambdaInstance(-907112855, false, heroLambda1)

internal val axpUiLambda7 = composableLambdaInstance(-725379606, false, heroLambda1)
