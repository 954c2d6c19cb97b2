/*
 * Search mode: online against a URL, offline, or none.
 */
package com.zenvatix.axp

sealed interface SearchType {
    data class Online(val url: String) : SearchType {
        override fun toString() = "Online(url=$url)"
    }

    data object Offline : SearchType

    data object None : SearchType
}
