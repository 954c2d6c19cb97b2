/*
 * Draws a bordered card holding sectionCount collapsible sections, with the expanded indices kept
 * in the list of the given AccordionState. Taps and accessibility expand or collapse actions
 * change that list, and single-selection mode clears it before adding. Each section records its
 * pixel height. The last tapped section also records whether it lies fully inside the page
 * context's list boundaries. After a tap, a coroutine waits and then scrolls the page to the
 * tapped section if it is not fully visible. syncSections runs whenever sectionCount changes, and
 * a LocalPageContext must be provided because the `!!` on it throws otherwise.
 */
package com.zenvatix.axp.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import de.sydevik.teilhabeberatung.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Accordion(
    sectionCount: Int,
    title: @Composable (index: Int) -> Unit,
    content: @Composable (index: Int) -> Unit,
    modifier: Modifier,
    state: AccordionState,
) {
    // The page context supplies the list boundaries, the item index and the scroll controller used
    // below.
    val pageContext = LocalPageContext.current!!

    // Throws IllegalArgumentException for a negative count; zero gives an empty card.
    require(sectionCount >= 0) { "Section count must be zero or positive." }

    // Reads of this list decide which sections render as expanded, while the click and semantics
    // handlers write through state.expandedSectionsState.
    val expandedSections = remember { state.expandedSectionsState }
    val coroutineScope = rememberCoroutineScope()

    // -1 means no section has been tapped yet; the click handler sets it, and the positioning
    // callback and the scroll coroutine read it.
    var indexToFocus by remember { mutableStateOf(-1) }

    val collapseLabel = stringResource(id = R.string.accessibility_action_collapse)
    val expandLabel = stringResource(id = R.string.accessibility_action_expand)
    // Only the positioning callback writes this, and only for the tapped, expanded section;
    // otherwise it keeps its last value.
    var isFocusedItemFullyVisible by remember { mutableStateOf(false) }

    // Runs again each time sectionCount changes and hands the new count to the state.
    LaunchedEffect(sectionCount) {
        state.syncSections(sectionCount)
    }

    // Maps a section index to its last measured height in pixels; writing to it does not trigger
    // recomposition, and only the scroll offset uses it.
    val sizesState = remember { mutableMapOf<Int, Int>() }

    Card(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(10.dp)
            ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The range is empty when sectionCount is 0.
            for (index in 0..< sectionCount) {
                val isExpanded = expandedSections.contains(index)
                // Remembered per loop position with the expansion at first composition; the next
                // line sets the current target on each recomposition, so AnimatedVisibility
                // animates between the two.
                val transitionState = remember { MutableTransitionState(expandedSections.contains(index)) }
                transitionState.targetState = isExpanded

                // A window-space rectangle of the visible list area, taken on each recomposition
                // and compared in the callback below.
                val boundaries = pageContext.listBoundaries.value
                Column(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Only the last tapped section updates the flag, and only while its
                            // target is expanded.
                            if (index == indexToFocus && transitionState.targetState) {
                                val size = it.size
                                val coordinates = it.localToWindow(Offset.Zero)
                                // Every edge must lie inside the boundaries: a section at y=900
                                // with height 300 against a bottom of 1000 ends at 1200, so the
                                // flag becomes false.
                                isFocusedItemFullyVisible = coordinates.x >= boundaries.left &&
                                        coordinates.y >= boundaries.top &&
                                        coordinates.x + size.width <= boundaries.right &&
                                        coordinates.y + size.height <= boundaries.bottom
                            }
                        }
                        .onSizeChanged {
                            sizesState[index] = it.height
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .semantics {
                                // Exposes only the action that matches the current state: collapse
                                // when expanded, expand otherwise.
                                if (expandedSections.contains(index)) {
                                    collapse(collapseLabel) {
                                        AccordionState.requireValidSection(index)
                                        state.expandedSectionsState.remove(index)
                                        true
                                    }
                                } else {
                                    expand(expandLabel) {
                                        AccordionState.requireValidSection(index)
                                        // In single-selection mode, clearing first leaves this
                                        // index as the only expanded one.
                                        if (state.isSingleSelection) {
                                            state.expandedSectionsState.clear()
                                        }
                                        // This check keeps duplicate indices out of the list.
                                        if (!state.expandedSectionsState.contains(index)) {
                                            state.expandedSectionsState.add(index)
                                        }
                                        true
                                    }
                                }
                            }
                            .clickable {
                                // toggle the tapped section
                                if (state.expandedSectionsState.contains(index)) {
                                    state.expandedSectionsState.remove(index)
                                } else {
                                    if (state.isSingleSelection) {
                                        state.expandedSectionsState.clear()
                                    }
                                    state.expandedSectionsState.add(index)
                                }
                                // Marks the tapped section, so its positioning callback measures
                                // visibility and the coroutine targets it.
                                indexToFocus = index
                                coroutineScope.launch {
                                    // Read when the coroutine starts, so a later tap that changes
                                    // indexToFocus does not change this run's target.
                                    val focusIndex = indexToFocus
                                    // Waits 800 ms so the layout callbacks can refresh the heights
                                    // and the visibility flag for the toggled layout before they
                                    // are read.
                                    delay(800)
                                    var scrollDelta = 0
                                    // Adds the heights of all earlier sections. With heights
                                    // {0:100, 1:50, 2:80} and focusIndex 2, the sum is 150. The
                                    // map's order does not matter.
                                    for ((sectionIndex, sectionHeight) in sizesState) {
                                        scrollDelta += if (sectionIndex >= focusIndex) 0 else sectionHeight
                                    }

                                    if (isFocusedItemFullyVisible) {
                                        // do not scroll
                                    } else {
                                        // Scrolls to this accordion's item, offset by the summed
                                        // height, so the tapped section's top is reached.
                                        pageContext.scrollController(pageContext.itemIndex, scrollDelta, false)
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f)
                        ) {
                            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.labelLarge) {
                                title(index)
                            }
                        }

                        // Animates from 0 to 90 degrees on expand, which turns the right-pointing
                        // arrow downward.
                        val arrowRotationDegree: Float by animateFloatAsState(targetValue = if (!isExpanded) 0f else 90f)
                        Icon(
                            imageVector = Icons.Filled.ArrowRight,
                            contentDescription = null,
                            modifier = if (arrowRotationDegree != 0.0f)  {
                                Modifier.graphicsLayer(rotationZ = arrowRotationDegree)
                            } else {
                                Modifier
                            }
                        )
                    }

                    // Shares the transition state, so showing and hiding animate from the current
                    // value.
                    AnimatedVisibility(visibleState = transitionState, modifier = Modifier.fillMaxWidth()) {
                        Box(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                bottom = 16.dp,
                                end = 16.dp,
                            )
                        ) {
                            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onPrimaryContainer) {
                                content(index)
                            }
                        }
                    }

                    // Draws dividers only between sections, with none after the last one.
                    if (index < (sectionCount - 1)) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth(),
                            thickness = 0.dp,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        }
    }
}
