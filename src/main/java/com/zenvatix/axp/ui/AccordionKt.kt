package com.zenvatix.axp.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.zenvatix.axp.AxpAccordion
import unnamed.VideoLambda18

val accordionElementMappings: ElementToComposeIdMapper = { VideoLambda18(14)(it) as String? }

/**
 * "accordion": one section per panel. autoCollapse keeps at most one panel open, autoFirst opens
 * the first panel at start.
 */
val accordionLambda1: ElementComposition = { modifier, param, _ ->
    val accordion = param as AxpAccordion
    val state = rememberSaveable(saver = AccordionState.Saver) {
        val expanded = mutableStateListOf<Int>()
        if (accordion.autoFirst && accordion.items.isNotEmpty()) expanded.add(0)
        AccordionState(accordion.autoCollapse, expanded)
    }
    Accordion(
        sectionCount = accordion.items.size,
        title = { AccordionTitle(accordion.items, it) },
        content = { AccordionItems(accordion.items, it) },
        modifier = modifier,
        state = state,
    )
}
