/*
 * Row content that draws a numbered label for a teaser action. Numbering is 1-based, so index 0
 * reads "Action 1", and all text styling stays at its defaults.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl

class TeaserActionLabel(
    private val index: Int,
) : Function3<RowScopeInstance, ComposerImpl, Int, Unit> {
    override fun invoke(scope: RowScopeInstance, composer: ComposerImpl, changed: Int) {
        // Text is emitted unless the changed flags and the composer allow skipping, which keeps
        // the earlier output.
        if ((changed and 17) != 16 || !composer.skipping) {
            Text__4IGK_g(
                "Action ${index + 1}",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
