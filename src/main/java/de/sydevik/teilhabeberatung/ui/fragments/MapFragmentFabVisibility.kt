/*
 * Suspending callable that passes a visibility flag to setFabsVisible on the fragment.
 */
package de.sydevik.teilhabeberatung.ui.fragments

class MapFragmentFabVisibility(private val fragment: MapFragment) {
    suspend operator fun invoke(visible: Boolean) {
        fragment.setFabsVisible(visible)
    }
}
