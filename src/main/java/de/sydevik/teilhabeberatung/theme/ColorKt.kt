@file:JvmName("ColorKt")

package de.sydevik.teilhabeberatung.theme

import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * GsubFilterColors reads ColorPrimaryDark, so that value must stay declared above it. Initializers
 * run in textual order.
 */
val ColorPrimaryDark = Color(4280897131L)

/** colorPrimary of res/values/colors.xml; the switch track takes deselectedItemColor. */
val ColorPrimary = Color(0xFF004B87)
val ColorSwitchTrack = Color(0xFF757575)

/** Light scheme of the Compose screens and of the date and time pickers. */
fun GsubColorScheme() = lightColorScheme(primary = ColorPrimary, secondary = ColorPrimaryDark)

val GsubFilterColors = SelectableChipColors(
    Color.White, Color.DarkGray, Color.DarkGray, Color.DarkGray, Color.LightGray, Color.DarkGray, Color.DarkGray, Color.DarkGray,
    ColorPrimaryDark, ColorPrimaryDark, Color.White, Color.White, Color.White
)

/** Background of the date and time fields of the appointment form. */
val ColorContainer = Color.White

/** Tint of the required-field marker (ic_required). */
val ColorError = Color(0xFFC62828)
