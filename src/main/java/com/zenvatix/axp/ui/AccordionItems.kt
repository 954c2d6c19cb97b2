/*
 * Shows the items of the panel at index in a left-aligned column with 4 dp between them, and draws
 * each item through AxpUI.compose; an index outside panelList throws.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpAccordionPanel

@Composable
internal fun AccordionItems(
    panelList: List<AxpAccordionPanel>,
    index: Int,
) {
    val items = panelList[index].items
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) { items.forEach { AxpUI.compose(it) } }
}
