package com.zenvatix.axp

/**
 * Page model: a content page or a web page. Subclasses supply the name, title and analytics strings.
 */
sealed class AxpPage {
    abstract val name: String
    abstract val title: String?
    abstract val analytics: String?
}
