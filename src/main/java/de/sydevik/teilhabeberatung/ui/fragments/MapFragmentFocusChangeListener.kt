/*
 * Reacts to focus changes in two modes. With classId 0, gaining focus marks search as active in
 * the fragment's view model and updates the layout for search. With classId 1, the soft keyboard
 * is hidden once no field in the given group holds focus.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

/**
 * The type of target depends on classId: MapFragment for 0, Array<EditText> for 1. A mismatch
 * throws ClassCastException.
 */
class MapFragmentFocusChangeListener(private val classId: Int, private val target: Any) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (classId) {
            0 -> {
                // Losing focus does nothing in this mode.
                if (hasFocus) {
                    (target as MapFragment).viewModel.searchActive.value = true
                    target.updateForSearchAppearance(true)
                }
            }
            1 -> {
                val edittexts = target as Array<EditText>
                // If focus has only moved to another field of the group, the keyboard stays open.
                for (edittext in edittexts) {
                    if (edittext.hasFocus()) {
                        return
                    }
                }
                val imm = ContextCompat.getSystemService(
                    v.context,
                    InputMethodManager::class.java
                )
                // If the service is not available the call is skipped.
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
