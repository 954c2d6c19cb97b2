/*
 * Shows the title of the panel at index as text, and draws nothing when that title is null.
 */
package com.zenvatix.axp.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.zenvatix.axp.AxpAccordionPanel

@Composable
internal fun AccordionTitle(
    panelList: List<AxpAccordionPanel>,
    index: Int,
) {
    val title = panelList[index].title
    title?.let { Text(text = title) }
}
