/*
 * Lays out a hero block: an optional full-width 16:9 image whose alpha and vertical offset follow
 * the two values it is given, then a padded text column. HeroKtLambda2 sets the image layer, and
 * the text column repeats the subtitle, title and intro rules of the column body in
 * ContentHeroLambda.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenvatix.axp.AxpHero

/**
 * Hero: the image, fading and shifting with [heroOpacity] and [parallaxOffset], above the subtitle,
 * title and intro text. The text block reacts to clicks only when [onClick] is non-null.
 */
@Composable
fun ContentHero(hero: AxpHero, onClick: (() -> Unit)?, heroOpacity: Float, parallaxOffset: Float) {
    Column {
        // No image is emitted when imageUrl is null, and the text column then sits at the top.
        hero.imageUrl?.let {
            // The image is cropped to a 16:9 box across the full width; for example, a width of
            // 360 gives a height of 202.5.
            AsyncImage(
                model = it,
                contentDescription = null,
                imageLoader = LocalUrlImageLoader.current ?: coil.Coil.imageLoader(androidx.compose.ui.platform.LocalContext.current),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9)
                    .graphicsLayer(HeroKtLambda2(heroOpacity, parallaxOffset)),
            )
        }
        // Clicks are enabled only for a non-null onClick, and the safe call leaves the lambda
        // inert otherwise.
        Column(
            Modifier
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = LocalPageContentPadding.current, vertical = 16.dp)
        ) {
            // isNullOrBlank drops subtitles and titles that are null, empty or only whitespace.
            if (!hero.subtitle.isNullOrBlank()) {
                Text(
                    hero.subtitle,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            if (!hero.title.isNullOrBlank()) {
                Text(hero.title, style = MaterialTheme.typography.headlineMedium)
            }
            // A null intro becomes an empty string, so the intro Text and its top padding are
            // always present.
            Text(hero.text ?: "", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
