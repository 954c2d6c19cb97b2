/*
 * Renders the element at a given index of a content page's lazy list. It publishes a PageContext
 * holding the page, index, element, list state, list bounds and a scroll callback, so nested
 * element content can read it through LocalPageContext. It then pads the element horizontally by
 * orientation, adds lazy-item animation, and delegates drawing to a ContentElementHandlingHelper.
 */
package com.zenvatix.axp.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentPage
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.ContentPageItem(
    items: List<AxpContentElement>,
    page: AxpContentPage,
    listState: LazyListState,
    listBoundaries: StateFlow<Rect>,
    scope: CoroutineScope,
    contentElementHandler: AxpContentElementHandler?,
    onEvent: (AxpEvent) -> Unit,
    contentPageScope: ContentPageScope,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // index must be a valid position in items, or this throws IndexOutOfBoundsException.
    val item = items[index]

    // Keyed on scope and listState so the callback keeps its identity across recompositions. Each
    // call launches a coroutine, which lets non-suspending code request a scroll.
    val scrollToElement: (Int, Int, Boolean) -> Unit = remember(scope, listState) {
        { itemIndex, itemOffset, animated ->
            scope.launch { scrollToContentItem(animated, listState, itemIndex, itemOffset) }
        }
    }

    CompositionLocalProvider(
        LocalPageContext provides PageContext(
            page,
            index,
            item,
            listState,
            listBoundaries,
            scrollToElement
        )
    ) {
        // Only portrait uses the normal padding; landscape and any other orientation value get the
        // big padding.
        val padding = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LocalPageContentPadding.current
        } else
            LocalPageContentBigPadding.current
        val paddedModifier = modifier
            .padding(horizontal = padding)

        // The helper is rebuilt only when the handler or onEvent changes; a new contentPageScope
        // alone keeps the old helper.
        val contentElementHandlingHelper =
            remember(contentElementHandler, onEvent) {
                ContentElementHandlingHelper(contentPageScope, contentElementHandler, onEvent)
            }
        val modifier2 = paddedModifier.animateItem()
        contentElementHandlingHelper.ElementHandler(item, modifier2)
    }
}
