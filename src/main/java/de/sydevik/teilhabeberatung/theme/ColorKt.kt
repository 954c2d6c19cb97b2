@file:JvmName("ColorKt")

package de.sydevik.teilhabeberatung.theme

import androidx.compose.material3.SelectableChipColors
import androidx.compose.ui.graphics.Color

/**
 * GsubFilterColors reads ColorPrimaryDark, so that value must stay declared above it. Initializers
 * run in textual order.
 */
val ColorPrimaryDark = Color(4280897131L)

val GsubFilterColors = SelectableChipColors(
    Color.White, Color.DarkGray, Color.DarkGray, Color.DarkGray, Color.LightGray, Color.DarkGray, Color.DarkGray, Color.DarkGray,
    ColorPrimaryDark, ColorPrimaryDark, Color.White, Color.White, Color.White
)
