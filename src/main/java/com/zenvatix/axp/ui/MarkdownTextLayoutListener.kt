/*
 * On every layout change, reports whether the TextView's layout has more lines than maxLines. If
 * it does, it cuts the text to fit and ends it with an ellipsis.
 */
package com.zenvatix.axp.ui

import android.view.View
import android.widget.TextView

internal class MarkdownTextLayoutListener(private val textView: TextView, private val maxLines: Int, private val onTextTruncated: (Boolean) -> Unit) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // A missing layout counts as zero lines, so it is reported as not truncated.
        val isTruncated = (textView.layout?.lineCount ?: 0) > maxLines
        onTextTruncated(isTruncated)

        if (isTruncated) {
            // Check if "…" is already present
            if (textView.text.subSequence(textView.text.lastIndex, textView.text.length).toString() != "…") {
                val end = textView.layout.getLineEnd(maxLines - 1)
                val truncatedText = textView.text.subSequence(0, end - 1)
                textView.setText(truncatedText, TextView.BufferType.SPANNABLE)
                textView.append("…")
            }
        }
    }
}
