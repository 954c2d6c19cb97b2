/*
 * Loads the page for pageRoute through the Axp content provider and page processor, and publishes
 * it as a PageContentState flow with offline or online search layered on top. Each increment of
 * refreshCounter restarts the load through transformLatest, and the first content page that has a
 * search config starts a debounced query pipeline that writes into the same state flow. A failed
 * load emits an Error state whose callback releases a mutex, so retryWhen loads again. Changes to
 * relevant content trigger refresh, and lifecycle events reset and repeat page tracking once per
 * start.
 */
package com.zenvatix.axp.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import coil.compose.`UtilsKt$$ExternalSyntheticLambda1`
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.cancellation.CancellationException

/**
 * This view model is responsible for loading and processing the requested
 * pages.
 */
internal class PageViewModel(
    private val axp: Axp,
    private val pageRoute: String,
    handle: SavedStateHandle,
) : ViewModel(), AxpSearchProvider, LifecycleEventObserver {
    /**
     * Guards pageTracking so that it fires at most once between ON_START and ON_STOP, whether
     * triggered by a load or by a start.
     */
    private var isPageTracked = false

    /**
     * Only the changes matter: each new value cancels the running load and starts a new one.
     */
    private val refreshCounter = MutableStateFlow(0)
    internal val isRefreshing = MutableStateFlow(false)
    private val _pageContentState =
        MutableStateFlow<PageContentState>(PageContentState.Loading)
    internal val pageContentState = _pageContentState as StateFlow<PageContentState>
    private val _searchQuery = MutableStateFlow("")
    private val _inProgress = MutableStateFlow(false)
    override fun getIsSearchInProgress() = _inProgress

    override fun getSearchQuery(): StateFlow<String> = _searchQuery

    private val inSearchMode = MutableStateFlow(false)

    override fun getInSearchMode() = inSearchMode

    /**
     * The last page accepted from the provider; blank queries and offline search read from it, and
     * reloads that equal it are filtered out.
     */
    private var originalPage: AxpPage? = null

    /**
     * Kept in the SavedStateHandle; it is set true when a page is accepted and false on refresh or
     * error.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    private var hasDataLoad by handle.saveable { mutableStateOf(false) }

    /**
     * Accepts every element, so online results pass through unchanged.
     */
    private val customFilter: (AxpContentElement) -> Boolean = { true }

    init {
        refreshCounter
            .transformLatest {
                emitAll(
                    combine(
                        flow { emit(axp.contentProvider.getLocal(pageRoute)) }
                            .map { page -> page?.let { axp.config.pageProcessor(it) as AxpPage } }
                            .filter { page ->
                                // Reloading the original page only resets the online flag
                                val isOriginalPage = page != null && page == originalPage
                                // A reload equal to originalPage keeps whatever page is already
                                // shown, such as search results, and only clears the refreshing
                                // flag.
                                if (isOriginalPage) {
                                    isRefreshing.value = false
                                    _pageContentState.value = PageContentState.Page(
                                        page = (_pageContentState.value as? PageContentState.Page)?.page ?: page!!,
                                        isRefreshing = false,
                                    )
                                }
                                // Returning false drops the repeated page, so toLoadedState never
                                // replaces the shown state with it.
                                !isOriginalPage
                            }
                            .onEach { page ->
                                // Set up the search once for the first loaded page
                                if (originalPage == null && page is AxpContentPage) {
                                    // Without a url the query waits 200 ms, with one it waits 500
                                    // ms; only a non-empty url goes to searchOnline.
                                    page.search?.let { search ->
                                        _searchQuery
                                            .filterNotNull()
                                            .debounce(if (search.url == null) 200L else 500L)
                                            // A blank query (also the first one) shows the page again.
                                            // Without a url the search is offline: the page's own
                                            // elements that match, each filtered by the query.
                                            .onEach { query ->
                                                if (query.isBlank()) originalPage?.let { _pageContentState.value = PageContentState.Page(it, false) }
                                                else if (!search.url.isNullOrEmpty()) searchOnline(query)
                                                else (originalPage as? AxpContentPage)?.let { p ->
                                                    val elements = p.contentElements.filterNotNull().filter { `UtilsKt$$ExternalSyntheticLambda1`(query, 4)(it) as Boolean }
                                                    // Each kept element is further narrowed with
                                                    // filter(query) before it replaces the shown page.
                                                    _pageContentState.value = PageContentState.Page(p.copy(contentElements = elements.mapTo(mutableListOf()) { it.filter(query) }), false)
                                                }
                                            }
                                            .launchIn(viewModelScope)
                                    }
                                }
                                // Accepting a page clears the spinner and makes it the reference
                                // for later reloads and searches.
                                if (page != null) {
                                    isRefreshing.value = false
                                    hasDataLoad = true
                                    originalPage = page
                                }
                            },
                        flowOf(false),
                    ) { page, isContentFromOnline -> page.toLoadedState(isContentFromOnline) },
                )
            }
            .retryWhen { e, _ ->
                Log.e(PageViewModel::class.simpleName, "Error loading data.", e)
                hasDataLoad = false

                // The mutex starts locked, so the later lock() suspends until the Error callback
                // unlocks it.
                val isDone = Mutex(true)
                emit(PageContentState.Error {
                    isDone.unlock()
                })
                // Wait until a retry is requested
                isDone.lock()

                // Returning true resubscribes to refreshCounter, a StateFlow that replays its
                // current value, so the load runs again.
                emit(PageContentState.Loading)
                true
            }
            .onEach {
                log("[$pageRoute] Loaded page (${refreshCounter.value})...")
                // This is the only path by which loaded, error and loading states from the
                // pipeline reach the UI.
                _pageContentState.value = it
            }
            .launchIn(viewModelScope)

        log("New relevant content: $pageRoute")

        // Refresh online content when relevant content have changed
        if (axp.config.relevantContentProvider != null && !pageRoute.startsWith("axp://")) {
            axp.relevantContent
                .filterNotNull()
                .onEach {
                    log("New content: $it")

                    refresh()
                }.launchIn(viewModelScope)
        }
    }

    /**
     * isContentFromOnline comes from flowOf(false) in the combine, so loaded pages always start
     * with isRefreshing false.
     */
    private fun AxpPage?.toLoadedState(isContentFromOnline: Boolean): PageContentState =
        if (this != null) {
            log("Loaded page from source (${this.name} $isContentFromOnline)...")

            (analytics?.takeIf(String::isNotBlank))?.let {
                // Tracks the page the first time it loads after a start; ON_START covers pages
                // that were already loaded.
                if (!isPageTracked) {
                    axp.config.pageTracking?.invoke(it)
                    isPageTracked = true
                }
            }

            PageContentState.Page(page = this, isRefreshing = isContentFromOnline)
        } else error("Page is null")


    /**
     * Called only when the page's search url is non-empty. It toggles _inProgress around the
     * request and then shows the results as a synthetic search page.
     */
    private suspend fun searchOnline(query: String) {
        _inProgress.value = true
        val result = axp.search(
            query,
            (originalPage as? AxpContentPage)?.search?.url!!
        )
        _inProgress.value = false

        result.onSuccess {
            // Apply custom search filters
            val elements = it?.filter(customFilter)

            log("[$pageRoute] Online search result for $query: ${elements?.size} elements")

            // The search config is copied from originalPage so that the results page can still be
            // searched.
            _pageContentState.value = PageContentState.Page(
                page = AxpContentPage(
                    name = "search",
                    title = "Suche",
                    type = "SEARCH",
                    hero = null,
                    search = (originalPage as? AxpContentPage)?.search,
                    actions = emptyList(),
                    contentElements = elements.orEmpty().toMutableList(),
                    searchResult = true,
                ),
                isRefreshing = false,
            )
        }.onFailure {
            // A cancelled request leaves the state untouched; any other failure shows an Error
            // whose retry calls refresh.
            if (it !is CancellationException) {
                it.printStackTrace()
                _pageContentState.value = PageContentState.Error { refresh() }
            }
        }
    }

    /**
     * Marks the page as refreshing and bumps the counter, for example from 0 to 1, which makes
     * transformLatest reload the page.
     */
    fun refresh() {
        hasDataLoad = false
        isRefreshing.value = true
        refreshCounter.value++
    }

    override fun search(query: String) {
        log("Searching query '$query' ...")
        // The query pipeline picks this up after the debounce; a blank value restores
        // originalPage.
        _searchQuery.value = query
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Tracks the page currently shown, if it is a loaded page with non-blank analytics and
            // has not already been tracked.
            Lifecycle.Event.ON_START -> {
                (_pageContentState.value as? PageContentState.Page)?.page?.analytics?.takeIf(String::isNotBlank)
                    ?.let {
                        if (!isPageTracked) {
                            axp.config.pageTracking?.invoke(it)
                            isPageTracked = true
                        }
                    }
            }

            Lifecycle.Event.ON_STOP -> {
                // Clearing the flag makes the next ON_START track the page again.
                isPageTracked = false
            }

            else -> {
                // Ignore
            }
        }
    }
}
