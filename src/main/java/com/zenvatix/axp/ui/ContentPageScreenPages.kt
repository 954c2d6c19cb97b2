package com.zenvatix.axp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.log

internal class ContentPageScreenPages(
    private val modifier: Modifier,
    private val axpConfig: AxpConfig?,
    private val uiModel: PageContentState,
    private val onRefresh: () -> Unit,
    private val onEvent: (PageEvent?) -> Unit,
    private val isStartDestination: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        var composer2 = composer
        // Composes unless the low two bits of i equal 2 and the composer can skip.
        if ((i and 3) != 2 || !composer2.skipping) {
            val map = AxpUI.compositions
            val page = (uiModel as PageContentState.Page).page
            // Built before resolution so this remembered lambda can be handed to AxpUI.compose for
            // the resolved id.
            val rememberComposableLambda = rememberComposableLambda(
                1409662710, true,
                ContentPageScreenPageComposed(
                    this.modifier, this.axpConfig, this.uiModel, this.onRefresh, this.onEvent,
                    this.isStartDestination
                ), composer2, 54
            )
            composer2.startReplaceGroup(701387868)
            log("Composing page $page")
            // Mappings are tried from the end of the list backwards; the first one returning a
            // non-null id wins.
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
            // An empty list or no match falls back to the standard ContentPage with null params;
            // each path ends the replace group once.
            if (id == null) {
                log("Unable to resolve page $page, fallback to standard composition")
                composer2.endReplaceGroup()
                ContentPage(
                    (uiModel as PageContentState.Page).page,
                    this.onEvent,
                    this.onRefresh,
                    this.modifier,
                    uiModel.isRefreshing,
                    this.isStartDestination,
                    this.axpConfig,
                    null,
                    composer2,
                    0,
                    288
                )
                return
            }
            log("Resolved page $page ---> id: $id")
            AxpUI.compose(id, this.modifier, page, rememberComposableLambda, composer2, 3072, 0)
            composer2.endReplaceGroup()
            return
        }
        composer2.skipToGroupEnd()
    }
}
