package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The Compose runtime uses the integer as this lambda's group key. It must stay fixed and unique,
 * and the block is heroLambda1.
 */
internal val accordionLambda1 = composableLambdaInstance(-452666944, false, heroLambda1)
