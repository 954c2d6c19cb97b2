package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsTeasersKt {
    /**
     * lambda_1 is assigned before the init block runs, because Kotlin initialises members in
     * textual order.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            -1669701986,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$10`,
        )

    /**
     * These three instances are built after lambda_1 but before lambda_12 and lambda_13.
     */
    init {
        // Created but never stored.
        composableLambdaInstance(
            1817474888,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$12`,
        )
        composableLambdaInstance(
            -1689929367,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$13`,
        )
        composableLambdaInstance(
            664307475,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$11`,
        )
    }

    /**
     * lambda_12 and lambda_13 reuse the hero singleton instance class under their own keys.
     */
    @JvmField
    public val lambda_12: ComposableLambda =
        composableLambdaInstance(
            -1538431649,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$21`,
        )

    @JvmField
    public val lambda_13: ComposableLambda =
        composableLambdaInstance(
            212959190,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$22`,
        )
}
