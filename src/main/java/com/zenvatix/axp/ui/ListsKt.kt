/*
 * Draws a column of list items with a bullet or number beside each one. Listing subcomposes the
 * caller's content first, then creates one bullet per measurable that content emits. It measures
 * the bullets before the items, so each item gets only the width left after the widest bullet and
 * the spacing, and then stacks each bullet and item pair from the top. ListingCenteredBullets
 * takes content elements instead and puts each one in a Row, with a dot centred vertically against
 * it.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvatix.axp.AxpContentElement

/** Bullet kind of a list: dots, or numbers from 1. */
enum class ListBulletType { UNORDERED, ORDERED }

/**
 * Slot keys that keep the content and bullet subcompositions apart; the bullets are composed
 * second because their count comes from the content.
 */
private enum class NumberedListSlots { Content, Enumeration }

@Composable
internal fun Listing(
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 4.dp,
    horizontalSpacing: Dp = 4.dp,
    type: ListBulletType,
    content: @Composable () -> Unit
) {
    // Density scope that turns the Dp spacings into whole pixels for the layout arithmetic below.
    with (LocalDensity.current) {
        val verticalSpacingPx = verticalSpacing.roundToPx()
        val horizontalSpacingPx = horizontalSpacing.roundToPx()

        Box(modifier) {
            SubcomposeLayout(Modifier.align(Alignment.Center)) { constraints: Constraints ->
                val listContent = subcompose(NumberedListSlots.Content, content)

                // One bullet per content measurable; ORDERED yields "1.", "2.", and so on, and
                // every bullet is measured against the full incoming constraints.
                val bullets = subcompose(NumberedListSlots.Enumeration) {
                        (1..listContent.size).forEach {
                            Text(
                                text =
                                    when (type) {
                                        ListBulletType.UNORDERED -> "\u25CF"
                                        ListBulletType.ORDERED -> "$it."
                                    },
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .semantics { invisibleToUser() },
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 13.sp
                            )
                        }
                }.map {
                    it.measure(constraints = constraints)
                }

                // The widest bullet sets a shared column, so items line up: with "9." and "10."
                // both items start after the width of "10.". An empty list gives 0.
                val bulletsMaxWidth = bullets.maxOfOrNull { it.width } ?: 0

                // Measure each list item with the remaining width constraints
                val measurableConstraints = constraints.copy(maxWidth = constraints.maxWidth - bulletsMaxWidth - horizontalSpacingPx)
                // For example, maxWidth 300, widest bullet 20 and spacing 4 leave 276 px for each
                // item.
                val placeables = listContent.map { measurable ->
                    measurable.measure(constraints = measurableConstraints)
                }

                // Calculate the total height
                val totalHeight = placeables.sumOf { it.height }

                // Spacing is added only between items: three 20 px items with 4 px spacing give 60
                // + 2 * 4 = 68 px.
                layout(
                    width = constraints.maxWidth,
                    height = totalHeight + (listContent.size - 1).coerceAtLeast(0) * verticalSpacingPx
                ) {
                    var y = 0

                    placeables
                        .zip(bullets)
                        .forEach { (itemPlaceable, bullet) ->
                            val horizontalStart = bulletsMaxWidth + horizontalSpacingPx

                            // The x value works out to bulletsMaxWidth minus bullet.width, which
                            // right-aligns narrower bullets against the column edge; each bullet
                            // shares its item's top.
                            bullet.placeRelative(
                                x = horizontalStart - bullet.width - horizontalSpacingPx,
                                y = y
                            )
                            itemPlaceable.placeRelative(x = horizontalStart, y = y)

                            // Items are placed from the top down, and placeRelative mirrors both
                            // the bullet and the item in right-to-left layouts.
                            y += itemPlaceable.height + verticalSpacingPx
                        }
                }
            }
        }
    }
}

@Composable
internal fun ListingCenteredBullets(
    modifier: Modifier = Modifier,
    elements: List<AxpContentElement>
) {
    Column(modifier) {
        elements.forEach {
            // Merging descendants makes each row a single accessibility node, and because the dot
            // is hidden, only the element's content is announced.
            Row(
                Modifier
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\u25CF",
                    modifier = Modifier.padding(end = 8.dp).semantics { invisibleToUser() },
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                AxpUI.compose(it)
            }
        }
    }
}
