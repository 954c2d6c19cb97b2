/*
 * Chooses how a loaded page is composed. It tries AxpUI.pageMappings from the end of the list
 * backwards, and the first mapping that returns a non-null id wins. That id and a default-body
 * lambda are handed to AxpUI.compose, and when no mapping matches, the standard ContentPage is
 * rendered directly.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.log

@Composable
internal fun ContentPageScreenPages(
    modifier: Modifier,
    axpConfig: AxpConfig,
    uiModel: PageContentState.Page,
    onRefresh: () -> Unit,
    onEvent: (AxpEvent) -> Unit,
    isStartDestination: Boolean
) {
            val map = AxpUI.compositions
            val page = uiModel.page
            // Lambda passed to AxpUI.compose that renders ContentPageScreenPageComposed with
            // whatever params it is given, reusing this call's modifier, config, state and
            // callbacks.
            val rememberComposableLambda: @Composable (Any?) -> Unit = { params ->
                ContentPageScreenPageComposed(params, modifier, axpConfig, uiModel, onRefresh, onEvent, isStartDestination)
            }
            log("Composing page $page")
            // Walking the list reversed gives mappings later in the list priority. For example,
            // with [a, b] where both return an id, the id from b is used.
            val match = AxpUI.pageMappings.reversed().iterator()
            var id: String? = null
            while (true) {
                if (!match.hasNext()) {
                    break
                }
                id = match.next().invoke(page)
                if (id != null) {
                    break
                }
            }
            // An empty list or no match falls back to the standard ContentPage with default params.
            if (id == null) {
                log("Unable to resolve page $page, fallback to standard composition")
                ContentPage(
                    uiModel.page,
                    onEvent,
                    onRefresh,
                    modifier,
                    uiModel.isRefreshing,
                    isStartDestination,
                    axpConfig,
                )
                return
            }
            log("Resolved page $page ---> id: $id")
            AxpUI.compose(id, modifier, page, rememberComposableLambda)
}
