package com.zenvatix.axp.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.zenvatix.axp.AxpHero
import io.ktor.http.ContentHero

/**
 * Restartable wrapper that recomposes ContentHero with the hero-based arguments captured when the
 * call first ran.
 */
class HeroKtLambda1(val hero: AxpHero, val onClick: (() -> Unit)?, val heroOpacity: Float, val parallaxOffset: Float, val changed: Int) : Function2<ComposerImpl, Int, Unit> {
    override operator fun invoke(composer: ComposerImpl, flags: Int) {
        // Setting bit 0 of the changed flags marks this restarted call as forced.
        ContentHero(hero, onClick, heroOpacity, parallaxOffset, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
    }
}
