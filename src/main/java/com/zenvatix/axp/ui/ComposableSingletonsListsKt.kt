package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsListsKt {
    /**
     * Created once when the object is first accessed, so every caller shares this instance.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            -757387873,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$18`,
        )

    /**
     * This runs during object initialisation, after lambda_1 has been assigned.
     */
    init {
        // Created but never stored.
        composableLambdaInstance(
            245120533,
            false,
            `ErrorKt$ErrorContent$2$2$1$1$1`.`INSTANCE$13`,
        )
    }
}
