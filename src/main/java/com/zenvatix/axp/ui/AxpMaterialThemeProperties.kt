/*
 * Groups the hero and teaser styles with an optional content element handler used for theming.
 */
package com.zenvatix.axp.ui

import androidx.compose.ui.unit.Dp

data class AxpMaterialThemeProperties(
    val heroStyle: AxpHeroStyle,
    val teaserStyle: AxpTeaserStyle,
    val contentElementHandler: AxpContentElementHandler?
)

/** Height of the page hero. */
data class AxpHeroStyle(val heroHeight: Dp)
