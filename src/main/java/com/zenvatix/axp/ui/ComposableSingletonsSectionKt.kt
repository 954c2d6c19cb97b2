package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsSectionKt {
    /**
     * Shared by all callers. The integer is the group key recorded for this lambda.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            1656771078,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$19`,
        )
}
