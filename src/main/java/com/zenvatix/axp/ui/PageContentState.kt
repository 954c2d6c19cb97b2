/*
 * Models a page screen as loading, as a shown page that may be refreshing, or as failed with a
 * retry callback.
 */
package com.zenvatix.axp.ui

import com.zenvatix.axp.AxpPage

sealed interface PageContentState {
  data object Loading : PageContentState

  data class Page(
    val page: AxpPage,
    val isRefreshing: Boolean,
  ) : PageContentState

  class Error(
    val retry: () -> Unit,
  ) : PageContentState
}
