/*
 * Maps every section to one composition. It stacks an optional header, the section's items and an
 * optional footer in a column spaced 10dp apart. Items go through the generic dispatcher while the
 * section is provided as the parent element.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpSection

/** Every section maps to "section"; styled sections get their own mappers (e.g. "section.citation"). */
val sectionSequenceElementMappings: ElementToComposeIdMapper = { if (it is AxpSection) "section" else null }

@Suppress("unused")
public object ComposableSingletonsSectionKt {
    /** "section": header, the items in sequence, footer. */
    @JvmField
    public val lambda_1: ElementComposition = { modifier, param, _ ->
        val section = param as AxpSection
        Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The header is marked as a semantic heading, so accessibility services can jump
            // between sections.
            section.header?.let {
                Text(
                    it,
                    Modifier.padding(horizontal = 16.dp).semantics { heading() },
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The parent element is provided only around the items; the header and footer lie
            // outside this scope.
            CompositionLocalProvider(LocalParentElement provides section) {
                section.items.forEach { AxpUI.compose(it) }
            }
            section.footer?.let {
                Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
