/*
 * Builds a navigation item's icon with a count badge of new content entries on top. The entries
 * are read through MutableState.value during composition, so replacing the list recomposes the
 * badge and its count.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MainAppRootItemBadgedContent(
    selected: Boolean,
    newContentEntries: MutableState<List<String>>
) {
    BadgedBox(
        modifier = Modifier,
        badge = { MainAppRootItemBadge(newContentEntries) },
        content = { MainAppRootItemBadgeIcon(selected) },
    )
}

@Composable
private fun RowScope.MainAppRootItemBadgeCount(
    newContentEntries: MutableState<List<String>>
) {
    // The label is the list size, so three entries, duplicates included, show 3.
    Text(text = newContentEntries.value.size.toString())
}

@Composable
fun BoxScope.MainAppRootItemBadge(
    newContentEntries: MutableState<List<String>>
) {
    // An empty list shows no badge at all rather than 0.
    if (newContentEntries.value.isNotEmpty()) {
        Badge(
            modifier = Modifier.padding(end = 5.dp),
            containerColor = Color.Red,
            contentColor = Color.White,
        ) { MainAppRootItemBadgeCount(newContentEntries) }
    }
}
