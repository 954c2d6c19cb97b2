/*
 * Turns AXP content elements into string mapping keys: each private extension property returns its
 * key only when the element has one class and one exact style string, else null, and
 * ElementMappings exposes three mapper functions of that same shape.
 */
package de.sydevik.teilhabeberatung.ui

import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpSection
import com.zenvatix.axp.AxpTeaser

private val AxpContentElement.isNotification: String?
	get() = if (this is AxpTeaser && style == "NOTIFICATIONS_WARNING") {
		"teaser.notifications_warning"
	} else null
private val AxpContentElement.isCitation: String?
	get() = if (this is AxpSection && style == "CITATION") {
		"section.citation"
	} else null
private val AxpContentElement.isInfoBox: String?
	get() = if (this is AxpTeaser && style == "INFOBOX") {
		"teaser.infobox"
	} else null

/** The three mappers App registers with AxpUI.registerElementMappings. */
object ElementMappings {
	val appointmentDialog: (AxpContentElement) -> String? = SnackbarActionLambda.NOTIFICATIONS_WARNING_TYPE::invoke
	/**
	 * Only an AxpSection whose style is exactly "CITATION" gives "section.citation"; the match is
	 * case-sensitive.
	 */
	val appointmentForm: (AxpContentElement) -> String? = { it.isCitation }
	val consultingCenterDetails: (AxpContentElement) -> String? = SnackbarActionLambda.INFOBOX_TYPE::invoke
}
