@file:JvmName("VideoSectionKt")

package com.zenvatix.axp.ui.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.ElementComposition
import com.zenvatix.axp.ui.videoTeaserContent
import unnamed.VideoLambda18

/** "teaser.video" for teasers of style VIDEO (case-sensitive), else null (branch 0 of unnamed.VideoLambda18). */
val VideoSectionElementMappings: (AxpContentElement) -> String? = { VideoLambda18(0)(it) as String? }

object VideoKt {
// Renders a video element as a card; anything that is not a teaser renders nothing.
val lambda_1: ElementComposition = { _, element, _ ->
    log("Composing Video element: $element")
    (element as AxpTeaser?)?.let { teaser ->
        Card(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth(),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 3.dp,
            ),
            content = { videoTeaserContent(teaser = teaser) }
        )
    }
}
}
