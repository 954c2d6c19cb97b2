/*
 * Calls ContentHero again with the eight captured values, passing the captured flags through
 * updateChangedFlags.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import io.ktor.http.ContentHero

class HeroKtLambda3(val title: String, val imageUrl: String?, val intro: String?, val blurHash: String?, val onClick: (() -> Unit)?, val heroOpacity: Float, val parallaxOffset: Float, val changed: Int) : Function2<ComposerImpl, Int, Unit> {
    override operator fun invoke(composer: ComposerImpl, flags: Int) {
        // Or-ing in 1 sets the lowest bit before the update; for example, 0x10 becomes 0x11.
        ContentHero(title, imageUrl, intro, blurHash, onClick, heroOpacity, parallaxOffset, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
    }
}
