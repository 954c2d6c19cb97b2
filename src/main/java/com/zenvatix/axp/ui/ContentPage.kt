/*
 * Renders one AXP page in Jetpack Compose and declares the composition locals that page content
 * reads. ContentPage draws either a top app bar or a search bar, chosen by the search provider's
 * inSearchMode flow. Below that it shows either a list of content elements or a WebView, with
 * pull-to-refresh over both. ContentPageElements lays the elements out in a LazyColumn with a
 * draggable scrollbar, and ContentWebPage wraps a WebView whose Back key walks the page history.
 * The search provider must be supplied through LocalSearchProvider before ContentPage composes,
 * and ContentWebPage clears that provider's isSearchInProgress flag each time a page finishes
 * loading.
 */
package com.zenvatix.axp.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.NavigationElement
import com.zenvatix.axp.SearchType
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.scrollbar.DraggableScrollbar
import com.zenvatix.axp.ui.scrollbar.rememberDraggableScroller
import com.zenvatix.axp.ui.scrollbar.scrollbarState

import de.sydevik.teilhabeberatung.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Unlike the other locals here, this one has a non-null default: AxpUI.contentElementHandler, used
 * when no provider overrides it.
 */
val LocalEventHandler =
    compositionLocalOf { AxpUI.contentElementHandler }

/**
 * Defaults to null, but ContentPage dereferences it with !!, so any screen that shows a
 * ContentPage must provide it.
 */
val LocalSearchProvider = compositionLocalOf<AxpSearchProvider?> { null }

val LocalAxp = compositionLocalOf<Axp?> { null }

val LocalAxpConfig = compositionLocalOf<AxpConfig?> { null }

val LocalTeaserStyle = compositionLocalOf<AxpTeaserStyle?> { null }

val LocalParentElement =
    compositionLocalOf<AxpContentElement?> { null }

/**
 * Internal, so only this module can provide or read the page context.
 */
internal val LocalPageContext =
    compositionLocalOf<PageContext?> { null }

/**
 * Default horizontal inset of 16 dp. LocalPageContentBigPadding doubles it to 32 dp.
 */
val LocalPageContentPadding = compositionLocalOf { 16.dp }

/**
 * Used where content needs twice the normal inset.
 */
val LocalPageContentBigPadding = compositionLocalOf { 32.dp }

