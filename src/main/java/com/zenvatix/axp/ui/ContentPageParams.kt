package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage

/**
 * Holds slot content and transformers for a content page.
 */
class ContentPageParams(
    val topBarContent: @Composable (Any?) -> Unit = {},
    val bottomBarContent: @Composable (Any?) -> Unit = {},
    val startOfListContent: (@Composable (Any?) -> Unit)? = null,
    /**
     * The no-argument form fills every slot with fixed defaults. The two transformers are separate
     * lambdas: the page's elements as they are, and the page itself.
     */
    val elementsTransformer: (AxpContentPage) -> List<AxpContentElement> = { it.contentElements.filterNotNull() },
    val pageTransformer: (AxpPage) -> AxpPage = { it },
    val elementPadding: PaddingValues = PaddingValues(0.dp),
)
