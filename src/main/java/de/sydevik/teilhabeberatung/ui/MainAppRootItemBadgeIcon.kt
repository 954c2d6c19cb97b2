/*
 * Draws the news icon for a root navigation item, picking the on or off drawable from the selected
 * flag.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.ui.AxpUI
import de.sydevik.teilhabeberatung.R

/**
 * News icon of the root navigation; it is only tinted while the app is in dark mode.
 */
@Composable
fun BoxScope.MainAppRootItemBadgeIcon(
    selected: Boolean,
) {
    Image(
        painter = painterResource(
            id = if (selected) {
                R.drawable.icon_news_on
            } else {
                R.drawable.icon_news_off
            }
        ),
        contentDescription = null,
        modifier = Modifier
            .height(26.dp)
            .scale(1.2f),
        contentScale = ContentScale.FillHeight,
        colorFilter = if (AxpUI.isAppInDarkMode()) {
            // SrcIn keeps the drawable's alpha and replaces its colours with the tint, so the
            // shape shows in primary when selected and in light gray otherwise.
            ColorFilter.tint(
                if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    Color.LightGray
                },
                blendMode = BlendMode.SrcIn,
            )
        } else {
            // Without a filter the drawable's own colours are shown.
            null
        },
    )
}
