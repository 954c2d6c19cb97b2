package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.width_3ABfNKs
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.iconId
import com.zenvatix.axp.AxpButton

/**
 * Slider button content; [variant] 0 composes the whole button,
 * any other value only its icon and text.
 */
class SliderButtonContent(
    private val button: AxpButton,
    private val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The whole button is skipped only when the low two bits of changed equal 2 and
                // the composer is skipping.
                if ((changed and 3) != 2 || !composer.skipping) {
                    AxpUI.compose(button, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The icon sits in its own replace group because it may be absent. Slot
                    // positions then stay consistent whether or not it is emitted.
                    composer.startReplaceGroup(-1342955020)
                    button.icon?.let {
                        AxpUI.compose(iconId(it), VerticalAlignElement(), null, null, composer, 0, 12)
                        // The 15f gap exists only alongside an icon, so text without an icon
                        // starts flush.
                        Spacer(composer, width_3ABfNKs(Modifier, 15f))
                    }
                    composer.endReplaceGroup()
                    // Without text only the icon is shown. With neither icon nor text, nothing is
                    // emitted inside the button.
                    button.text?.let {
                        val labelLarge = composer.consume(LocalTypography).labelLarge
                        Text__4IGK_g(
                            it,
                            VerticalAlignElement(),
                            0L,
                            0L,
                            null,
                            0L,
                            TextAlign(5),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            labelLarge,
                            composer,
                            0,
                            0,
                            65020,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
