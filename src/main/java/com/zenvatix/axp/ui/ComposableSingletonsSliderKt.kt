package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpSlider
import de.sydevik.teilhabeberatung.R

val sliderElementMappings: ElementToComposeIdMapper = { if (it is AxpSlider) "slider" else null }

@Suppress("unused")
public object ComposableSingletonsSliderKt {
    /**
     * "slider": the title row with the slider's action, then its items in a horizontal pager, which
     * announces its page as "Seite 1 von 5" (1-based, of the slider's item count).
     */
    @JvmField
    public val lambda_1: ElementComposition = { modifier, param, _ ->
        val slider = param as AxpSlider
        val pagerState = rememberPagerState { slider.items.size }
        val resources = LocalContext.current.resources
        Column(modifier) {
            if (slider.title != null || slider.action != null) {
                Row(Modifier.fillMaxWidth()) {
                    if (slider.title != null) SliderTitle(slider)
                    // The button fills the width it is given: its own one-line width, the title the rest.
                    slider.action?.let { Box(Modifier.width(IntrinsicSize.Max)) { AxpUI.compose(it) } }
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.semantics {
                    stateDescription = resources.getString(R.string.page_of, pagerState.currentPage + 1, slider.items.size)
                },
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageContent = slider.contentPagerContent(LocalTeaserStyle.current),
            )
        }
    }
}
