package com.zenvatix.axp.ui

/**
 * contentElementHandler may be null; the two styles are always given.
 */
data class AxpMaterialThemeProperties(
    val heroStyle: AxpHeroStyle,
    val teaserStyle: AxpTeaserStyle,
    val contentElementHandler: AxpContentElementHandler?
)
