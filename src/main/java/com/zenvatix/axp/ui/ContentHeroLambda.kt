/*
 * Holds four composable bodies behind one Function3 object, chosen by classId: a hero text column,
 * a NavHost composed with a PaddingValues receiver, a row of page actions with an optional search
 * button, and a lazy-list hero item. The public invoke casts the receiver and composer to the
 * types each body expects and turns the changed flags into an Int. A classId that does not match
 * the receiver therefore fails with a ClassCastException. Each body reads its inputs from the same
 * four captured fields, whose meaning differs per body, and returns the whole group unchanged when
 * the flags and composer allow skipping.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpHero
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.navigation.AxpScreenDestination
import io.ktor.http.ContentHero
import io.ktor.util.StringValuesKt
import unnamed.VideoKtLambda5

/**
 * Composable lambda body shared by several call sites; [classId] selects which content is emitted
 * and how the captured values are interpreted.
 */
class ContentHeroLambda(val onClick: Any?, val subtitle: Any?, val title: Any?, val text: Any?, val classId: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * classId 0, 1 and 2 pick the column, padding and row bodies, and any other value, not only 3,
     * falls through to the lazy-item body.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (classId) {
            0 -> invoke(receiver as ColumnScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
            1 -> invoke(receiver as PaddingValues, composer as ComposerImpl, (changed as Number).toInt())
            2 -> invoke(receiver as RowScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
            else -> invoke(receiver as LazyItemScopeImpl, composer as ComposerImpl, (changed as Number).toInt())
        }
    }

    // Hero card content: optional subtitle and title above the intro text.
    private fun invoke(
        cardScope: ColumnScopeInstance,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // onClick is cast before the skip check, so a value that is not a function fails even when
        // the body would be skipped.
        val last_onClick = onClick as (() -> Unit)?
        if (changed and 0x11 xor 0x10 != 0 || composer.skipping.not()) {
            // Clicking is enabled only for a non-null onClick, but the remembered wrapper below is
            // still passed when it is null.
            val clickable = last_onClick != null
            composer.startReplaceGroup(544059877)
            val onClickChanged = composer.changed(last_onClick)
            var remembered = composer.rememberedValue()
            // The wrapper is rebuilt only when onClick compares as changed or the slot is still
            // empty on first composition. Recompositions with the same handler reuse one instance,
            // so the clickable modifier does not change.
            if (onClickChanged || remembered === Composer.Empty) {
                remembered = ErrorKtLambda3(1, last_onClick)
                composer.updateRememberedValue(remembered)
            }
            val rememberedOnClick = remembered as () -> Unit
            composer.end(false)
            val companion = Modifier
            // Horizontal padding comes from LocalPageContentPadding and vertical padding is 16,
            // matching the text column of the composable ContentHero in HeroKtLambda1.
            val modifier = OffsetKt.padding_VpY3zN4(
                ClickableKt.`clickable_XHw0xAI$default`(companion, clickable, null, rememberedOnClick, 6),
                (composer.consume(LocalPageContentPadding) as Dp).value,
                16f
            )
            val last_subtitle = subtitle as String?
            val last_title = title as String?
            val last_intro = text as String?
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = Modifier_jvmKt.materializeModifier(composer, modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Opens the layout node: a new node is created on first insertion and the existing one
            // is reused on recomposition. Its measure policy, composition locals, key hash and
            // modifier are then written.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, so an unchanged node skips the update.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
            // Each optional text gets its own replace group, opened and closed whether or not it
            // renders, so switching one between blank and filled does not shift the slots of the
            // other.
            composer.startReplaceGroup(-217710692)
            // A subtitle that is null, empty or only whitespace is dropped; otherwise it renders
            // SemiBold in the primary colour with the bodyLarge style.
            if (last_subtitle != null && last_subtitle.isBlank().not()) {
                val bodyLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge
                val weight = FontWeight.SemiBold
                androidx.compose.material3.TextKt.Text__4IGK_g(last_subtitle, null,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, 0L, weight,
                    0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 196608, 0, 65498)
            }
            composer.end(false)
            composer.startReplaceGroup(-217698827)
            // The title follows the same blank rule and uses headlineMedium.
            if (last_title != null && last_title.isBlank().not()) {
                androidx.compose.material3.TextKt.Text__4IGK_g(last_title, null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium, composer, 0,
                    0, 65534)
            }
            composer.end(false)
            // The intro text always renders, with a top padding of 8 that separates it from the
            // heading lines.
            androidx.compose.material3.TextKt.Text__4IGK_g(last_intro,
                OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 8f, 0f, 0f, 13), 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge, composer, 48, 0, 65532)
            // end(true) closes the layout node opened by startReusableNode after its children have
            // been emitted.
            composer.end(true)
        } else {
            // When skipping, the whole group stays as it was last composed.
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(
        paddingValues: PaddingValues,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // In this body text is an event handler, title an AxpFragment, subtitle the destination
        // and onClick the NavHostController. The fragment and destination casts run even when the
        // body is skipped.
        val eventHandler = text
        val fragment = title as AxpFragment
        val currentDestination = subtitle as AxpScreenDestination
        if (changed and 0x11 xor 0x10 != 0 || composer.skipping.not()) {
            val controller = onClick as NavHostController
            // The destination is encoded as the start route passed to NavHost.
            val route = StringValuesKt.`encodeAsNavRoute$default`(currentDestination, null, 3)
            composer.startReplaceGroup(-1985463957)
            // The fragment is compared by instance and the destination and handler by equality. A
            // change in any of them rebuilds the graph builder; otherwise the cached builder is
            // reused, so NavHost gets the same lambda.
            val inputsChanged = composer.changedInstance(fragment) or composer.changed(currentDestination) or composer.changed(eventHandler)
            var remembered = composer.rememberedValue()
            if (inputsChanged || remembered === Composer.Empty) {
                remembered = `UtilsKt$$ExternalSyntheticLambda0`(fragment, currentDestination, eventHandler, 1)
                composer.updateRememberedValue(remembered)
            }
            val builder = remembered as Function1<*, *>
            composer.end(false)
            // NavHost builds its graph from the remembered builder and starts at the encoded
            // route.
            DecodeUtils.NavHost(controller, route, builder, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(
        rowScope: RowScopeInstance,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // searchProvider is cast before the skip check and is used only for the search button's
        // click handler.
        val searchProvider = subtitle as AxpSearchProvider
        if (changed and 0x11 xor 0x10 != 0 || composer.skipping.not()) {
            val page = onClick as AxpPage?
            val pair: Pair<AxpSearch?, List<*>> = if (page is AxpContentPage) {
                Pair(page.search, page.actions)
            } else if (page is AxpWebPage) {
                Pair(null, page.actions)
            } else {
                Pair(null, emptyList<AxpButton>())
            }
            val search = pair.first
            val actions = pair.second
            // When the composition local provides no handler, every button falls back to AxpUI.
            val contentElementHandler = composer.consume(LocalContentElementHandler) as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>?
            composer.startReplaceGroup(743974894)
            var remembered = composer.rememberedValue()
            // The scope is remembered with no keys, so one ContentPageScope instance lasts while
            // this row stays in the composition and is passed to the handler for every button.
            if (remembered === Composer.Empty) {
                remembered = ContentPageScope()
                composer.updateRememberedValue(remembered)
            }
            val scope = remembered as ContentPageScope
            composer.end(false)
            composer.startReplaceGroup(743977998)
            val onButtonClick = title as Function1<*, *>?
            actions.forEachIndexed { index, item ->
                val button = item as AxpButton
                // Each button gets an outer group plus an inner one around the handler call. Both
                // must close in order before the next item starts, or the group nesting breaks.
                composer.startReplaceGroup(743980324)
                composer.startReplaceGroup(-414399947)
                // The themed handler may render the button itself; otherwise AxpUI renders it.
                var handled: Boolean? = null
                if (contentElementHandler != null) {
                    composer.startReplaceGroup(-414392948)
                    val indexChanged = composer.changed(index)
                    var rememberedSemantics = composer.rememberedValue()
                    // Semantics for the handler path are keyed on index, so a button at a new
                    // position gets a fresh lambda.
                    if (indexChanged || rememberedSemantics === Composer.Empty) {
                        rememberedSemantics = AccordionKtLambda(index, 1)
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    val semantics = rememberedSemantics as Function1<*, *>
                    composer.end(false)
                    handled = contentElementHandler.invoke(scope, button, onButtonClick,
                        AppendedSemanticsElement(semantics, false), composer, 6) as Boolean?
                }
                composer.end(false)
                // Default rendering runs when the handler returned false or null, and also when
                // there is no handler, because handled stays null. Only an explicit true
                // suppresses it.
                if (handled != true) {
                    composer.startReplaceGroup(-414380116)
                    val indexChanged = composer.changed(index)
                    var rememberedSemantics = composer.rememberedValue()
                    if (indexChanged || rememberedSemantics === Composer.Empty) {
                        // This path builds its own index-keyed semantics, separate from those
                        // given to the handler.
                        rememberedSemantics = AccordionKtLambda(index, 2)
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    val semantics = rememberedSemantics as Function1<*, *>
                    composer.end(false)
                    AxpUI.compose(button, AppendedSemanticsElement(semantics, false), composer, 0, 28)
                }
                composer.end(false)
            }
            composer.end(false)
            // The search button appears only for a content page that has a search.
            if (search != null) {
                composer.startReplaceGroup(744013036)
                // Its semantics are rebuilt when the actions list instance changes.
                val actionsChanged = composer.changedInstance(actions)
                var rememberedSemantics = composer.rememberedValue()
                if (actionsChanged || rememberedSemantics === Composer.Empty) {
                    rememberedSemantics = VideoKtLambda5(actions, 21)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semantics = rememberedSemantics as Function1<*, *>
                composer.end(false)
                val element = AppendedSemanticsElement(semantics, false)
                composer.startReplaceGroup(744018491)
                val providerChanged = composer.changedInstance(searchProvider)
                var rememberedOnClick = composer.rememberedValue()
                // The click handler is rebuilt only when the provider instance changes.
                if (providerChanged || rememberedOnClick === Composer.Empty) {
                    rememberedOnClick = `BitmapFactoryDecoder$$ExternalSyntheticLambda0`(searchProvider, 5)
                    composer.updateRememberedValue(rememberedOnClick)
                }
                val onSearchClick = rememberedOnClick as () -> Unit
                composer.end(false)
                // The icon content is wrapped with rememberComposableLambda, so its lambda keeps
                // its identity across recompositions. This is the only place where text is read,
                // as an AxpPageStyle.
                CardKt.IconButton(onSearchClick, element, false, null,
                    ThreadMap_jvmKt.rememberComposableLambda(-1037578859, composer,
                        ContentPageLambda(4, text as AxpPageStyle, search)), composer, 196608,
                    28)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(
        itemScope: LazyItemScopeImpl,
        composer: ComposerImpl,
        changed: Int,
    ) {
        if (changed and 0x11 xor 0x10 != 0 || composer.skipping.not()) {
            val hero = onClick as AxpHero
            // navigationEvent decides whether the hero can be clicked. With no event, onHeroClick
            // stays null and null is passed as the click handler.
            val event = navigationEvent(hero)
            composer.startReplaceGroup(-763121795)
            var onHeroClick: (() -> Unit)? = null
            if (event != null) {
                val openNavigationEvent = subtitle as Function1<*, *>
                composer.startReplaceGroup(-1118148300)
                // The click lambda is keyed on both the opener and the event, so a new value of
                // either rebuilds it.
                val inputsChanged = composer.changed(openNavigationEvent) or composer.changed(event)
                var remembered = composer.rememberedValue()
                if (inputsChanged || remembered === Composer.Empty) {
                    remembered = ComposableSingletonsHeroKtLambda(openNavigationEvent, event, 1)
                    composer.updateRememberedValue(remembered)
                }
                onHeroClick = remembered as () -> Unit
                composer.end(false)
            }
            composer.end(false)
            // title and text hold State objects, and reading their values here subscribes this
            // item, so a change to either recomposes it. Both are converted to Float as the third
            // and fourth arguments; for example, an Int 0 becomes 0.0f.
            ContentHero(hero, onHeroClick, ((title as State<*>).value as Number).toFloat(), ((text as State<*>).value as Number).toFloat(), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
