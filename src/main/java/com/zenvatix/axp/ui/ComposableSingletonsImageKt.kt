package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
public object ComposableSingletonsImageKt {
    /**
     * lambda_1 to lambda_4 wrap variants 0 to 3: loading, error, loading, error.
     */
    @JvmField
    public val lambda_1: ComposableLambda =
        composableLambdaInstance(
            -961582402,
            false,
            ComposableSingletonsImageKtLambda11.INSTANCE,
        )

    @JvmField
    public val lambda_2: ComposableLambda =
        composableLambdaInstance(
            1035544692,
            false,
            ComposableSingletonsImageKtLambda11.INSTANCE0,
        )

    @JvmField
    public val lambda_3: ComposableLambda =
        composableLambdaInstance(
            1877566470,
            false,
            ComposableSingletonsImageKtLambda11.INSTANCE1,
        )

    @JvmField
    public val lambda_4: ComposableLambda =
        composableLambdaInstance(
            -359459012,
            false,
            ComposableSingletonsImageKtLambda11.INSTANCE2,
        )

    /**
     * lambda_5 and lambda_6 reuse instances from the class that also backs the hero singleton.
     */
    @JvmField
    public val lambda_5: ComposableLambda =
        composableLambdaInstance(
            1420921178,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$16`,
        )

    @JvmField
    public val lambda_6: ComposableLambda =
        composableLambdaInstance(
            -1973069245,
            false,
            `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$17`,
        )
}
