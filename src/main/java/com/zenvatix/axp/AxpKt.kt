/*
 * Turns the parsed JSON model into the content tree that pages display. toPage switches on the
 * page type and passes the hero, search, actions and items to toContentElement. That function
 * switches on each element's type string, recurses into child lists and attaches shared metadata
 * built by toAxpData. Alias and numeric aspect ratios are both resolved by convertValue before
 * they reach teasers and images. The functions keep no state, so they can be called in any order.
 */
package com.zenvatix.axp

import com.zenvatix.axp.data.AspectRatio
import com.zenvatix.axp.data.AxpJsonBodyElement
import com.zenvatix.axp.data.AxpJsonPage

// Logging is disabled.
fun log(message: String) {
}

/**
 * Alias names must match exactly, so Alias("SPREAD") gives 2.0 while "spread" or any other
 * unlisted name gives null. The element mappers store that null as a missing image aspect ratio. A
 * Numeric ratio is returned unchanged, so Numeric(1.33) gives 1.33.
 */
fun convertValue(ratio: AspectRatio): Double? = when (ratio) {
    is AspectRatio.Alias -> when (ratio.name) {
        "LANDSCAPE" -> 1.5
        "PORTRAIT" -> 0.75
        "SPREAD" -> 2.0
        "SQUARE" -> 1.0
        else -> null
    }
    is AspectRatio.Numeric -> ratio.ratioValue
}

/**
 * Every element built in toContentElement gets its metadata here. Tags become one string joined
 * with the default ", " separator, so ["news", "sport"] becomes "news, sport", and null tags stay
 * null. The contains overrides then search this joined string through axpData.tags.
 */
fun AxpJsonBodyElement.toAxpData() = AxpData(
    remoteId = id,
    tags = tags?.joinToString(),
    accessibilityHint = accessibilityHint,
    analytics = analytics,
    properties = properties
)

/**
 * Unknown types give null, and parents drop them through mapNotNull. Children of the wrong type
 * are silently dropped by the as? casts. inAppBrowser defaults to false and isSearchable to true.
 */
fun AxpJsonBodyElement.toContentElement(): AxpContentElement? = when (type) {
    "TEASER" ->
        AxpTeaser(
            style = style,
            title = title,
            subtitle = subtitle,
            text = text,
            imageUrl = imageSrc,
            imageAspectRatio = aspectRatio?.let { convertValue(it) },
            actions = actions.mapNotNull { it.toContentElement() as? AxpButton },
            url = url,
            inAppBrowser = inAppBrowser ?: false,
            axpData = toAxpData(),
            isFilterable = isSearchable ?: true
        )
    "SECTION" ->
        AxpSection(
            style = style,
            header = header,
            footer = footer,
            items = items.mapNotNullTo(ArrayList()) { it.toContentElement() },
            axpData = toAxpData()
        )
    "RICHTEXT" ->
        AxpRichText(
            text = text ?: "",
            style = style,
            mediaType = mediaType,
            axpData = toAxpData()
        )
    "HERO" ->
        AxpHero(
            imageUrl = imageSrc,
            title = title,
            subtitle = subtitle,
            text = text,
            url = url,
            inAppBrowser = inAppBrowser ?: false,
            axpData = toAxpData()
        )
    "LIST" ->
        AxpList(
            style = style,
            items = items.mapNotNullTo(ArrayList()) { it.toContentElement() },
            axpData = toAxpData()
        )
    "TEXT" ->
        AxpContentText(
            text = text,
            style = style,
            axpData = toAxpData()
        )
    "IMAGE" ->
        AxpContentImage(
            style = if (alignment == "RIGHT") "SMALL" else style,
            imageUrl = imageSrc,
            subtitle = subtitle ?: caption,
            aspectRatio = aspectRatio?.let { convertValue(it) },
            url = url,
            inAppBrowser = inAppBrowser ?: false,
            axpData = toAxpData(),
            navigationType = navigationType,
            navigationStyle = navigationStyle,
            isFilterable = isSearchable ?: true
        )
    "TITLE" ->
        AxpContentHeadline(
            text = text,
            style = style,
            axpData = toAxpData()
        )
    "ACCORDION" ->
        AxpAccordion(
            style = style,
            autoCollapse = autoCollapse ?: false,
            autoFirst = autoFirst ?: false,
            items = items.mapNotNull { it.toContentElement() as? AxpAccordionPanel },
            axpData = toAxpData()
        )
    "PANEL" ->
        AxpAccordionPanel(
            title = title,
            items = items.mapNotNull { it.toContentElement() },
            axpData = toAxpData()
        )
    "SLIDER" ->
        AxpSlider(
            title = title,
            style = style,
            action = (action ?: actions.firstOrNull())?.toContentElement() as? AxpButton,
            items = items.mapNotNull { it.toContentElement() },
            axpData = toAxpData()
        )
    "BUTTON" ->
        AxpButton(
            style = style,
            text = text,
            icon = icon,
            url = url,
            inAppBrowser = inAppBrowser ?: false,
            axpData = toAxpData(),
            navigationType = navigationType,
            navigationStyle = navigationStyle
        )
    "SEARCH" ->
        AxpSearch(placeholder, url, toAxpData())
    else -> null
}

/**
 * Builds the page [name] from its JSON: CONTENT pages keep hero, search, actions and elements,
 * WEB pages only their actions. Any other type throws IllegalStateException.
 */
fun AxpJsonPage.toPage(name: String): AxpPage = when (type) {
    "CONTENT" -> AxpContentPage(
        name = name,
        title = title,
        type = type,
        analytics = analytics,
        style = style,
        url = url,
        hero = hero?.toContentElement() as? AxpHero,
        search = search?.toContentElement() as? AxpSearch,
        actions = actions.mapNotNull { it.toContentElement() as? NavigationElement },
        contentElements = items.mapNotNullTo(mutableListOf()) { it.toContentElement() }
    )
    "WEB" -> AxpWebPage(name, type, title, analytics, style, url, ArrayList(actions.mapNotNull { it.toContentElement() as? AxpButton }))
    else -> error("Unknown content page type $type")
}
