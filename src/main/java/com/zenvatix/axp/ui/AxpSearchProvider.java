package com.zenvatix.axp.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Type for search support: the query, whether the search bar is shown and whether a search (or a
 * web page load) is running.
 */
public interface AxpSearchProvider {
    MutableStateFlow<Boolean> getIsSearchInProgress();

    StateFlow<String> getSearchQuery();

    MutableStateFlow<Boolean> getInSearchMode();

    void search(String query);
}
