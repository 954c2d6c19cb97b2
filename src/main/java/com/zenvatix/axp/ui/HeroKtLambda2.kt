/*
 * Sets the hero image layer's alpha from heroOpacity and shifts it down by parallaxOffset.
 */
package com.zenvatix.axp.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class HeroKtLambda2(val heroOpacity: Float, val parallaxOffset: Float) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(scope: GraphicsLayerScope) {
        // Alpha falls twice as fast as heroOpacity rises: 0 gives 1, 0.25 gives 0.5, and 0.5 gives
        // 0.
        scope.alpha = 1 - heroOpacity * 2f
        scope.translationY = parallaxOffset
    }
}
