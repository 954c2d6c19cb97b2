package com.zenvatix.axp.ui

import com.zenvatix.axp.AxpHero
import unnamed.VideoLambda18

val heroElementMappings: ElementToComposeIdMapper = { VideoLambda18(24)(it) as String? }

@Suppress("unused")
public object ComposableSingletonsHeroKt {
    /** "hero.default": a click sends the hero's navigation event, if it has a url. */
    @JvmField
    public val lambda_1: ElementComposition = { _, param, _ ->
        val hero = param as AxpHero
        val onEvent = LocalEventHandler.current
        val event = hero.navigationEvent()
        ContentHero(hero, event?.let { { onEvent(it) } }, 0f, 0f)
    }
}
