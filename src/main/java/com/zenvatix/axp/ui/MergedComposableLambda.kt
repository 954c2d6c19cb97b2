/*
 * Each branch casts content to the type its body needs and reads the composer from p2. Every
 * branch except case 2 reads changed flags from p3 and skips to the group end when those flags
 * report no change and the composer can skip. Case 0 emits a layout node with a Box measure policy
 * inside padding and safe-drawing insets. Case 1 forwards to the activity's content wrapper, and
 * case 2 renders an AXP screen from fragment arguments. Case 3 runs an optional lambda, case 4
 * launches a remembered effect for a focus requester, and any other id runs a content page's
 * start-of-list content.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.HandlerCompat
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.disk.`DiskLruCache$launchCleanup$1`
import de.sydevik.teilhabeberatung.ui.EutbAxpActivity
import de.sydevik.teilhabeberatung.ui.MainAppLambda

/** Several composable lambdas sharing one class; [lambdaId] selects the body to run. */
class MergedComposableLambda(
    val content: Any?,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any id without its own branch falls to else, so a lambdaId and content of mismatched
        // types fails with ClassCastException.
        when (lambdaId) {
            0 -> {
                val values = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                // When bits 6 are clear, the composer decides: 2 if values is unchanged, 4 if it
                // changed. For example, p3 = 16 with unchanged values gives 18.
                val changed = if ((intValue and 6) == 0) intValue or (if (!composer.changed(values)) 2 else 4) else intValue
                // 18 masked with 0x13 stays 18, so it skips when allowed. Changed values give 20,
                // which masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box inside the scaffold padding, limited to the safe drawing insets
                    val modifier = OffsetKt.padding(Modifier, values)
                    val modifier1 = Modifier_jvmKt.composed(modifier, MainAppLambda(values, 2))
                    val safeDrawing = `Arrangement$End$1`.current(composer).safeDrawing
                    // Safe-drawing insets from the current composition value are applied after the
                    // scaffold padding.
                    val modifier2 = WindowInsetsPaddingKt.windowInsetsPadding(modifier1, LimitInsets(safeDrawing, 15))
                    val lambda = content as ComposableLambdaImpl
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalScope()
                    val modifier3 = Modifier_jvmKt.materializeModifier(composer, modifier2)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Steps must run in this order: start the node, create or reuse it, set
                    // measure policy, locals, key hash and modifier, compose children, then
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
                    lambda.invoke(composer, 0)
                    composer.end(true)
                }
                return Unit
            }
            1 -> {
                val wrappedContent = p1 as Function3<*, *, *, *>
                val composer = p2 as ComposerImpl
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    // changedInstance compares the lambda by identity, not by equality.
                    intValue = intValue or (if (!composer.changedInstance(wrappedContent)) 2 else 4)
                }
                // Same skip rule as case 0. Only the bits under 0xe of the flags reach
                // contentWrapper.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as EutbAxpActivity).contentWrapper(wrappedContent, composer, intValue and 0xe)
                }
                return Unit
            }
            2 -> {
                // p1 and p3 are ignored here and there is no skip check, so this body runs on
                // every call.
                val composer = p2 as ComposerImpl
                val fragment = content as AxpFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    val string = arguments.getString("axpUri")
                    if (string != null) {
                        fragment.AxpScreen(string, composer, 0)
                        return Unit
                    }
                }
                // Reached when arguments are null or lack an axpUri string, and the exception
                // propagates out of composition.
                throw IllegalArgumentException("No AXP URI provided")
            }
            3 -> {
                val composer = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                // This mask is 0x11. For example, 16 skips when allowed, while 17 masks to 17 and
                // runs the body.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Null content is allowed and emits nothing.
                    val function = content as Function3<*, *, *, *>?
                    if (function != null) {
                        HandlerCompat.invoke(function, composer, 0)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val unit = Unit
                    composer.startReplaceGroup(743900868)
                    val requester = content as FocusRequester
                    var remembered = composer.rememberedValue()
                    // The block is built only while the slot is still Empty, so it keeps the
                    // requester from the first composition.
                    if (remembered === Composer.Companion.Empty) {
                        remembered = `DiskLruCache$launchCleanup$1`(requester, null, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function2<*, *, *>
                    composer.end(false)
                    // Because the key is Unit, the effect starts once on entering composition and
                    // recomposition does not restart it.
                    EffectsKt.LaunchedEffect(composer, unit, function)
                }
                return Unit
            }
            else -> {
                // Calls startOfListContent with a null first argument and fixed flags 6.
                val composer = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as ContentPageParams).startOfListContent.invoke(null, composer, 6)
                }
                return Unit
            }
        }
    }
}
