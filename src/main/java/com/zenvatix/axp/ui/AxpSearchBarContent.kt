/*
 * Shows a search row: an optional leading icon, an EditText hosted through AndroidView that takes
 * the remaining width, and an optional trailing icon. A remembered factory builds and configures
 * the EditText. A remembered update step then brings the view's text and colors back in line with
 * the current query and color values on each update pass.
 */
package com.zenvatix.axp.ui

import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

internal class AxpSearchBarContent(
    private val leadingIcon: (@Composable () -> Unit)?,
    private val placeholder: String,
    private val textColorArgb: Int,
    private val hintColorArgb: Int,
    private val textSizeSp: Float,
    private val query: String,
    private val autoFocus: Boolean,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val onSearch: (String) -> Unit,
    private val onActiveChange: (Boolean) -> Unit,
    private val onQueryChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()
            // The factory is rebuilt when the placeholder, colors, text size, query or autoFocus
            // change. The callbacks are not keys, so passing only a new onSearch or onQueryChange
            // keeps the previously built factory and the callbacks captured in it.
            val factory =
                remember(
                    placeholder,
                    textColorArgb,
                    hintColorArgb,
                    textSizeSp,
                    query,
                    autoFocus,
                ) {
                    AxpSearchBarFactory(
                        hint = placeholder,
                        textColor = textColorArgb,
                        hintColor = hintColorArgb,
                        textSize = textSizeSp,
                        autoFocus = autoFocus,
                        onSearch = onSearch,
                        onActiveChange = onActiveChange,
                        query = query,
                        onQueryChange = onQueryChange,
                    )
                }
            // If query is "ab" and the view shows "a", the text becomes "ab" and the cursor moves
            // to index 2. setText also fires the view's query watcher, which reports "ab" back
            // through onQueryChange. Text size is not applied here; it is set only in the factory.
            val update =
                remember(query, textColorArgb, hintColorArgb) {
                    { editText: EditText ->
                        // Sync the view with the current query and colors
                        if (editText.text.toString() != query) {
                            editText.setText(query)
                            editText.setSelection(query.length)
                        }
                        editText.setTextColor(textColorArgb)
                        editText.setHintTextColor(hintColorArgb)
                    }
                }
            // weight(1f) gives the field whatever width the two icons leave in the row.
            AndroidView(
                factory = factory,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                update = update,
            )
            trailingIcon?.invoke()
        }
    }
}
