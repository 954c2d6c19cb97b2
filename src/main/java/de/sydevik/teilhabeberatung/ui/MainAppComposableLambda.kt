/*
 * Bundles many Compose lambdas in one class: classId picks which body runs, and modalState carries
 * the single captured value that body needs, cast to the type it expects. Measure branches take a
 * MeasureScope, a Measurable and Constraints. Composable branches take a Composer as p2 and often
 * change flags as p3. Most modifier-building branches follow one pattern: open a replace group,
 * compare inputs with composer.changed, rebuild a remembered object only on a change or on the
 * first pass, then close the group. Branch 6 remembers a TextFieldSize and wraps it in a new
 * instance of this class with classId 5, which then does the measuring.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ConsumedInsetsModifier
import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesConsumingModifier
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.text.TextFieldDelegateKt
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager_androidKt$textFieldMagnifier$1$2$1`
import androidx.compose.material.`AppBarKt$TopAppBar$1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.draw.`PainterNode$measure$1`
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$1`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.compose.EqualityDelegateKt
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.util._FileSystems
import com.zenvatix.axp.navigation.AxpRootScreen
import com.zenvatix.axp.ui.ModalState
import de.sydevik.teilhabeberatung.R
import io.ktor.util.ByteChannelsKt
import kotlin.jvm.internal.Lambda

// Several composable lambdas share this class; classId selects which body runs.
public class MainAppComposableLambda(public val modalState: Any?, public val classId: Int) : Lambda<Any>(3),
  Function3<Any?, Any?, Any?, Any> {
  /**
   * The return value depends on the branch: Unit for content bodies, a Modifier for modifier
   * factories, a MeasureResult for measure bodies and a painter for the image branches; any
   * classId above 11 falls through to the confirm-button body.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // Shared by measure branches 1 and 5, which report no alignment lines to their parent.
    val noAlignmentLines = emptyMap<AlignmentLine, Int>()
    // Sentinel that rememberedValue returns for a slot never written; an identity check against it
    // detects the first composition.
    val empty = Composer.Companion.Empty
    when (this.classId) {
      0 ->  {
        val composer = p2 as ComposerImpl
        val changed = (p3 as Number).toInt()
        // Skips only when bit 0x10 is set, bits 0x01 and 0x40 are clear and the composer allows
        // skipping: changed = 16 masks to 16 and may skip, while changed = 17 masks to 17 and
        // always runs the body.
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          (this.modalState as ModalState).modalPage
        }
        return Unit
      }
      1 ->  {
        val scope = p1 as MeasureScope
        // The child is measured with the incoming constraints unchanged, so this layout takes
        // exactly the child's width and height.
        val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
        val transform = this.modalState as ContentTransform
        // The placeable and the ContentTransform are passed to `Latch$await$2$2` with tag 1 as the
        // placement block.
        return scope.`layout$1`(placeable.width, placeable.height, noAlignmentLines,
          `Latch$await$2$2`(1, placeable, transform))
      }
      2 ->  {
        val composer = p2 as ComposerImpl
        // Each branch uses its own fixed group key, and the remembered slot lives inside that
        // group.
        composer.startReplaceGroup(114694318)
        val values = this.modalState as PaddingValues
        val changed = composer.changed(values)
        var remembered = composer.rememberedValue()
        // A new PaddingValuesConsumingModifier is built only when the PaddingValues compare as
        // changed or the slot is still empty; otherwise the same instance is returned across
        // recompositions.
        if (changed || remembered === empty) {
          remembered = PaddingValuesConsumingModifier(values)
          composer.updateRememberedValue(remembered)
        }
        val modifier = remembered as PaddingValuesConsumingModifier
        composer.end(false)
        return modifier
      }
      3 ->  {
        val composer = p2 as ComposerImpl
        composer.startReplaceGroup(-1608161351)
        @Suppress("UNCHECKED_CAST")
        val block = this.modalState as (WindowInsets) -> Unit
        // The block is compared with changed, so passing a different block instance rebuilds the
        // ConsumedInsetsModifier.
        val changed = composer.changed(block)
        var remembered = composer.rememberedValue()
        if (changed || remembered === empty) {
          remembered = ConsumedInsetsModifier(block)
          composer.updateRememberedValue(remembered)
        }
        val modifier = remembered as ConsumedInsetsModifier
        composer.end(false)
        return modifier
      }
      4 ->  {
        val composer = p2 as ComposerImpl
        composer.startReplaceGroup(-1415685722)
        val insets = this.modalState as WindowInsets
        // Same remember pattern as branch 2, keyed on the WindowInsets value.
        val changed = composer.changed(insets)
        var remembered = composer.rememberedValue()
        if (changed || remembered === empty) {
          remembered = InsetsPaddingModifier(insets)
          composer.updateRememberedValue(remembered)
        }
        val modifier = remembered as InsetsPaddingModifier
        composer.end(false)
        return modifier
      }
      5 ->  {
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = (p3 as Constraints).value
        // minSize packs the width in the high and the height in the low 32 bits
        val minSize = (this.modalState as TextFieldSize).minSize
        // Width and height are each clamped into the incoming range and become the new minimums,
        // while the maximums stay as given. Example: minSize width 120 and height 40 under width
        // 0..100 and height 50..200 give min width 100 and min height 50.
        val placeable = measurable.measure_BRTryo0(Constraints.`copy_Zbe2FdA$default`(constraints,
          (minSize shr 32).toInt().coerceIn(Constraints.getMinWidth_impl(constraints),
            Constraints.getMaxWidth_impl(constraints)), 0,
          (minSize and 0xffffffffL).toInt().coerceIn(Constraints.getMinHeight_impl(constraints),
            Constraints.getMaxHeight_impl(constraints)), 0, 10))
        // As in branch 1, the layout is exactly the placeable's size; the placeable goes to
        // `PainterNode$measure$1` with tag 9.
        return scope.`layout$1`(placeable.width, placeable.height, noAlignmentLines,
          `PainterNode$measure$1`(placeable, 9))
      }
      6 -> {
        val composer = p2 as ComposerImpl
        composer.startReplaceGroup(1582736677)
        // Density, font resolver and layout direction are read on every composition, and all of
        // them feed the minimum size below.
        val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
        val resolver = composer.consume(CompositionLocalsKt.LocalFontFamilyResolver) as FontFamily.Resolver
        val direction = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
        val style = this.modalState as TextStyle
        // Uses or rather than || so both changed checks always run; each one consumes a slot, and
        // skipping one would shift every later slot comparison.
        val styleChanged = composer.changed(style) or composer.changed(direction)
        var rememberedStyle = composer.rememberedValue()
        if (styleChanged || rememberedStyle === empty) {
          // The resolved style depends on both the raw style and the layout direction, which is
          // why both are checked above.
          rememberedStyle = DecodeUtils.resolveDefaults(style, direction)
          composer.updateRememberedValue(rememberedStyle)
        }
        val resolvedStyle = rememberedStyle as TextStyle
        // The typeface lookup is redone only when the resolver or the resolved style changes; it
        // yields a State whose value is read below.
        val typefaceChanged = composer.changed(resolver) or composer.changed(resolvedStyle)
        var rememberedTypeface = composer.rememberedValue()
        if (typefaceChanged || rememberedTypeface === empty) {
          val spanStyle = resolvedStyle.spanStyle
          val fontFamily = spanStyle.fontFamily
          // Missing span attributes fall back to FontWeight.Normal, font style value 0 and font
          // synthesis value 1 before the lookup.
          val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
          val fontStyle = spanStyle.fontStyle?.value ?: 0
          val fontSynthesis = spanStyle.fontSynthesis?.value ?: 1
          rememberedTypeface = (resolver as FontFamilyResolverImpl).resolve_DPcqOEQ(fontFamily, fontWeight,
            fontStyle, fontSynthesis)
          composer.updateRememberedValue(rememberedTypeface)
        }
        @Suppress("UNCHECKED_CAST")
        val typefaceState = rememberedTypeface as State<Any>
        var rememberedSize = composer.rememberedValue()
        // The TextFieldSize is created only on the first composition and is afterwards updated in
        // place, never replaced.
        if (rememberedSize === empty) {
          val typeface = typefaceState.value
          val size = TextFieldSize()
          rememberedSize = size
          size.layoutDirection = direction
          size.density = density
          size.fontFamilyResolver = resolver
          size.resolvedStyle = style
          size.typeface = typeface
          size.minSize = TextFieldDelegateKt.`computeSizeForDefaultText$default`(style, density, resolver)
          composer.updateRememberedValue(rememberedSize)
        }
        val size = rememberedSize as TextFieldSize
        val typeface = typefaceState.value
        // Recompute the minimal size only when one of its inputs changed
        if (direction != size.layoutDirection || density != size.density
          || resolver != size.fontFamilyResolver
          || resolvedStyle != size.resolvedStyle
          || typeface != size.typeface) {
          // Updating the same instance keeps the measure lambda below in step, because that lambda
          // reads minSize from this object at measure time.
          size.layoutDirection = direction
          size.density = density
          size.fontFamilyResolver = resolver
          size.resolvedStyle = resolvedStyle
          size.typeface = typeface
          size.minSize = TextFieldDelegateKt.`computeSizeForDefaultText$default`(resolvedStyle, density, resolver)
        }
        // Since the size object is never replaced, changedInstance is false after the first pass
        // and the classId-5 measure lambda is reused.
        val changedInstance = composer.changedInstance(size)
        var rememberedMeasure = composer.rememberedValue()
        if (changedInstance || rememberedMeasure === empty) {
          rememberedMeasure = MainAppComposableLambda(size, 5)
          composer.updateRememberedValue(rememberedMeasure)
        }
        @Suppress("UNCHECKED_CAST")
        val measure = rememberedMeasure as (MeasureScope, Measurable, Constraints) -> MeasureResult
        // Returns a layout modifier whose measure step is the classId-5 instance holding this
        // size.
        val modifier = LayoutIdKt.layout(Modifier.Companion, measure)
        composer.end(false)
        return modifier
      }
      7 -> {
        val modifier = p1 as Modifier
        val composer = p2 as ComposerImpl
        val manager = this.modalState as TextFieldSelectionManager
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize === empty) {
          // Starts at IntSize(0L), meaning zero width and height, with
          // `NeverEqualPolicy.INSTANCE$3` as its equality policy.
          rememberedSize = AnchoredGroupPath.mutableStateOf(IntSize(0L), NeverEqualPolicy.`INSTANCE$3`)
          composer.updateRememberedValue(rememberedSize)
        }
        val magnifierSize = rememberedSize as MutableState<*>
        val changedInstance = composer.changedInstance(manager)
        var rememberedCenter = composer.rememberedValue()
        // The center callback captures the manager and the shared size state, and it is rebuilt
        // only when the manager instance changes.
        if (changedInstance || rememberedCenter === empty) {
          rememberedCenter = `DialogHostKt$DialogHost$1$1`(8, manager, magnifierSize)
          composer.updateRememberedValue(rememberedCenter)
        }
        val center = rememberedCenter as Function0<*>
        val changed = composer.changed(density)
        var rememberedSizeChange = composer.rememberedValue()
        // The size callback depends on density and the shared size state, so it is rebuilt only
        // when density changes.
        if (changed || rememberedSizeChange === empty) {
          rememberedSizeChange = `TextFieldSelectionManager_androidKt$textFieldMagnifier$1$2$1`(density, magnifierSize, 0)
          composer.updateRememberedValue(rememberedSizeChange)
        }
        val onSizeChanged = rememberedSizeChange as Function1<*, *>
        SelectionMagnifierKt.UnspecifiedAnimationVector2D
        // The incoming modifier is extended with a composed modifier built from both callbacks;
        // the group is closed only afterwards, so all remembered slots stay inside it.
        val result = Modifier_jvmKt.composed(modifier, `AppBarKt$TopAppBar$1`(6, center, onSizeChanged))
        composer.end(false)
        return result
      }
      8 -> {
        val nodeComposer = (p1 as SkippableUpdater).composer
        val composer = p2 as ComposerImpl
        // The compound key hash comes from the outer composer and is written onto the node below.
        val compoundKeyHash = composer.compoundKeyHash
        // modalState must be a Modifier; it is materialized against the outer composer before it
        // is set on the node.
        val modifier = Modifier_jvmKt.materializeModifier(composer, this.modalState as Modifier)
        nodeComposer.startReplaceableGroup(509942095)
        AnchoredGroupPath.set_impl(nodeComposer, modifier, ComposeUiNode.Companion.SetModifier)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written on first insertion, and after that only when it differs from the
        // value remembered in the node composer.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compoundKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, nodeComposer, compoundKeyHash,
            setCompositeKeyHash)
        }
        nodeComposer.end(false)
        return Unit
      }
      9 -> {
        val url = p1 as String
        val composer = p2 as ComposerImpl
        composer.startReplaceableGroup(896197651)
        // Branches 9 and 10 differ only in which activity supplies the image loader and in their
        // group key; the painter is remembered for the given url.
        val imageLoader = (this.modalState as EutbAxpActivity).imageLoader
        val painter = EqualityDelegateKt.rememberAsyncImagePainter_0YpotYA(url, imageLoader, null, null, null, 0,
          composer, 124)
        composer.end(false)
        return painter
      }
      10 -> {
        val url = p1 as String
        val composer = p2 as ComposerImpl
        composer.startReplaceableGroup(-1063561781)
        val imageLoader = (this.modalState as MainActivity).imageLoader
        val painter = EqualityDelegateKt.rememberAsyncImagePainter_0YpotYA(url, imageLoader, null, null, null, 0,
          composer, 124)
        composer.end(false)
        return painter
      }
      11 -> {
        val scope = p1 as BoxWithConstraintsScopeImpl
        val composer = p2 as ComposerImpl
        val changed = (p3 as Number).toInt()
        // When p3 carries no change bits for the scope, they are filled in: 4 if the scope
        // changed, 2 if it did not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Example: changed = 16 with an unchanged scope gives dirty 18, which may skip; with a
        // changed scope dirty is 20, which masks to 16, so the title is composed again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val top = 2f
          val modifier = SizeKt.`wrapContentWidth$default`(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion,
            0.0f, top, 0.0f, 0.0f, 13), 1)
          // Example: a bounded max width of 300 px at density 2 gives 150 dp, so the title is
          // required to be 174 dp wide; with unbounded width the sum stays infinite.
          val density = scope.density
          val constraints = scope.constraints
          // The title may overflow the box by 24 dp
          val titleModifier = SizeKt.requiredWidth_3ABfNKs(modifier,
            (if (Constraints.getHasBoundedWidth_impl(constraints))
              density.toDp_u2uoSUM(Constraints.getMaxWidth_impl(constraints))
            else Float.POSITIVE_INFINITY) + 24)
          // The title comes from modalState, which must be an AxpRootScreen.
          TextKt.Text__4IGK_g((this.modalState as AxpRootScreen).title, titleModifier, 0L, 0L, null, 0L, TextAlign(3),
            0L, 0, false, 0, 0, null, composer, 0, 384, 126460)
        }
        return Unit
      }
      else ->  {
        val composer = p2 as ComposerImpl
        val changed = (p3 as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val onConfirm = this.modalState as (() -> Unit)?
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // A divider is drawn above the button.
          ByteChannelsKt.Divider_oMI9zvI(null, 0L, 0.0f, 0.0f, composer, 0, 15)
          val label = _FileSystems.stringResource(R.string.filter_confirmed, composer)
          // The button is disabled when no confirm callback is given.
          val enabled = onConfirm != null
          composer.startReplaceableGroup(-848371091)
          val changedInstance = composer.changedInstance(onConfirm)
          var rememberedClick = composer.rememberedValue()
          // The click lambda is rebuilt only when the onConfirm instance changes, so
          // recompositions with the same callback reuse it.
          if (changedInstance || rememberedClick === empty) {
            rememberedClick = `EutbVideoActivity$WTopAppBar$2$1$1$1`(2, onConfirm)
            composer.updateRememberedValue(rememberedClick)
          }
          @Suppress("UNCHECKED_CAST")
          val onClick = rememberedClick as () -> Unit
          composer.end(false)
          Dimension.GsubButton(label, null, enabled, false, null, onClick, composer, 0, 26)
        }
        return Unit
      }
    }
  }
}
