package com.zenvatix.axp.ui

import com.zenvatix.axp.AxpList
import unnamed.VideoLambda18

val listElementMappings: ElementToComposeIdMapper = { VideoLambda18(26)(it) as String? }

@Suppress("unused")
public object ComposableSingletonsListsKt {
    /** "list": each item composed beside its bullet; an "ORDERED" style numbers the items. */
    @JvmField
    public val lambda_1: ElementComposition = { modifier, param, _ ->
        val list = param as AxpList
        val type = if (list.style.equals("ORDERED", ignoreCase = true)) ListBulletType.ORDERED else ListBulletType.UNORDERED
        Listing(modifier = modifier, type = type) {
            list.items.forEach { AxpUI.compose(it) }
        }
    }
}
