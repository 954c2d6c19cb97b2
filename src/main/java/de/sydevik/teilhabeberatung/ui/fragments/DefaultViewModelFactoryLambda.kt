/*
 * Supplies the view model factory: it prefers the default factory of the lazily resolved store
 * owner and falls back to the map fragment's own default factory.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    val fragment: MapFragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the lazy owner on the first call. An owner without a
     * default factory, or one returning null, falls through to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory  {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.run {
            return this
        }
        return this.fragment.defaultViewModelProviderFactory
    }
}
