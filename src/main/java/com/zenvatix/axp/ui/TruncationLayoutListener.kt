/*
 * One-shot global-layout listener. On the first layout pass it unregisters itself and reports
 * whether the laid-out lines exceed maxLines.
 */
package com.zenvatix.axp.ui

import android.view.ViewTreeObserver
import android.widget.TextView

internal class TruncationLayoutListener(private val textView: TextView, private val maxLines: Int, private val onTextTruncated: (Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A missing layout counts as zero lines, which is reported as not truncated.
        onTextTruncated((textView.layout?.lineCount ?: 0) > maxLines)
    }
}
