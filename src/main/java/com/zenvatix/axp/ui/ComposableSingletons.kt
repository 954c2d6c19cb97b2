@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenvatix.axp.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared composable lambda instances used by the text elements
object `ComposableSingletons$TextKt` {
    /**
     * JvmField exposes each lambda as a plain static field, so every caller reads the same shared
     * instance instead of creating one.
     */
    @JvmField
    val lambda_1 = ComposableLambdaImpl(-919164868, false, `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$23`)

    @JvmField
    val lambda_2 = ComposableLambdaImpl(1884004197, false, `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$24`)

    @JvmField
    val lambda_3 = ComposableLambdaImpl(-760826300, false, `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$25`)

    @JvmField
    val lambda_4 = ComposableLambdaImpl(889310499, false, `ComposableSingletons$HeroKt$lambda_1$1`.`INSTANCE$26`)
}
