/*
 * Composable body that renders a page screen in one of two modes, chosen by which constructor
 * built it. Mode 0 reads a PageContentState from a MutableState and calls the state-based
 * ContentPageScreen with a remembered refresh callback from PageViewModel. Mode 1 takes an
 * AxpScreenDestination and a NavBackStackEntry and calls the route-based ContentPageScreen with a
 * remembered navigation callback. The untyped viewModel and uiModelDelegate fields mean different
 * things in each mode, so each branch casts them back to the types its constructor stored.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavBackStackEntry
import com.zenvatix.axp.Axp
import com.zenvatix.axp.navigation.AxpNavigationLambda
import com.zenvatix.axp.navigation.AxpScreenDestination

// classId 0 renders a loaded page state, classId 1 renders a navigation destination.
internal class ContentPageScreenBody : Function2<Composer, Int, Unit> {

    constructor(
        viewModel: PageViewModel,
        axp: Axp,
        onEvent: (PageEvent?) -> Unit,
        isStartDestination: Boolean,
        uiModel: MutableState<PageContentState>,
    ) {
        this.classId = 0
        this.viewModel = viewModel
        this.axp = axp
        this.onEvent = onEvent
        this.isStartDestination = isStartDestination
        this.uiModelDelegate = uiModel
    }

    constructor(
        axp: Axp,
        navigateBack: AxpScreenDestination,
        entry: NavBackStackEntry,
        onEvent: (PageEvent?) -> Unit,
        isStartDestination: Boolean,
    ) {
        // In this mode viewModel holds the destination and uiModelDelegate holds the back stack
        // entry, so invoke must cast them to those types and not to PageViewModel or MutableState.
        this.classId = 1
        this.axp = axp
        this.viewModel = navigateBack
        this.uiModelDelegate = entry
        this.onEvent = onEvent
        this.isStartDestination = isStartDestination
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        when (this.classId) {
            0 -> {
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the whole group is skipped. For example, i = 2 skips while skipping, and i = 3
                // always renders.
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read inside invoke rather than at construction, so each
                    // recomposition sees its current value, and the read makes this scope
                    // recompose when the value changes.
                    val uiModel = (this.uiModelDelegate as MutableState<*>).value as PageContentState
                    val viewModel = this.viewModel as PageViewModel
                    // Works like remember(viewModel) { viewModel::refresh }. The bound reference
                    // is cached and rebuilt only when the viewModel instance changes or nothing is
                    // cached yet, so ContentPageScreen gets a stable callback across
                    // recompositions.
                    composer.startReplaceGroup(2038477968)
                    val changed = composer.changedInstance(viewModel)
                    var refresh = composer.rememberedValue()
                    if (changed || refresh == Composer.Empty) {
                        refresh = viewModel::refresh
                        composer.updateRememberedValue(refresh)
                    }
                    composer.endReplaceGroup()
                    val config = axp.config
                    val modifier = Modifier.statusBarsPadding()
                        .background(composer.consume(LocalColorScheme).background, RectangleShape)
                        .fillMaxSize()
                    @Suppress("UNCHECKED_CAST")
                    ContentPageScreen(
                        uiModel, onEvent, refresh as () -> Unit, modifier, isStartDestination, config, composer, 0
                    )
                }
            }
            else -> {
                val currentBackStackEntry = this.uiModelDelegate as NavBackStackEntry
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val destination = (this.viewModel as AxpScreenDestination).pageRoute
                    // Remembers the navigation callback keyed on the back stack entry instance,
                    // and builds a new one only when a different entry arrives.
                    composer.startReplaceGroup(-662689550)
                    val changed = composer.changedInstance(currentBackStackEntry)
                    var onNavigate = composer.rememberedValue()
                    if (changed || onNavigate == Composer.Empty) {
                        onNavigate = AxpNavigationLambda(currentBackStackEntry, 0)
                        composer.updateRememberedValue(onNavigate)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    ContentPageScreen(
                        axp,
                        destination,
                        onNavigate as (String) -> Unit,
                        onEvent,
                        isStartDestination,
                        composer,
                        0
                    )
                }
            }
        }
    }

    /**
     * Selects the branch in invoke. The state constructor sets 0 and the navigation constructor
     * sets 1, and any value other than 0 takes the navigation branch.
     */
    private var classId: Int
    private lateinit var axp: Axp

    private lateinit var viewModel: Any
    private lateinit var uiModelDelegate: Any
    private lateinit var onEvent: (PageEvent?) -> Unit

    private var isStartDestination: Boolean
}
