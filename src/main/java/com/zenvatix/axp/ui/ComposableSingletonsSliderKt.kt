package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsSliderKt {
    /**
     * Shared instance from the hero singleton class. It is created on first access to this object.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            -873343108,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$20`,
        )

    /**
     * lambda_2 to lambda_4 share an instance class with the teaser singletons, each with its own
     * key.
     */
    @JvmField
    public val lambda_2: ComposableLambda =
        composableLambdaInstance(
            -1468046615,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$7`,
        )

    @JvmField
    public val lambda_3: ComposableLambda =
        composableLambdaInstance(
            -335663342,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$8`,
        )

    @JvmField
    public val lambda_4: ComposableLambda =
        composableLambdaInstance(
            -790433154,
            false,
            `ErrorKt$ErrorContent$2$2$1$3`.`INSTANCE$9`,
        )

    init {
        // Created but never stored.
        composableLambdaInstance(
            -221133170,
            false,
            `ErrorKt$ErrorContent$2$2$1$1$1`.`INSTANCE$14`,
        )
    }
}
