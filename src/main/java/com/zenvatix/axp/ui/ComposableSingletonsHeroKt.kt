package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsHeroKt {
    /**
     * The integer is the group key for this shared lambda, and false marks it as not tracked.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            -1825660068,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.INSTANCE,
        )
}
