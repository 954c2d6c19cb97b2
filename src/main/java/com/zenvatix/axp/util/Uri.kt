package com.zenvatix.axp.util

/** A URI, as far as the content framework reads one. */
abstract class Uri {
    abstract val scheme: String?

    /** A URI given as text; a relative one has no scheme. */
    class StringUri(val value: String) : Uri() {
        override val scheme: String? get() = android.net.Uri.parse(value).scheme
    }
}
