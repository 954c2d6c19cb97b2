package com.zenvatix.axp.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.log

// Custom page composition; params that are not ContentPageParams fall back to the defaults.
internal class ContentPageScreenPageComposed(
    private val modifier: Modifier,
    private val config: AxpConfig?,
    private val uiModel: PageContentState,
    private val onRefresh: () -> Unit,
    private val onEvent: (PageEvent?) -> Unit,
    private val isStartDestination: Boolean,
) : Function3<Any?, Composer?, Int, Unit> {

    override fun invoke(
        params: Any?,
        composer2: Composer?,
        i: Int
    ) {
        // Any params that is not a ContentPageParams, null included, is replaced by a default
        // ContentPageParams.
        val contentPageParams =
            params as? ContentPageParams ?: ContentPageParams()
        log("Custom page composition, params -> $params")
        // Throws unless uiModel is a Page; the page goes through pageTransformer before rendering.
        val page =
            contentPageParams.pageTransformer((uiModel as PageContentState.Page).page)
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
            composer2,
            0,
            32
        )
    }
}
