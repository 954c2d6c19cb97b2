package de.sydevik.teilhabeberatung.ui

import android.content.ActivityNotFoundException
import android.net.Uri
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import de.sydevik.teilhabeberatung.util.UrlToSpan

/** Opens [url] in a Custom Tab; nothing happens when no app on the device can open it. */
fun View.openCustomTabs(url: String) = try {
    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
} catch (e: ActivityNotFoundException) {
}

/** Links the web addresses in the text so that they open in a Custom Tab. */
fun TextView.customTabsLinkify() {
    val linked = SpannableString(text)
    if (Linkify.addLinks(linked, Linkify.WEB_URLS, UrlToSpan)) text = linked
}
