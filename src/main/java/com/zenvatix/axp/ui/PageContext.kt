/*
 * Bundles one list item with its page and index, the LazyListState, a flow of list bounds and a
 * three-argument scroll callback.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.lazy.LazyListState
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpPage
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.StateFlow

internal data class PageContext(
  val page: AxpPage,
  val itemIndex: Int,
  val item: AxpContentElement,
  val state: LazyListState,
  val listBoundaries: StateFlow<Rect>,
  val scrollController: (Int, Int, Boolean) -> Unit,
)
