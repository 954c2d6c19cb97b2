/*
 * Builds the app's Material 3 typography on a bundled Roboto family. Three private composable
 * extension getters each copy an existing Material style and override its color, size, weight and
 * font. GsubTypography is not shown with its own comment here, but it reads those getters from
 * MaterialTheme.typography and overrides the remaining title, body and label styles. Because
 * colorResource and MaterialTheme.typography are read during composition, the getters can only be
 * used from composable code. Their result also depends on the theme that is current where they are
 * called.
 */
package de.sydevik.teilhabeberatung.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.sydevik.teilhabeberatung.R

/**
 * Each Font pairs a resource with a weight, and the italic face also with a style; a requested
 * weight not listed here, such as SemiBold below, is resolved by Compose to one of these faces.
 */
private val fontFamily =
    FontFamily(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
    )

/**
 * Any field not overridden, such as line height and letter spacing, is kept from the base style
 * that copy starts from, here headlineMedium.
 */
private val Typography.headlineXL: TextStyle
    @Composable get() = headlineMedium.copy(
        color = colorResource(id = R.color.colorPrimaryDark),
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
    )

/**
 * This style copies headlineSmall, so it keeps that style's line height while taking a 24 sp size
 * and Medium weight.
 */
private val Typography.headlineL: TextStyle
    @Composable get() = headlineSmall.copy(
        color = colorResource(id = R.color.colorPrimaryDark),
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
    )

/**
 * This style copies bodyLarge rather than a headline style, so it inherits body spacing while
 * using the primary dark color at 21 sp.
 */
private val Typography.headlineS: TextStyle
    @Composable get() = bodyLarge.copy(
        color = colorResource(id = R.color.colorPrimaryDark),
        fontSize = 21.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
    )

// Set of Material typography styles to start with
@Composable
fun GsubTypography() = Typography(
    headlineLarge = MaterialTheme.typography.headlineXL,
    headlineMedium = MaterialTheme.typography.headlineL,
    headlineSmall = MaterialTheme.typography.headlineS,
    titleLarge = MaterialTheme.typography.titleLarge.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
    ),
    titleMedium = MaterialTheme.typography.titleLarge.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
    ),
    bodyLarge = MaterialTheme.typography.bodyLarge.copy(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 27.sp,
    ),
    bodyMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.03125.sp,
        lineHeight = 24.sp,
    ),
    bodySmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
    labelLarge = MaterialTheme.typography.labelLarge.copy(
        fontWeight = FontWeight(450),
        fontSize = 18.sp,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
    ),
    labelMedium = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = fontFamily,
    ),
)
