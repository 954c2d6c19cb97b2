/*
 * Shows one content page. The first ContentPageScreen gets a PageViewModel for the route, attaches
 * it to the lifecycle, passes titles to onTitle and provides the search provider, Axp and event
 * handler to everything below; the second switches on PageContentState between loading, error and
 * page. AxpTopBarActions draws a page's buttons and, when it has a search, an icon that turns on
 * search mode on the same provider. The last three composables supply the localized error and
 * retry texts.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.compose.LocalSavedStateRegistryOwner

import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.ui.loading.AxpShimmerLoadingIndicator

import de.sydevik.teilhabeberatung.R

/**
 * Loads the page of [pageRoute] through its PageViewModel and shows it; each title the loaded
 * page has is reported to [onTitle].
 */
@Composable
fun ContentPageScreen(
    axp: Axp,
    pageRoute: String,
    onTitle: (String) -> Unit,
    onEvent: (AxpEvent) -> Unit,
    isStartDestination: Boolean,
) {
    // The key gives each route its own PageViewModel in the current store, so two routes never
    // share state, while the same route gets its existing instance back.
    val owner = LocalSavedStateRegistryOwner.current
    val viewModel: PageViewModel =
        viewModel(key = pageRoute, factory = ContentPageScreenViewModelFactory(owner, axp, pageRoute))
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // When the lifecycle or the view model changes, onDispose removes the old observer before the
    // new one is added, so the view model never observes twice.
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    val uiModel by viewModel.pageContentState.collectAsState()
    // Re-runs on every new state; only a Page whose title is non-null calls onTitle, so loading
    // and error states leave the last title in place.
    LaunchedEffect(uiModel) {
        ((uiModel as? PageContentState.Page)?.page?.title)?.let(onTitle)
    }
    // The view model serves as the search provider for everything below, e.g. AxpTopBarActions and
    // AxpSearchBar.
    CompositionLocalProvider(LocalSearchProvider provides viewModel, LocalAxp provides axp, LocalEventHandler provides onEvent) {
        // Status bar padding comes before background, so the background is drawn only below the
        // status bar.
        ContentPageScreen(
            uiModel, onEvent, viewModel::refresh,
            Modifier.statusBarsPadding().background(MaterialTheme.colorScheme.background).fillMaxSize(),
            isStartDestination, axp.config,
        )
    }
}

/** Shows the loading indicator, the error with its retry, or the page. */
@Composable
fun ContentPageScreen(
    uiModel: PageContentState,
    onEvent: (AxpEvent) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier,
    isStartDestination: Boolean,
    axpConfig: AxpConfig,
) {
    when (uiModel) {
        PageContentState.Loading -> AxpShimmerLoadingIndicator(modifier)
        is PageContentState.Error -> Column(
            modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Retry comes from the error state itself, not from onRefresh.
            ErrorContentBody(uiModel.retry)
        }
        is PageContentState.Page -> ContentPageScreenPages(modifier, axpConfig, uiModel, onRefresh, onEvent, isStartDestination)
    }
}

/** The page's action buttons, then a search icon when the page has a search. */
@Composable
internal fun RowScope.AxpTopBarActions(page: AxpPage?, searchProvider: AxpSearchProvider, onEvent: (AxpEvent) -> Unit) {
    // A web page has actions but never a search; any other page type gets neither.
    val (search, actions) = when (page) {
        is AxpContentPage -> page.search to page.actions
        is AxpWebPage -> null to page.actions
        else -> null to emptyList<AxpButton>()
    }
    // The themed handler may render a button itself; otherwise AxpUI renders it.
    val contentElementHandler = LocalContentElementHandler.current
    // remember keeps one ContentPageScope across recompositions.
    val scope = remember { ContentPageScope() }
    actions.forEach { item ->
        val button = item as AxpButton
        // Only a result of true counts as handled; false, or null when no handler is provided,
        // falls back to AxpUI.compose.
        if (contentElementHandler?.invoke(scope, button, onEvent, Modifier) != true) {
            AxpUI.compose(button, Modifier)
        }
    }
    // The search icon appears only when the page supplies a search.
    if (search != null) {
        // Only sets the provider's inSearchMode flag; AxpSearchBar's close button sets it back to
        // false.
        IconButton(onClick = { searchProvider.inSearchMode.value = true }) {
            SearchIcon(search)
        }
    }
}

/**
 * The texts come from string resources, so they follow the device language.
 */
@Composable
internal fun ErrorTitle() = Text(stringResource(R.string.axp_error_title))

@Composable
internal fun ErrorMessage() = Text(stringResource(R.string.axp_error_message))

@Composable
internal fun RetryLabel() = Text(stringResource(R.string.axp_retry))
