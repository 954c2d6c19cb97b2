/*
 * Renders slider pieces. A page composes the slider item at its index through AxpUI, and a bullet
 * type emits a run of list markers in the theme's tertiary color. The bullet function emits count
 * siblings with no wrapping layout, so the caller's Row or Column places them.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvatix.axp.AxpSlider

@Composable
internal fun AxpSlider.Page(index: Int) {
    // items[index] throws when the index is outside the item list, so the pager's page count must
    // match items.
    AxpUI.compose(
        items[index],
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .fillMaxHeight()
    )
}

/**
 * Draws [count] bullets, numbered or as dots.
 */
@Composable
internal fun ListBulletType.items(
    count: Int
) {
    // The index it starts at zero, so it.inc() numbers from 1: a count of 3 gives "1.", "2." and
    // "3.". A count of 0 emits nothing.
    repeat(count) {
        when (this@items) {
            ListBulletType.ORDERED -> Text(
                text = "${it.inc()}.",
                color = MaterialTheme.colorScheme.tertiary
            )

            // The Box fills the available height and centers the dot, so the dot sits in the
            // vertical middle of a tall row.
            ListBulletType.UNORDERED -> Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "\u25CF",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .semantics { },
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
