/*
 * Shows part of an AxpButton's UI when Compose invokes it as a three-argument lambda, with classId
 * choosing the branch. With classId 0 it draws the button's text, skipping when the changed flags
 * and the composer allow it. Otherwise it builds a full-width row layout node by hand. It sets the
 * node's measure policy, composition locals, key hash and modifier in that order. It then provides
 * a text style and a content color to a nested remembered lambda built from the same button, and
 * closes the node.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import com.zenvatix.axp.AxpButton

// classId 0 renders the button text, any other value lays out the link row.
class LinkContent(
    val button: AxpButton,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Compose calls this with the composer and the changed flags. Both branches cast the composer
     * to ComposerImpl, and the method always returns Unit.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = (changed as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer reports
                // skipping. For example, changed 16 masks to 16 and may skip, while 17 masks to 17
                // and always draws.
                if ((flags and 0x11) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Button text must be non-null here; a null text throws NullPointerException.
                    val text = button.text!!
                    TextKt.Text__4IGK_g(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, impl, 0, 0, 131070,
                    )
                }
            }
            else -> {
                val impl = composer as ComposerImpl
                // The base modifier fills the full width and passes 20 as the first padding value
                // and 0 as the second.
                val modifier = OffsetKt.`padding_VpY3zN4$default`(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                    20.0f,
                    0.0f,
                    2,
                )
                // Row children are placed from the start edge and centered vertically.
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, impl, 48)
                // The key hash, the current locals and the materialized modifier are read before
                // the node starts; the setters below apply them to the node.
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // The node must be started before the setters can target it; impl.end(true) at the
                // end closes it.
                impl.startReusableNode()
                // On first composition a new node is created from the constructor; on
                // recomposition the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash, so an unchanged hash is not set again.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                // The text style comes from the theme typography's bodyLarge.
                val textStyle = TextKt.LocalTextStyle.`defaultProvidedValue$runtime_release`(
                    (impl.consume(TypographyKt.LocalTypography) as Typography).bodyLarge,
                )
                val contentColor = ContentColorKt.LocalContentColor
                // Provides the bodyLarge text style and a content color built from the color
                // scheme's onPrimaryContainer to the remembered lambda, which is made from the
                // button under key -172414748.
                AnchoredGroupPath.CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(
                        textStyle,
                        `Modifier$_CC`.m(
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimaryContainer,
                            contentColor,
                        ),
                    ),
                    rememberComposableLambda(
                        -172414748,
                        impl,
                        `ComposableSingletons$SliderKt$lambda_1$1$1$1$1`(button, 1),
                    ),
                    impl,
                    56,
                )
                // Closes the node started by startReusableNode; leaving it out would leave the
                // node group open.
                impl.end(true)
            }
        }
        return Unit
    }
}
