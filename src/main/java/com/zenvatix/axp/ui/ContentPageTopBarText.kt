/*
 * Composes the text content for a content page's top bar. With classId 0 it shows the search field
 * placeholder. With any other classId it shows the page title at 20 sp with a remembered semantics
 * block. Both branches skip their body when the composer allows it.
 */
package com.zenvatix.axp.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.BundleKt

import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage

import unnamed.VideoSharedLambda

class ContentPageTopBarText(val page: AxpPage, val classId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // composes unless nothing changed and the composer may skip
                if ((((p2 as Number).toInt() and 3) xor 2) != 0 || !composer.skipping) {
                    // Only AxpContentPage pages carry a search placeholder; every other page, or a
                    // missing placeholder, falls back to the fixed text.
                    val searchPlaceholder = (page as? AxpContentPage)?.search?.placeholder
                    val placeholder = searchPlaceholder ?: "Inhalt durchsuchen"
                    TextKt.Text__4IGK_g(placeholder, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 3) xor 2) != 0 || !composer.skipping) {
                    val title = page.title
                    // With a null title nothing is composed, not even the remembered group.
                    if (title != null) {
                        val textSize = BundleKt.getSp(20)
                        // The replace group wraps the remember slot and must be closed by the end
                        // call before Text runs.
                        composer.startReplaceGroup(-414436293)
                        var rememberedValue = composer.rememberedValue()
                        // The lambda is created only on first composition; later passes reuse the
                        // stored instance, so the semantics element gets the same object each
                        // time.
                        if (rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = VideoSharedLambda(19)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val semantics = rememberedValue as (SemanticsPropertyReceiver) -> Unit
                        composer.end(false)
                        TextKt.Text__4IGK_g(title, AppendedSemanticsElement(semantics, false), 0L, textSize, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120820)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return unit
    }
}
