/*
 * Composable callbacks for the consulting center list. One re-runs the search result list with the
 * arguments it captured. The other emits a layout node that measures like a top-start box and
 * holds menu items and a context menu, in this order: remember a positioning callback, open a
 * reusable node, apply its properties, emit the children, then close the node.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import coil.decode.DecodeUtils

import com.zenvatix.axp.ui.ContentPageStateLambda

import de.sydevik.teilhabeberatung.ui.viewmodels.MapViewModel

// Recomposes the search result list with the captured arguments
class SearchResultListRestartLambda(
    private val model: MapViewModel,
    private val listState: Function2<Any?, Any?, Unit>,
    private val onSearchResultClick: (Any?) -> Unit,
    private val onDgsIconClick: (Any?) -> Unit,
    private val paddingValues: PaddingValuesImpl
) : Function2<Any?, Any?, Unit> {
    /**
     * The incoming changed value is ignored; every call passes flags derived from the constant 1.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        DecodeUtils.SearchResultList(
            model, listState, onSearchResultClick, onDgsIconClick, paddingValues,
            composer as ComposerImpl,
            updateChangedFlags(1)
        )
    }
}

// Box at the top start that hosts the menu items and the context menu
class ContextMenuBoxLambda(
    private val modifier: Modifier,
    private val state: MutableState<Int>,
    private val menuItems: ComposableLambdaImpl,
    private val contextMenu: BasicTextContextMenuProvider,
    private val onDismissRequest: () -> Unit
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        composer as ComposerImpl
        changed as Int
        // Skipping is allowed only when the low two bits of changed equal 2. For example, changed
        // 6 gives 6 and 3 = 2, so the group may be skipped, while changed 0 gives 0 and the body
        // must run.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Composer.Empty means this slot holds nothing yet, so the positioning callback is
            // built once and reused on later recompositions instead of being recreated.
            var onPositioned = composer.rememberedValue()
            if (onPositioned == Composer.Empty) {
                onPositioned = ContentPageStateLambda(state, 6)
                composer.updateRememberedValue(onPositioned)
            }
            @Suppress("UNCHECKED_CAST")
            val positionedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val keyHashCode = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int by xoring its two halves, e.g. 0x100000002
            // becomes 2 xor 1 = 3.
            val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = composer.materializeModifier(positionedModifier)
            val factory = ComposeUiNode.Constructor
            // Every path from here must reach end(true) below. A new node is created only while
            // inserting; otherwise the existing node at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // set writes only when the value differs from the previous one, init writes only when
            // the node is created, and reconcile runs on every pass.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Children are emitted inside the node with the context menu after the menu items, so
            // the box draws it on top.
            menuItems.invoke(composer, 0)
            contextMenu.ContextMenu(onDismissRequest, composer, 6)
            composer.end(true)
        } else {
            // Keeps the previously composed output when nothing relevant changed.
            composer.skipToGroupEnd()
        }
    }
}
