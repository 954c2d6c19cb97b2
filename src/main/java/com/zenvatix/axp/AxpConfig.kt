/*
 * Holds shared search helpers: a default URL resolver, a case-insensitive match counter and a
 * filtering list copy.
 */
package com.zenvatix.axp

import coil.compose.`UtilsKt$$ExternalSyntheticLambda1`

val defaultAxpUrlResolver: (AxpWebPage) -> String? = { page -> page.url }

/**
 * Returns 0 or 1, not a count: a null source gives 0, and "Cat" within "concatenate" gives 1.
 */
internal fun occurrences(source: String?, occurrences: String): Int {
    var result = 0
    if (source != null && source.contains(occurrences, true)) result++
    return result
}

@JvmName("occurrencesIn")
internal fun String?.occurrences(term: String): Int = occurrences(this, term)

/** Matches the elements that contain [this] term at least once. */
internal fun String.asPredicate(): (AxpContentElement) -> Boolean =
    `UtilsKt$$ExternalSyntheticLambda1`(this, 3).let { matches -> { matches(it) as Boolean } }

@Suppress("SpellCheckingInspection")
fun <T> List<T>.copyAll(predicate: (T) -> Boolean) : ArrayList<T> {
    val result = arrayListOf<T>()
    result.addAll(this.filter { predicate(it) })
    return result
}
