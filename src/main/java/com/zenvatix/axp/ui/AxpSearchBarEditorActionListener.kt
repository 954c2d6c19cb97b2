/*
 * Turns the keyboard's search action into a call to onSearch with the field's current text.
 */
package com.zenvatix.axp.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

internal class AxpSearchBarEditorActionListener(
    private val onSearch: (String) -> Unit,
    private val editText: EditText,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Returning false for any other action leaves it to
        // the default handling. The text is read from the stored editText, not from the view
        // argument.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch(editText.text.toString())
            return true
        }
        return false
    }
}
