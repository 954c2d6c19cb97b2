/*
 * Builds a PageViewModel for one page route through a saved-state view model factory. Each view
 * model receives the Axp instance, the route and a SavedStateHandle from the owner, and the
 * factory supplies no default arguments because it passes null.
 */
package com.zenvatix.axp.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.zenvatix.axp.Axp

/**
 * A factory creating a [PageViewModel] for the given page route.
 */
internal class ContentPageScreenViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val axp: Axp,
    private val pageRoute: String,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Returns a PageViewModel through an unchecked cast, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = PageViewModel(axp, pageRoute, handle) as T
}
