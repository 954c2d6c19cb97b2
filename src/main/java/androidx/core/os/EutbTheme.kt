/*
 * Chooses the colour scheme for the app's Material theme and wraps the content in it together with
 * the Gsub typography.
 */
package androidx.core.os

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.sydevik.teilhabeberatung.theme.ColorPrimary
import de.sydevik.teilhabeberatung.theme.GsubColorScheme
import de.sydevik.teilhabeberatung.theme.GsubTypography

/** The app's Material theme: Gsub colours and typography; dynamic colours only from Android 12. */
@Composable
fun EutbTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    // Branch order matters: dynamic colour wins over darkTheme, but only from Android 12 (S); e.g.
    // dynamicColor true on API 30 with darkTheme true falls through to the dark scheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        // Only the primary colour is set; every other role keeps the Material dark defaults.
        darkTheme -> darkColorScheme(primary = ColorPrimary)
        else -> GsubColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, typography = GsubTypography(), content = content)
}
