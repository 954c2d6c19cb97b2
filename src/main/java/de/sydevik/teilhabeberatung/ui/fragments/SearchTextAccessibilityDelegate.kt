/*
 * Accessibility delegate that sets the announced text of the search field's node. The text is a
 * formatted string holding the current search text, or the field's hint while the text is blank.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import de.sydevik.teilhabeberatung.R

class SearchTextAccessibilityDelegate(
    private val fragment: MapFragment,
    private val editText: EditText,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        // The default node info is filled first, so only its text is replaced afterwards.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Reads out the search text, or the hint while nothing was typed
        val content: CharSequence = fragment.getSearchTextView().text
            .toString()
            .takeUnless { it.isBlank() }
            ?: fragment.getSearchTextView().hint
        // The content comes from getSearchTextView(); editText only supplies the context for the
        // string resource.
        info.text = editText.context.getString(R.string.search_box_accessibility_text, content)
    }
}