/**
 * Picks the header and body from the page type and the search state, and draws the pull-to-refresh
 * indicator over the body.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ContentPage(
    page: AxpPage,
    onEvent: (AxpEvent) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier,
    refreshing: Boolean,
    hideTopBar: Boolean,
    config: AxpConfig,
    params: ContentPageParams = ContentPageParams()
) {
    // The element count is null for pages that are not AxpContentPage, and the log line then
    // prints "null".
    val contentElements = (page as? AxpContentPage)?.contentElements?.size
    log("Composing AXP page ${page.name} with $contentElements elements")
    // Falls back to a default AxpPageStyle when no style is provided.
    val style = LocalAxpPageStyle.current ?: AxpPageStyle()
    // Throws NullPointerException if LocalSearchProvider has not been provided.
    val vm = LocalSearchProvider.current!!
    // Pulling calls onRefresh, and the spinner follows the refreshing flag the caller passes in.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    var topBarSize by remember { mutableStateOf(IntSize.Zero) }
    var title by remember { mutableStateOf<String?>(null) }
    val searchExpanded = rememberSaveable { mutableStateOf(false) }
    val isSearchInProgress by vm.isSearchInProgress.collectAsState()
    // Example: a content page whose search has a non-empty url gives Online(url); a search with a
    // null or empty url gives Offline; a page with no search, or a web page, gives None.
    val searchType = if (page is AxpContentPage) {
        page.search?.let {
            val url = it.url
            if (!url.isNullOrEmpty()) {
                SearchType.Online(url)
            } else {
                SearchType.Offline
            }
        } ?: SearchType.None
    } else {
        SearchType.None
    }
    val query by vm.searchQuery.collectAsState()
    // The pullRefresh modifier sits on the whole column, so a pull anywhere on the page can start
    // a refresh. The pane title is only set once title is non-null, which happens after the body
    // has composed at least once.
    Column(
        modifier = modifier
            .background(style.topAppBarContainerColor)
            .statusBarsPadding()
            .pullRefresh(pullRefreshState)
            .semantics { title?.let { paneTitle = it } },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // No top bar actions when the top bar is hidden
        val topBarActions: (@Composable RowScope.() -> Unit)? = if (!hideTopBar) {
            {
                // Built only when the top bar is visible. Passing null lets the TopAppBar below
                // render an empty actions slot.
                AxpTopBarActions(page, vm, onEvent)
            }
        } else {
            null
        }
        // Switching this flow animates between the search bar and the normal top app bar.
        val inSearchMode by vm.inSearchMode.collectAsState()
        AnimatedContent(
            targetState = inSearchMode,
            label = "search"
        ) { searchMode ->
            if (searchMode) {
                AxpSearchBar(stringResource(R.string.search), vm)
            } else {
                // Uses an empty title when the page has none, and truncates long titles to a
                // single line with an ellipsis.
                TopAppBar(
                    title = {
                        Text(
                            text = page.title ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },
                    modifier = Modifier.onSizeChanged { topBarSize = it },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = style.topAppBarContainerColor
                    ),
                    actions = {
                        topBarActions?.invoke(this)
                    },
                )
            }
        }
        // Caller-supplied content sits between the header and the weighted body box.
        params.topBarContent.invoke(null)
        // weight(1f) gives the body all the height the header and bottom content leave free.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.colorScheme.surface),
        ) {
            when (page) {
                is AxpContentPage -> {
                    val els = page.contentElements
                    // Writing title during composition feeds the pane title semantics on the outer
                    // column.
                    title = page.title
                    // The plain list shows outside search mode and also in search mode while the
                    // query is blank. Only a non-blank query adds the progress bar and the result
                    // heading above the list.
                    if (!inSearchMode || query.isBlank()) {
                        // Gets the caller's modifier directly here. In the search branch that
                        // modifier goes to the wrapping Column instead.
                        ContentPageElements(page, onEvent, modifier, params = params)
                    } else {
                        val resultCount = if (searchType is SearchType.Offline) els.size else els.size
                        Column(
                            modifier = modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            if (isSearchInProgress) {
                                LinearProgressIndicator(
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                            // resultCount picks the plural form and is also passed as a format
                            // argument, along with the query.
                            Text(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 16.dp
                                ),
                                text = pluralStringResource(
                                    R.plurals.search_result_message, resultCount, resultCount, query
                                ),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // Gets a plain Modifier because the wrapping Column already carries
                            // the caller's modifier.
                            ContentPageElements(page, onEvent, Modifier, params = params)
                        }
                    }
                }

                is AxpWebPage -> {
                    title = page.title
                    // The resolver's result is cast to String?, so a non-String result throws
                    // ClassCastException. A null result means no web view is shown.
                    val url = config.urlResolver.invoke(page) as String?
                    url?.also { u ->
                        log("Loading webpage: $u")
                        // This progress bar disappears when ContentWebPage's onPageFinished sets
                        // the flag to false.
                        if (isSearchInProgress) {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        ContentWebPage(
                            u,
                            config,
                            onWebViewInit = { webView ->
                                config.onWebViewInit.invoke(webView)
                            },
                            onPageLoaded = { webView, url ->
                                config.onWebViewPageLoaded.invoke(webView, url)
                            },
                            provider = vm
                        )
                    }
                }
            }

            // Composed last in the Box, so it draws on top of the page at the top center.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
        // Caller-supplied content sits below the body, at the bottom of the column.
        params.bottomBarContent.invoke(null)
    }
}

/**
 * Lists the transformed elements of a content page with 10 dp gaps and draws a scrollbar along the
 * right edge.
 */
