package de.sydevik.teilhabeberatung.util

import android.text.style.URLSpan
import android.view.View
import de.sydevik.teilhabeberatung.ui.openCustomTabs

/** A link that opens its URL in a Custom Tab instead of the default browser intent. */
class CustomTabsUrlSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) = widget.openCustomTabs(url)
}
