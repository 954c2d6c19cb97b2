/*
 * While the fragment is started, follows the view model's search-active flag as a flow. Each time
 * the flag is false, it disables the back-to-map callback and resets the search UI: empty list,
 * cleared texts, no focus, hidden keyboard and the normal map appearance.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.widget.EditText

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle

import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter

import io.ktor.util.hideKeyboard
import io.reactivex.disposables.CompositeDisposable

/**
 * Follows the search state of the map while the fragment is started.
 */
class SearchToolbarCoroutine(
    val fragment: MapFragment,
    val backToMapCallback: BackToMapCallback,
    val searchActiveDisposable: CompositeDisposable,
    val adapter: SearchToolbarRecyclerAdapter,
) {
    suspend fun observeSearchActive() {
        // LiveData's asFlow emits the current value on each restart, so the reset can run again
        // after the fragment returns to STARTED.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel._searchActive.asFlow().collect {
                // A true value changes nothing here, so this collector never enables the callback.
                if (!it) {
                    // Once disabled, the callback no longer intercepts back presses.
                    backToMapCallback.isEnabled = false
                    fragment.binding.consultingListSearch.optOutSwitch.text = null
                    adapter.submitList(emptyList())
                    (fragment.binding.searchBarMap.videoYoutubeView as EditText).clearFocus()
                    (fragment.binding.searchBarMap.videoYoutubeView as EditText).text = null
                    fragment.binding.root.hideKeyboard()
                    fragment.updateForSearchAppearance(false)
                }
            }
        }
    }
}
