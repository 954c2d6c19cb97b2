/*
 * Renders a page through ContentPage after running the pageTransformer from ContentPageParams on
 * the loaded page. ContentPage receives the transformed page rather than the original, along with
 * the refresh flag, the callbacks and the resolved params.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.log

// Custom page composition; params that are not ContentPageParams fall back to the defaults.
@Composable
internal fun ContentPageScreenPageComposed(
    params: Any?,
    modifier: Modifier,
    config: AxpConfig,
    uiModel: PageContentState.Page,
    onRefresh: () -> Unit,
    onEvent: (AxpEvent) -> Unit,
    isStartDestination: Boolean,
) {
        val contentPageParams =
            params as? ContentPageParams ?: ContentPageParams()
        // Logs the raw params, so when the code falls back to default params the log still shows
        // what was actually received.
        log("Custom page composition, params -> $params")
        val page =
            contentPageParams.pageTransformer(uiModel.page)
        val isRefreshing = uiModel.isRefreshing
        ContentPage(
            page,
            onEvent,
            onRefresh,
            modifier,
            isRefreshing,
            isStartDestination,
            config,
            contentPageParams,
        )
}