@Composable
fun ContentPageElements(
    page: AxpContentPage,
    onEvent: (AxpEvent) -> Unit,
    modifier: Modifier,
    elementHandler: AxpContentElementHandler? =
        LocalContentElementHandler.current,
    params: ContentPageParams
) {
    // The scope, list state, page scope and root bounds are shared by every item, so items can act
    // on the same list.
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    val isAtTop by remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }
    val isAtBottom by remember { derivedStateOf { !state.canScrollForward } }
    // Runs again on every recomposition. The list, the item count and the scrollbar all read its
    // result.
    val contentElements = params.elementsTransformer.invoke(page)
    Box {
        val pageScope = remember { ContentPageScope() }
        // Holds the LazyColumn's bounds in root coordinates, refreshed on every layout pass, for
        // items that need the list's on-screen position.
        val globalBounds = remember { MutableStateFlow(Rect.Zero) }
        LazyColumn(
            modifier = modifier.onGloballyPositioned { coordinates ->
                globalBounds.value = coordinates.boundsInRoot()
            },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            state = state,
        ) {
            // Items are addressed by index. Each one sees its own element through
            // LocalParentElement.
            items(contentElements.size) { index ->
                CompositionLocalProvider(
                    LocalParentElement provides contentElements[index],
                ) {
                    ContentPageItem(
                        contentElements, page, state, globalBounds, scope,
                        elementHandler, onEvent, pageScope, index, Modifier.padding(params.elementPadding)
                    )
                }
            }
        }

        /// SCROLLING///////////////////////////////////////////////////////////////////////////////
        val itemCount = contentElements.size
        // Uses the same item count as the list, so the thumb size and position match the number of
        // elements.
        val scrollbarState = state.scrollbarState(itemsAvailable = itemCount)

        // The 6 dp width includes 2 dp of padding on each side, which leaves a 2 dp track along
        // the end edge.
        DraggableScrollbar(
            state, Modifier
                .fillMaxHeight()
                .width(6.dp)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd),
            scrollbarState,
            onThumbMoved = state.rememberDraggableScroller(itemsAvailable = itemCount)
        )
        ///////////////////////////////////////////////////////////////////////////////////////////
    }
    // Runs only for pages that have a url.
    page.url?.let { AxpUI.compose(it) }
}

/**
 * Builds the WebView once in the AndroidView factory with JavaScript enabled. Later recompositions
 * only run update, so a new url does not reload an existing view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ContentWebPage(
    url: String,
    config: AxpConfig,
    onWebViewInit: (WebView) -> Unit,
    onPageLoaded: (WebView, String) -> Unit,
    modifier: Modifier = Modifier,
    update: (WebView) -> Unit = NoOpUpdate,
    provider: AxpSearchProvider
) {
    AndroidView(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        factory = { ctx ->
            var canGoBack = false
            WebView(ctx).apply {
                settings.apply {
                    javaScriptEnabled = true
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        canGoBack = view.canGoBack()
                        // Ends the search progress state that ContentPage shows above the web
                        // page.
                        provider.isSearchInProgress.update { false }
                        onPageLoaded(view, url)
                    }

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        canGoBack = view.canGoBack()
                    }
                }
                // When history exists, both the down and up Back events are consumed, but goBack
                // runs only on up, so one press moves back one page.
                setOnKeyListener { _, keyCode, event ->
                    // Check if the key event was the Back button and if there's history
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack) {
                        if (event.action == KeyEvent.ACTION_UP) goBack()
                        return@setOnKeyListener true
                    }
                    // If it wasn't the Back key or there's no web page history, bubble up to the default
                    // system behavior.
                    return@setOnKeyListener false
                }
                // Runs before loadUrl, so the config can set up the WebView before the first page
                // starts loading.
                onWebViewInit.invoke(this)
                loadUrl(url)
            }
        },
        update = update
    )
}

/**
 * Returns null when the element has no url. A missing type or style becomes "DEFAULT".
 */
fun NavigationElement.navigationEvent(): AxpNavigationEvent? {
    return url?.let { url ->
        log("Navigation event -> $navigationStyle $navigationType")
        AxpNavigationEvent(
            url = url,
            type = navigationType ?: "DEFAULT",
            style = navigationStyle ?: "DEFAULT",
            inAppBrowser = inAppBrowser
        )
    }
}
