/*
 * Back-press handler that starts disabled and ends the map search when enabled. It marks the
 * search inactive in the view model and clears the result list and both text fields. It then drops
 * focus, hides the keyboard and restores the non-search map layout.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.widget.EditText

import androidx.activity.OnBackPressedCallback

import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter

import de.sydevik.teilhabeberatung.util.hideKeyboard

/**
 * Leaves the search and returns to the map view.
 */
class BackToMapCallback(
    private val fragment: MapFragment,
    private val adapter: SearchToolbarRecyclerAdapter,
) : OnBackPressedCallback(
    false,
) {
    /**
     * This runs only while isEnabled is true, because the constructor passes false.
     */
    override fun handleOnBackPressed() {
        fragment.viewModel.searchActive.value = false
        fragment.binding.consultingListSearch.optOutSwitch.setText(null)
        adapter.submitList(emptyList())
        (fragment.binding.searchBarMap.videoYoutubeView as EditText).clearFocus()
        (fragment.binding.searchBarMap.videoYoutubeView as EditText).setText(null)
        fragment.binding.root.hideKeyboard()
        fragment.updateForSearchAppearance(false)
    }
}
