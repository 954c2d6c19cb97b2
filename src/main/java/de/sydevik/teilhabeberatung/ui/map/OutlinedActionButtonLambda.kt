/*
 * Captures the text, modifier, icon size, icon padding and click action of an outlined button, and
 * emits OutlinedActionButton with them when invoked.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class OutlinedActionButtonLambda(
    private val text: String,
    private val modifier: Modifier,
    private val iconSize: Dp,
    private val iconPadding: PaddingValues,
    private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * composer and changed are ignored, and the five values go through in constructor order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        OutlinedActionButton(
            text,
            modifier,
            iconSize,
            iconPadding,
            onClick,
        )
    }
}
