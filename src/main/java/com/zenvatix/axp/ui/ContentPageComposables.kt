/*
 * Renders several small Compose UI pieces from one function object: the composer arrives as the
 * first argument, a change bitmask as the second, and classId picks which piece is drawn. Each
 * branch first checks whether it can skip recomposition, then emits its content. Remembered values
 * such as click handlers and semantics blocks are cached in the composer's slot table and rebuilt
 * only when their inputs change. The two constructor values are read with a different type in each
 * branch, so callers must pair each classId with the matching argument types.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.compose.`UtilsKt$$ExternalSyntheticLambda1`
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticLambda0`
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentText
import com.zenvatix.axp.AxpList
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpSection
import com.zenvatix.axp.ui.scrollbar.ScrollbarKt
import unnamed.`VideoKt$$ExternalSyntheticLambda17`
import unnamed.`VideoKt$$ExternalSyntheticLambda18`

/**
 * One instance stands for one branch; searchTextStateDelegate and searchProvider hold whatever
 * that branch captured, and a mismatched type fails with ClassCastException on the first cast, not
 * at construction.
 */
class ContentPageComposables(
    val classId: Int,
    val searchTextStateDelegate: Any?,
    val searchProvider: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Casts to function types such as () -> Unit cannot be checked at runtime because of erasure,
     * so the warning is suppressed rather than handled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The composer returns this sentinel from rememberedValue for a slot that has never been
        // written, so it is compared by identity to detect first composition.
        val empty = Composer.Companion.Empty
        // Values 0 to 5 have their own branch; any other classId, including negative ones, falls
        // through to the scrollbar branch.
        when (classId) {
            // Search icon button
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                val provider = searchProvider as AxpSearchProvider
                val state = searchTextStateDelegate as State<*>
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed = 2 skips, while changed = 3 gives 3
                // and 3 = 3, so it recomposes.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(743883721)
                    // Uses a non-short-circuit or so both changed calls always run; each one reads
                    // and records a slot, and skipping the second would misalign later slot reads.
                    val invalid = composer.changed(state) or composer.changedInstance(provider)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt when the state or the provider changed, or on first
                    // composition, so a stale provider is never captured.
                    if (invalid || onClick === empty) {
                        onClick = `VideoKt$$ExternalSyntheticLambda17`(2, provider, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // Closes the replace group opened just above; every startReplaceGroup must be
                    // paired with an end before sibling content is emitted.
                    composer.end(false)
                    // The icon content is a shared singleton lambda, so only the remembered click
                    // handler varies between compositions.
                    CardKt.IconButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        `ComposableSingletons$ContentPageKt`.lambda_2,
                        composer,
                        196608,
                        30,
                    )
                }
            }

            // List items
            1 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch the first constructor value is an AxpList and the second is
                    // its ListBulletType.
                    val items = (searchTextStateDelegate as AxpList).items
                    val type = searchProvider as ListBulletType
                    val size = items.size
                    var index = 0
                    while (index < size) {
                        // Every item must be an AxpContentElement, or the cast throws and stops
                        // the list mid-way.
                        val element = items[index] as AxpContentElement
                        index++
                        val start = 2f
                        // Text under a bullet list gets a top pad of 2, while any other element or
                        // list type gets 0.75. For example, an AxpContentText in a BULLETS list
                        // gets top 2, and an image in the same list gets 0.75.
                        val top = if (type == ListBulletType.BULLETS && element is AxpContentText) start else 0.75f
                        val bottom = 8f
                        AxpUI.compose(
                            element,
                            OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, start, top, 0f, bottom, 4),
                            composer,
                            0,
                            28,
                        )
                    }
                }
            }

            // Section card with optional header and footer
            2 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same 20 is used both as the horizontal outer padding and as the corner
                    // radius of the border and the card shape, so changing it affects both.
                    val cornerRadius = 20f
                    val companion = Modifier.Companion
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(companion, cornerRadius, 0f, 2)
                    // This modifier is not applied to the column; it is handed to the card's inner
                    // content lambda.
                    val contentModifier = searchProvider as Modifier
                    // Stacks header, card and footer top to bottom, aligned to the start edge.
                    val measurePolicy =
                        ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens a reusable layout node; a new node is created only while inserting,
                    // and otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and composition locals are written to the node before the
                    // modifier, which is materialized against the same composer.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is rewritten only on insert or when the stored value differs,
                    // which avoids a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val section = searchTextStateDelegate as AxpSection
                    val header = section.header
                    // Wraps the optional header in its own replace group so that a header
                    // appearing or vanishing does not shift the slots of the card after it.
                    composer.startReplaceGroup(-1977765571)
                    if (header != null) {
                        // The header uses the default text style, unlike the footer below, which
                        // uses labelSmall.
                        TextKt.Text__4IGK_g(
                            header,
                            OffsetKt.padding_3ABfNKs(companion, 10f),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null,
                            composer,
                            48,
                            0,
                            131068,
                        )
                    }
                    composer.end(false)
                    // The color scheme is read twice, once for the outline border and once for the
                    // card's container color.
                    val local = ColorSchemeKt.LocalColorScheme
                    // A 1-unit outline border drawn with the same rounded shape as the card, so
                    // the border follows the card corners.
                    val cardModifier =
                        ImageKt.border_xT4_qwU(
                            1f,
                            (composer.consume(local) as ColorScheme).outline,
                            companion,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius),
                        )
                    // The card gets an elevation of 2 in dark mode and 0 otherwise.
                    val elevation = CardKt.cardElevation_aqJV_2Y(62, if (AxpUI.isAppInDarkMode(composer)) 2f else 0f)
                    // The card body is a remembered composable lambda that captures the section
                    // and contentModifier.
                    CardKt.Card(
                        cardModifier,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius),
                        CardKt.cardColors_ro_MJ88((composer.consume(local) as ColorScheme).primaryContainer, 0L, composer, 14),
                        elevation,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1456719022,
                            composer,
                            `ButtonKt$TeaserButton$2`(1, searchTextStateDelegate, contentModifier),
                        ),
                        composer,
                        196608,
                        16,
                    )
                    // The footer is handled like the header but with its own replace group and
                    // labelSmall typography.
                    val footer = section.footer
                    composer.startReplaceGroup(-1977714196)
                    if (footer != null) {
                        TextKt.Text__4IGK_g(
                            footer,
                            OffsetKt.padding_3ABfNKs(companion, 10f),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall,
                            composer,
                            48,
                            0,
                            65532,
                        )
                    }
                    composer.end(false)
                    // end(true) closes the layout node opened by startReusableNode, after the
                    // header, card and footer have all been emitted into it.
                    composer.end(true)
                }
            }

            // Text with semantics
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // Here the first value is the displayed string and the second is the modifier to
                // extend.
                val text = searchTextStateDelegate as String
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = searchProvider as Modifier
                    composer.startReplaceGroup(127653528)
                    val textChanged = composer.changed(text)
                    var semanticsBlock = composer.rememberedValue()
                    // The semantics block is keyed only on the text, so a new string rebuilds it
                    // while a new modifier does not.
                    if (textChanged || semanticsBlock === empty) {
                        semanticsBlock = `UtilsKt$$ExternalSyntheticLambda1`(text, 8)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.end(false)
                    // The remembered semantics are appended to the caller's modifier, and the text
                    // is drawn in bodyLarge.
                    TextKt.Text__4IGK_g(
                        text,
                        SemanticsModifierKt.semantics(
                            modifier,
                            false,
                            semanticsBlock as (SemanticsPropertyReceiver) -> Unit,
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge,
                        composer,
                        0,
                        0,
                        65532,
                    )
                }
            }

            // Top app bar search content
            4 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val local = ContentColorKt.LocalContentColor
                    // Provides the page style's topAppBarContentColor as LocalContentColor, so the
                    // search content inside inherits that color.
                    AnchoredGroupPath.CompositionLocalProvider(
                        `Modifier$_CC`.m((searchTextStateDelegate as AxpPageStyle).topAppBarContentColor, local),
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -449682859,
                            composer,
                            `SliderKt$NewSlider$1$1$1`(searchProvider as AxpSearch, 2),
                        ),
                        composer,
                        56,
                    )
                }
            }

            // Icon button with semantics
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // In this branch the first value is the click callback and the second is the
                // AxpPageStyle used for the icon.
                val callback = searchTextStateDelegate as Function1<*, *>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-361759958)
                    var semanticsBlock = composer.rememberedValue()
                    // This remembered value has no keys, so the semantics block is created once on
                    // first composition and kept afterward.
                    if (semanticsBlock === empty) {
                        semanticsBlock = `VideoKt$$ExternalSyntheticLambda18`(20)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.end(false)
                    // Wraps the remembered semantics as a modifier element and passes it as the
                    // IconButton's modifier.
                    val element =
                        AppendedSemanticsElement(semanticsBlock as (SemanticsPropertyReceiver) -> Unit, false)
                    composer.startReplaceGroup(-361753040)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt whenever the callback instance changes, so a
                    // newer callback is always the one invoked.
                    if (callbackChanged || onClick === empty) {
                        onClick = `BitmapFactoryDecoder$$ExternalSyntheticLambda0`(callback, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.end(false)
                    CardKt.IconButton(
                        onClick as () -> Unit,
                        element,
                        false,
                        null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -701389692,
                            composer,
                            `SliderKt$NewSlider$1$1$1`(searchProvider as AxpPageStyle, 3),
                        ),
                        composer,
                        196608,
                        28,
                    )
                }
            }

            // Scrollbar thumb
            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first value is the list's scroll state and the second is the interaction
                    // source for the drag gesture on the thumb.
                    ScrollbarKt.DraggableScrollbarThumb(
                        searchTextStateDelegate as LazyListState,
                        searchProvider as MutableInteractionSourceImpl,
                        composer,
                        48,
                    )
                }
            }
        }
        // Every branch returns Unit, including those that skipped, because the output is emitted
        // into the composer rather than returned.
        return Unit
    }
}
