package com.zenvatix.axp.ui

import android.text.Editable
import android.text.TextWatcher

internal class AxpSearchBarQueryWatcher(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    /**
     * Null text becomes "". Every change is handed on; the sync step sets the text only when it
     * differs from the query, so it does not echo the query back.
     */
    override fun afterTextChanged(s: Editable?) {
        val next = s?.toString().orEmpty()
        onQueryChange(next)
    }
}
