/*
 * Exposes the index of a LazyListItemInfo as a one-argument property object that reads the value
 * from whatever receiver is passed in.
 */
package com.zenvatix.axp.ui.scrollbar

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LazyListItemInfo.index
object LazyListItemIndexProperty : PropertyReference1Impl(
    LazyListItemInfo::class.java,
    "index",
    "getIndex()I",
    0,
) {
    /**
     * The cast is unchecked, so a receiver that is not a LazyListItemInfo throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as LazyListItemInfo).index
}
