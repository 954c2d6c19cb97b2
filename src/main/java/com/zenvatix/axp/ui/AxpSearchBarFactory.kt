/*
 * Builds the search EditText from the given settings. It puts the field on one line with a search
 * action key and removes the background. It wires the search action, focus changes and text
 * changes to the three callbacks, and can request focus once the view is created.
 */
package com.zenvatix.axp.ui

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

internal class AxpSearchBarFactory(
    private val hint: String,
    private val textColor: Int,
    private val hintColor: Int,
    private val textSize: Float,
    private val autoFocus: Boolean,
    private val onSearch: (String) -> Unit,
    private val onActiveChange: (Boolean) -> Unit,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
) : (Context) -> EditText {
    override fun invoke(ctx: Context): EditText {
        return EditText(ctx).apply {
            // A null background removes the default EditText underline and padding drawable.
            background = null
            isSingleLine = true
            // Together with isSingleLine, this makes the keyboard show a search key instead of
            // inserting a newline.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            inputType = InputType.TYPE_CLASS_TEXT
            hint = this@AxpSearchBarFactory.hint
            setTextColor(textColor)
            setHintTextColor(hintColor)
            textSize = this@AxpSearchBarFactory.textSize
            setOnEditorActionListener(AxpSearchBarEditorActionListener(onSearch, this))
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> onActiveChange(hasFocus) }
            // Each edit, including one made by setText, is passed on as the new query string.
            addTextChangedListener(AxpSearchBarQueryWatcher(query, onQueryChange))
            if (autoFocus) {
                isFocusableInTouchMode = true
                // post defers the focus request to the view's message queue instead of making it
                // while the view is still being built.
                post { requestFocus() }
            }
        }
    }
}
