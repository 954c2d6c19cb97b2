package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * All seven vals wrap heroLambda1, each under its own Compose group key. Keys must stay fixed and
 * never repeat.
 */
internal val buttonLambda1 = composableLambdaInstance(1482031324, false, heroLambda1)

internal val buttonLambda2 = composableLambdaInstance(-262587515, false, heroLambda1)

internal val buttonLambda3 = composableLambdaInstance(-276837660, false, heroLambda1)

internal val buttonLambda4 = composableLambdaInstance(-291087805, false, heroLambda1)

internal val buttonLambda5 = composableLambdaInstance(-305337950, false, heroLambda1)

internal val buttonLambda6 = composableLambdaInstance(-319588095, false, heroLambda1)

internal val buttonLambda7 = composableLambdaInstance(-333838240, false, heroLambda1)
