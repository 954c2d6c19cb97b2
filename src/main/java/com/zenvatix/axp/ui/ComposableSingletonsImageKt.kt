/*
 * Turns content images into compositions. Both registered compositions pass the element to one
 * shared composable; the default crops the image and the gallery fits it. That composable reads
 * the event handler and image loader from composition locals. The whole column becomes clickable
 * only when the image yields a navigation event.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImage
import com.zenvatix.axp.AxpContentImage
import unnamed.VideoLambda18

/** Only the gallery check ignores case; every other image, a null style too, is "image.default". */
val imageElementMappings: ElementToComposeIdMapper = { VideoLambda18(25)(it) as String? }

/** The image at its aspect ratio (16:9 without one) with its subtitle below; a click follows its url. */
@Composable
private fun ContentImage(image: AxpContentImage, modifier: Modifier, contentScale: ContentScale) {
    val onEvent = LocalEventHandler.current
    // A null event disables the clickable modifier below, so the column then takes no clicks at
    // all.
    val event = image.navigationEvent()
    // The click lambda still guards with let because it captures the nullable event, though it
    // only runs while enabled.
    Column(modifier.clickable(enabled = event != null) { event?.let(onEvent) }) {
        // The loader provided through LocalUrlImageLoader wins; without one, Coil's shared loader
        // for this context is used. Without an aspect ratio the image is 16/9, so 360dp of width
        // gives 202.5dp of height.
        AsyncImage(
            model = image.imageUrl,
            contentDescription = image.subtitle,
            imageLoader = LocalUrlImageLoader.current ?: Coil.imageLoader(LocalContext.current),
            contentScale = contentScale,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio((image.aspectRatio ?: (16.0 / 9)).toFloat()),
        )
        // Without a subtitle no caption is drawn, and the image above also has no content
        // description.
        image.subtitle?.let {
            Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Each composition casts its param to AxpContentImage, so only content images may be routed here
 * or the cast throws.
 */
@Suppress("unused")
public object ComposableSingletonsImageKt {
    /** "image.default" */
    @JvmField
    public val lambda_5: ElementComposition = { modifier, param, _ ->
        ContentImage(param as AxpContentImage, modifier, ContentScale.Crop)
    }

    /** "image.gallery": the whole image is shown. */
    @JvmField
    public val lambda_6: ElementComposition = { modifier, param, _ ->
        ContentImage(param as AxpContentImage, modifier, ContentScale.Fit)
    }
}
