/*
 * Holds a page whose content is a web address, with its style and actions.
 */
package com.zenvatix.axp

data class AxpWebPage(
    override val name: String,
    val type: String?,
    override val title: String?,
    override val analytics: String?,
    val style: String?,
    val url: String?,
    val actions: ArrayList<*>
) : AxpPage()
