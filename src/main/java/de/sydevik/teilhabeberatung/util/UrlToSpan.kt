package de.sydevik.teilhabeberatung.util

import android.text.style.URLSpan
import java.util.function.Function

/**
 * A [Function] that converts a URL into a [CustomTabsUrlSpan].
 */
object UrlToSpan : Function<String, URLSpan> {
    /**
     * Each call builds a new span; nothing is cached or shared.
     */
    override fun apply(url: String): URLSpan = CustomTabsUrlSpan(url)
}
