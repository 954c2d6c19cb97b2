/*
 * Runs one of many unrelated single-argument behaviors, picked once at construction by
 * `$r8$classId`, over up to three captured values that each branch casts to the types it needs.
 * The branches cover Coil painter-state callbacks, scroll and fling animation steps, legacy text
 * field drawing, key commands, IME edits and context menus, LiveData, saved-state and
 * back-callback registration, view binding updates, WebView and Markdown setup, pager
 * accessibility, drag start and link clicks. The secondary constructors put their arguments into
 * the slot order a branch reads. Several branches write results back into shared Ref holders that
 * the caller also reads. The private helpers serve only the key-command branch.
 */
package coil.compose

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.`BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.core.`Animatable$stop$2`
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.`EasingKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.`FocusableNode$$ExternalSyntheticLambda0`
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda4`
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda6`
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda10`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.forEachFragmentContainerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.`Transformations$sam$androidx_lifecycle_Observer$0`
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`
import androidx.viewbinding.ViewBinding
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.ApiHelperForO
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil.size.Dimension
import coil.util.DrawableUtils
import com.zenvatix.axp.AxpSlider
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.ui.AxpAppScaffoldCallback
import com.zenvatix.axp.ui.AxpFragment
import com.zenvatix.axp.ui.AxpFragmentEventHandler
import com.zenvatix.axp.ui.AxpSearchProvider
import com.zenvatix.axp.ui.ContentPageAxpWebViewClient
import com.zenvatix.axp.ui.PageViewModel
import com.zenvatix.axp.ui.handleUrlClicks
import com.google.android.gms.tasks.zzr
import com.google.common.base.Splitter
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.`MainAppKt$MainApp$3$2`
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestFragmentLambda2
import io.ktor.util.isFeatureSupported
import io.noties.markwon.MarkwonImpl
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds three untyped captured values and an integer selector, both fixed at construction. invoke
 * reads only the slots its branch needs and casts them, so arguments that don't match the selected
 * branch's expected types fail with ClassCastException on the first call, not at construction.
 */
class `UtilsKt$$ExternalSyntheticLambda0`(
        @JvmField val `f$0`: Any?,
        @JvmField val `f$1`: Any?,
        @JvmField val `f$2`: Any?,
        @JvmField val `$r8$classId`: Int,
) : (Any?) -> Any? {

    /**
     * Builds the scroll-step function (id 1). The node, job and scroll scope land in the three
     * slots, while the animation state argument is accepted but never stored.
     */
    constructor(
            node: ContentInViewNode,
            state: UpdatableAnimationState,
            job: Job,
            scrollScope: `ScrollingLogic$nestedScrollScope$1`,
    ) : this(node, job, scrollScope, 1)

    /**
     * Builds the edit-command function (id 5). The callback goes into the first slot ahead of the
     * processor, matching the order in which that branch casts its slots.
     */
    constructor(
            processor: EditProcessor,
            onValueChange: `CoreTextFieldKt$$ExternalSyntheticLambda4`,
            session: Ref.ObjectRef<*>,
    ) : this(onValueChange, processor, session, 5)

    /**
     * Builds the Markdown binder (id 17). The URL click callback takes the first slot, the Markwon
     * instance the second and the Markdown text the third, which is the order the branch reads
     * them.
     */
    constructor(markwon: MarkwonImpl, markdown: String, onUrlClick: Function1<*, *>) :
            this(onUrlClick, markwon, markdown, 17)

    /**
     * Builds the fling step (id 2) and drops the fling behavior argument. The two FloatRef holders
     * are shared with the caller, so the values the branch writes on every frame stay readable
     * after the animation ends.
     */
    constructor(
            previousValue: Ref.FloatRef,
            reverseScope: `ScrollingLogic$doFlingAnimation$2$reverseScope$1`,
            velocityLeft: Ref.FloatRef,
            flingBehavior: DefaultFlingBehavior,
    ) : this(previousValue, reverseScope, velocityLeft, 2)

    /**
     * The argument's expected type depends on the branch: a painter state, a pixel Float, an
     * AnimationScope, a DrawScope, a list of edit commands, a View, a Context and so on. Each
     * branch returns Unit except id 4 (a Range), ids 10, 11 and 15 (a disposal handle) and id 16
     * (the WebView).
     */
    override fun invoke(argument: Any?): Any? {
        // The class id selects which of the merged lambda bodies runs.
        return when (`$r8$classId`) {
            // Routes a Coil painter state to the matching optional callback. A null callback, or
            // the Empty state, does nothing.
            0 -> {
                val onLoading = `f$0` as ((Any?) -> Any?)?
                val onSuccess = `f$1` as ((Any?) -> Any?)?
                val onError = `f$2` as ((Any?) -> Any?)?
                when (val painterState = argument as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> onLoading?.invoke(painterState)
                    is AsyncImagePainter.State.Success -> onSuccess?.invoke(painterState)
                    is AsyncImagePainter.State.Error -> onError?.invoke(painterState)
                    is AsyncImagePainter.State.Empty -> Unit
                }
                Unit
            }

            // One step of a content-in-view scroll animation. It turns the requested pixel delta
            // into a scroll and cancels the owning job when the scroll used less than was asked,
            // so the animation stops once content no longer moves by the full amount.
            1 -> {
                val node = `f$0` as ContentInViewNode
                val job = `f$1` as Job
                val scrollScope = `f$2` as `ScrollingLogic$nestedScrollScope$1`

                val pixels = argument as Float
                // +1 & -1 represents scroll directions
                val sign = if (node.reverseDirection) 1f else -1f
                // Example: pixels = 10 with reverseDirection false gives -10 here, before the
                // scrolling logic applies its own reversal through reverseIfNeeded.
                val velocity = sign * pixels
                val scrollingLogic = node.scrollingLogic
                // toOffset places the scalar on the scroll axis. Together, the sign above and
                // reverseIfNeeded decide the final direction of the scroll.
                val velocityLeft = scrollingLogic.reverseIfNeeded(scrollingLogic.toOffset(velocity))
                val logic = scrollScope.`this$0`
                // performScroll runs on the outer state scope and returns the Offset that was
                // actually consumed, which can be less than velocityLeft.
                val velocityConsumed = logic.performScroll(
                        logic.outerStateScope,
                        velocityLeft,
                        1
                )

                // Undoes both the logic's reversal and the sign, so the consumed amount is in the
                // same convention as pixels and the two can be compared directly.
                val velocityConsumedFloat =
                        scrollingLogic.toFloat(scrollingLogic.reverseIfNeeded(velocityConsumed)) * sign
                // Only magnitudes are compared. For example, pixels = 12 with 12 consumed carries
                // on, while 7.5 consumed cancels the job with a message that records both numbers.
                if (abs(velocityConsumedFloat) < abs(pixels)) {
                    job.cancel(
                            CancellationException(
                                    "Scroll animation cancelled because scroll was not consumed ($velocityConsumedFloat < $pixels)",
                                    null
                            )
                    )
                }
                Unit
            }

            // Per-frame callback of a fling animation. It scrolls by the change in the animated
            // value since the last frame and records the current velocity for the caller.
            2 -> {
                val previousValue = `f$0` as Ref.FloatRef
                val reverseScope = `f$1` as `ScrollingLogic$doFlingAnimation$2$reverseScope$1`
                val velocityLeft = `f$2` as Ref.FloatRef

                @Suppress("UNCHECKED_CAST")
                val animationScope = argument as AnimationScope<Float, AnimationVector1D>
                // The delta is measured against the previous frame's value: a value of 140 after
                // 100 scrolls by 40.
                val delta = animationScope.value - previousValue.element
                val consumed = reverseScope.scrollBy(delta)
                // previousValue takes the animated value itself, not previous plus consumed, so
                // the next delta doesn't depend on how much of this one the scroll used.
                previousValue.element = animationScope.value
                // velocityLeft is overwritten every frame, so after the animation stops it holds
                // the velocity of the last frame that ran.
                velocityLeft.element = animationScope.typeConverter.convertFromVector(animationScope.velocityVector)
                // More than half a pixel left unused cancels the animation. Delta 40 with 39.8
                // consumed continues, while 40 with 10 consumed stops it.
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.cancelAnimation()
                }
                Unit
            }

            // Draws a legacy text field. It paints at most one highlight (selection preview, then
            // deletion preview, then the real selection, in that priority), then the text itself,
            // clipped when the laid-out paragraph overflows the layout size.
            3 -> {
                val textFieldState = `f$0` as LegacyTextFieldState
                val textFieldValue = `f$1` as TextFieldValue
                val offsetMapping = `f$2` as OffsetMapping
                val drawScope = argument as DrawScope

                // Nothing is drawn, neither highlight nor text, until the state holds a layout
                // result.
                val layoutResult = textFieldState.layoutResult ?: return Unit
                val canvas = drawScope.drawContext.canvas
                val selectionPreviewHighlightRange =
                        textFieldState.selectionPreviewHighlightRange
                val deletionPreviewHighlightRange =
                        textFieldState.deletionPreviewHighlightRange
                val value = layoutResult.value

                val textLayoutInput = value.layoutInput
                val multiParagraph = value.multiParagraph

                val highlightPaint = textFieldState.highlightPaint

                val selectionBackgroundColor = textFieldState.selectionBackgroundColor

                // Only the first non-collapsed range in the priority order is painted, so a
                // selection preview hides both the deletion preview and the real selection.
                if (!selectionPreviewHighlightRange.collapsed) {
                    // preview selection range
                    highlightPaint.color = selectionBackgroundColor
                    // Stored ranges use original text offsets. They are mapped through
                    // offsetMapping into transformed offsets before the layout is asked for a
                    // path.
                    val start =
                            offsetMapping.originalToTransformed(selectionPreviewHighlightRange.min)
                    val end =
                            offsetMapping.originalToTransformed(selectionPreviewHighlightRange.max)
                    // A range can map to an empty span. For example, if min 3 and max 5 both map
                    // to 4, nothing is drawn.
                    if (start != end) {
                        val selectionPath = value.getPathForRange(start, end)
                        canvas.drawPath(selectionPath, highlightPaint)
                    }
                } else if (!deletionPreviewHighlightRange.collapsed) {
                    // deletion preview: the text color with added transparency
                    val color = textLayoutInput.style.color.takeOrElse {
                        Color.Black
                    }
                    // Example: a text color with alpha 1.0 gives a highlight with alpha 0.2. An
                    // unspecified text color first falls back to black.
                    highlightPaint.color = color.copy(alpha = color.alpha * 0.2f)
                    val start =
                            offsetMapping.originalToTransformed(deletionPreviewHighlightRange.min)
                    val end =
                            offsetMapping.originalToTransformed(deletionPreviewHighlightRange.max)
                    if (start != end) {
                        val selectionPath = value.getPathForRange(start, end)
                        canvas.drawPath(selectionPath, highlightPaint)
                    }
                } else if (!textFieldValue.selection.collapsed) {
                    // draw regular, selection range
                    highlightPaint.color = selectionBackgroundColor
                    val selection = textFieldValue.selection
                    val start = offsetMapping.originalToTransformed(selection.min)
                    val end = offsetMapping.originalToTransformed(selection.max)
                    if (start != end) {
                        val selectionPath =
                                value.getPathForRange(start, end)
                        canvas.drawPath(selectionPath, highlightPaint)
                    }
                }

                val size = value.size
                // Clipping is needed only when the paragraph is wider or taller than the layout
                // size, or was cut at maxLines, and overflow isn't Visible. For example, a
                // 300-wide paragraph in a 200-wide layout with Clip or Ellipsis is clipped.
                val clipText =
                        (size.width < multiParagraph.width || multiParagraph.didExceedMaxLines || size.height < multiParagraph.height) &&
                                textLayoutInput.overflow != TextOverflow.Visible

                if (clipText) {
                    val clipBounds = DrawableUtils.Rect(
                            Offset.Zero,
                            Size(size.width.toFloat(), size.height.toFloat())
                    )
                    // This save pairs with the restore in the finally block, which runs under the
                    // same clipText condition, so the canvas stack stays balanced even if painting
                    // throws.
                    canvas.save()
                    canvas.clipRect(clipBounds)
                }

                // A missing decoration, shadow or draw style falls back to None, None and Fill
                // respectively.
                val spanStyle = textLayoutInput.style.spanStyle
                val textDecoration = spanStyle.textDecoration ?: TextDecoration.None
                val textForegroundStyle = spanStyle.textForegroundStyle
                val shadow = spanStyle.shadow ?: Shadow.None
                val drawStyle = spanStyle.drawStyle ?: Fill

                try {
                    val brush = textForegroundStyle.brush
                    // A brush foreground paints with the brush and the style's alpha, or
                    // DefaultAlpha when unspecified. Otherwise a solid color is used, which is
                    // black when the style is unspecified.
                    if (brush != null) {
                        multiParagraph.paint(
                                canvas = canvas,
                                brush = brush,
                                alpha =
                                if (textForegroundStyle != TextForegroundStyle.Unspecified) {
                                    textForegroundStyle.alpha
                                } else {
                                    DefaultAlpha
                                },
                                shadow = shadow,
                                textDecoration = textDecoration,
                                drawStyle = drawStyle
                        )
                    } else {
                        val color =
                                if (textForegroundStyle != TextForegroundStyle.Unspecified) {
                                    textForegroundStyle.color
                                } else {
                                    Color.Black
                                }
                        multiParagraph.paint(
                                canvas = canvas,
                                color = color,
                                shadow = shadow,
                                textDecoration = textDecoration,
                                drawStyle = drawStyle
                        )
                    }
                } finally {
                    if (clipText) {
                        canvas.restore()
                    }
                }

                Unit
            }

            // Maps annotated ranges one call at a time. It must see the ranges in list order,
            // because previousMatched carries the result of the prior call into the next and is
            // rewritten on every call.
            4 -> {
                val previousMatched = `f$0` as Ref.BooleanRef
                val targetRange = `f$1` as AnnotatedString.Range<*>
                val spanStyle = `f$2` as SpanStyle?
                val range = argument as AnnotatedString.Range<*>
                // Replaces the span style of the range following a matching range
                val result = if (previousMatched.element &&
                        range.item is SpanStyle &&
                        range.start == targetRange.start &&
                        range.end == targetRange.end
                ) {
                    // Example: for ranges A(2..5) then S(2..5), where A equals targetRange, A
                    // passes through unchanged and sets the flag. S then becomes a 2..5 range
                    // carrying spanStyle, or a default SpanStyle when spanStyle is null.
                    AnnotatedString.Range(spanStyle ?: SpanStyle(), range.start, range.end)
                } else {
                    range
                }
                // The flag is recomputed with equals on every range, so a replacement can only hit
                // the range right after a match.
                previousMatched.element = targetRange == range
                result
            }

            // Applies a batch of IME edit commands. The processor produces the new value, the
            // input session (if any) is told about it, and only then is the callback notified.
            5 -> {
                val onValueChange = `f$0` as (Any?) -> Any?
                val editProcessor = `f$1` as EditProcessor
                val session = `f$2` as Ref.ObjectRef<*>
                @Suppress("UNCHECKED_CAST")
                val commands = argument as List<EditCommand>
                // The session is read from the shared Ref at call time, so a session set or
                // cleared after this function was built is still seen. A null element skips the
                // update.
                val inputSession = session.element as TextInputSession?
                val newValue = editProcessor.apply(commands)
                inputSession?.updateState(null, newValue)
                onValueChange(newValue)
                Unit
            }

            // Runs one key command against a prepared selection. consumed is written only by the
            // newline and tab cases, which may decline the key.
            6 -> {
                val command = `f$0` as KeyCommand
                val keyInput = `f$1` as TextFieldKeyInput
                val consumed = `f$2` as Ref.BooleanRef
                val prepared = argument as TextFieldPreparedSelection

                // The branches follow KeyCommand's declaration order, so reordering that enum
                // changes which action runs. An ordinal outside 0..48 throws
                // NoWhenBranchMatchedException.
                when (command.ordinal) {
                    // On empty text nothing moves. A caret moves one step left, while a selection
                    // collapses to its visual left edge, which is min in left-to-right text and
                    // max in right-to-left text.
                    0 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (prepared.selection.collapsed) {
                                prepared.moveCursorLeft()
                            } else if (prepared.isLtr()) {
                                val min = prepared.selection.min
                                prepared.setSelection(min, min)
                            } else {
                                val max = prepared.selection.max
                                prepared.setSelection(max, max)
                            }
                        }
                    }

                    // Mirrors the previous case: a selection collapses to max in left-to-right
                    // text and to min otherwise.
                    1 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (prepared.selection.collapsed) {
                                prepared.moveCursorRight()
                            } else if (prepared.isLtr()) {
                                val max = prepared.selection.max
                                prepared.setSelection(max, max)
                            } else {
                                val min = prepared.selection.min
                                prepared.setSelection(min, min)
                            }
                        }
                    }

                    // The word moves pass a visual direction. The helper turns it into next or
                    // previous word using the text direction.
                    2 -> moveCursorByWord(prepared, true)
                    3 -> moveCursorByWord(prepared, false)
                    4 -> prepared.moveCursorNextByParagraph()
                    5 -> prepared.moveCursorPrevByParagraph()
                    6 -> prepared.moveCursorToLineStart()
                    7 -> prepared.moveCursorToLineEnd()
                    8 -> moveCursorToLineEdge(prepared, true)
                    9 -> moveCursorToLineEdge(prepared, false)
                    // Line and page moves need layout data, and their helpers do nothing without
                    // it.
                    10 -> moveCursorByLines(prepared, -1)
                    11 -> moveCursorByLines(prepared, 1)
                    // These two commands have no effect in this handler.
                    12, 48 -> Unit
                    13 -> moveCursorByPages(prepared, -1)
                    14 -> moveCursorByPages(prepared, 1)
                    15 -> moveCursorToTextStart(prepared)
                    16 -> moveCursorToTextEnd(prepared)
                    17 -> keyInput.selectionManager.copy(false)
                    18 -> keyInput.selectionManager.paste()
                    19 -> keyInput.selectionManager.cut()
                    // The six deletion commands map in order to kinds 1 through 6. For example,
                    // ordinal 22 deletes with kind 3.
                    20 -> applyDeletion(prepared, keyInput, 1)
                    21 -> applyDeletion(prepared, keyInput, 2)
                    22 -> applyDeletion(prepared, keyInput, 3)
                    23 -> applyDeletion(prepared, keyInput, 4)
                    24 -> applyDeletion(prepared, keyInput, 5)
                    25 -> applyDeletion(prepared, keyInput, 6)

                    // Selects from 0 to the text length, for example 0..11 for an 11-character
                    // text. Empty text keeps its selection.
                    26 -> {
                        prepared.state.cachedX = null
                        val annotatedString = prepared.annotatedString
                        if (annotatedString.text.isNotEmpty()) {
                            prepared.setSelection(0, annotatedString.text.length)
                        }
                    }

                    27 -> {
                        // From here, each case pairs a caret move from the plain commands with a
                        // call to selectMovement.
                        prepared.moveCursorLeft(); prepared.selectMovement()
                    }

                    28 -> {
                        prepared.moveCursorRight(); prepared.selectMovement()
                    }

                    29 -> {
                        moveCursorByLines(prepared, -1); prepared.selectMovement()
                    }

                    30 -> {
                        moveCursorByLines(prepared, 1); prepared.selectMovement()
                    }

                    31 -> {
                        moveCursorByPages(prepared, -1); prepared.selectMovement()
                    }

                    32 -> {
                        moveCursorByPages(prepared, 1); prepared.selectMovement()
                    }

                    33 -> {
                        moveCursorToTextStart(prepared); prepared.selectMovement()
                    }

                    34 -> {
                        moveCursorToTextEnd(prepared); prepared.selectMovement()
                    }

                    35 -> {
                        moveCursorByWord(prepared, false); prepared.selectMovement()
                    }

                    36 -> {
                        moveCursorByWord(prepared, true); prepared.selectMovement()
                    }

                    37 -> {
                        prepared.moveCursorNextByParagraph(); prepared.selectMovement()
                    }

                    38 -> {
                        prepared.moveCursorPrevByParagraph(); prepared.selectMovement()
                    }

                    39 -> {
                        prepared.moveCursorToLineStart(); prepared.selectMovement()
                    }

                    40 -> {
                        prepared.moveCursorToLineEnd(); prepared.selectMovement()
                    }

                    41 -> {
                        moveCursorToLineEdge(prepared, true); prepared.selectMovement()
                    }

                    42 -> {
                        moveCursorToLineEdge(prepared, false); prepared.selectMovement()
                    }

                    43 -> {
                        // collapse the selection at its end
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            // end is used rather than max, so a backward selection with start 8
                            // and end 3 collapses to 3.
                            val end = prepared.selection.end
                            prepared.setSelection(end, end)
                        }
                    }

                    // A multi-line field commits a newline and places the cursor after it. A
                    // single-line field runs its IME action instead, and consumed records whether
                    // the runner handled it.
                    44 -> {
                        if (!keyInput.singleLine) {
                            keyInput.apply(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            val onImeActionPerformed = keyInput.state.onImeActionPerformedWithResult
                            consumed.element = onImeActionPerformed.`f$0`.keyboardActionRunner.runAction(keyInput.imeAction)
                        }
                    }

                    // A tab is inserted only in multi-line fields. Single-line fields report the
                    // key as not consumed.
                    45 -> {
                        if (!keyInput.singleLine) {
                            keyInput.apply(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }

                    // Undo first snapshots the current value so it is stored as an entry. It then
                    // moves the top entry onto the redo stack and restores the entry below it.
                    46 -> {
                        keyInput.undoManager?.makeSnapshot(
                                prepared.currentValue.copy(
                                        annotatedString = prepared.annotatedString,
                                        selection = prepared.selection
                                )
                        )
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            var undoValue: TextFieldValue? = null
                            val undoStack = undoManager.undoStack
                            if (undoStack != null) {
                                // Entries are Splitter nodes: trimmer links to the next older node
                                // and strategy holds a TextFieldValue. With only one entry there
                                // is nothing older, so undo changes nothing.
                                val previousEntry = undoStack.trimmer as Splitter?
                                if (previousEntry != null) {
                                    undoManager.undoStack = previousEntry
                                    // storedCharacters follows the undo stack's contents. Popping
                                    // a 12-character entry lowers it by 12, and redo adds back the
                                    // length of the entry it pushes.
                                    undoManager.storedCharacters -=
                                            (undoStack.strategy as TextFieldValue).annotatedString.text.length
                                    val currentValue = undoStack.strategy as TextFieldValue
                                    undoManager.redoStack = Splitter(3, undoManager.redoStack, currentValue)
                                    undoValue = previousEntry.strategy as TextFieldValue
                                }
                            }
                            if (undoValue != null) {
                                keyInput.onValueChange(undoValue)
                            }
                        }
                    }

                    // Redo pops the top redo entry, pushes it back onto the undo stack, counts its
                    // characters and makes it the field value. An empty redo stack does nothing.
                    47 -> {
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            var redoValue: TextFieldValue? = null
                            val redoStack = undoManager.redoStack
                            if (redoStack != null) {
                                undoManager.redoStack = redoStack.trimmer as Splitter?
                                val entryValue = redoStack.strategy as TextFieldValue
                                undoManager.undoStack = Splitter(3, undoManager.undoStack, entryValue)
                                undoManager.storedCharacters += entryValue.annotatedString.text.length
                                redoValue = redoStack.strategy as TextFieldValue
                            }
                            if (redoValue != null) {
                                keyInput.onValueChange(redoValue)
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Turns text context menu data into menu entries in order. Items get their label, an
            // icon only when leadingIcon is nonzero, and a click action bound to the session.
            // Classification items appear only on API 28 and newer, and separators add a fixed
            // composable. Other component types are skipped.
            7 -> {
                val textData = `f$0` as TextContextMenuData
                val context = `f$1` as Context
                val session = `f$2` as TextContextMenuSession
                val scope = argument as ContextMenuScope
                val components = textData.components
                for (index in 0 until components.size) {
                    when (val component = components[index]) {
                        is TextContextMenuItem -> {
                            val label = `Updater$$ExternalSyntheticLambda0`(component, 12)
                            val icon = if (component.leadingIcon == 0) {
                                null
                            } else {
                                ComposableLambdaImpl(-1930700965, `MainAppKt$MainApp$3$2`(component, 1), true)
                            }
                            scope.item(
                                    label,
                                    leadingIcon = icon,
                                    onClick = `Recomposer$$ExternalSyntheticLambda6`(10, component, session)
                            )
                        }

                        is TextContextMenuTextClassificationItem -> {
                            if (Build.VERSION.SDK_INT >= 28) {
                                TextContextMenuHelperApi28.textClassificationItem(
                                        scope,
                                        context,
                                        component
                                )
                            }
                        }

                        is TextContextMenuSeparator -> {
                            scope.composables.add(ContextMenuPopupPositionProviderKt.`_lambda$_1455401925`)
                        }
                    }
                }
                Unit
            }

            // Mouse drag step for text field selection. It updates the selection toward the
            // pointer and consumes the change only when the field is enabled, has text and has a
            // layout result; otherwise the change is left unconsumed.
            8 -> {
                val mouseSelectionObserver = `f$0` as zzr
                val adjustment = `f$1` as `EasingKt$$ExternalSyntheticLambda0`
                val consumed = `f$2` as Ref.BooleanRef
                val change = argument as PointerInputChange

                val position = change.position
                val manager = mouseSelectionObserver.zzb as TextFieldSelectionManager
                var handled = false
                if (manager.enabled && manager.value.annotatedString.text.isNotEmpty()) {
                    val textFieldState = manager.state
                    if (textFieldState != null && textFieldState.layoutResult != null) {
                        mouseSelectionObserver.updateMouseSelection(manager.value, position, false, adjustment)
                        handled = true
                    }
                }

                // consumed is a shared flag that is only ever set to true here, so the caller can
                // tell whether any change was handled.
                if (handled) {
                    change.consume()
                    consumed.element = true
                }
                Unit
            }

            // Builds the text field's context menu: Cut, Copy, Paste, Select all and, on API 26
            // and newer, Autofill. Each item is added only when it applies right now, and the list
            // is framed by the same separator at both ends.
            9 -> {
                val manager = `f$0` as TextFieldSelectionManager
                val coroutineScope = `f$1` as CoroutineScope
                val context = `f$2` as Context
                val components = (argument as TextContextMenuBuilderScope).components
                val separator = TextContextMenuSeparator

                components.add(separator)

                // Cut needs a non-empty selection, an editable field and a clipboard. Copy drops
                // the editable requirement, and paste instead needs clipboard text to be
                // available.
                val canCut = !manager.value.selection.collapsed && manager.editable && manager.clipboard != null
                val cutAction = `Recomposer$$ExternalSyntheticLambda6`(coroutineScope, `Animatable$stop$2`(manager, null, 2))
                val cutResources = context.resources
                val onCut = `FocusableNode$$ExternalSyntheticLambda0`(29, cutAction, null)
                if (canCut) {
                    components.add(
                            TextContextMenuItem(
                                    cutResources.getString(android.R.string.cut),
                                    onCut,
                                    android.R.attr.actionModeCutDrawable,
                                    TextContextMenuKeys.CutKey
                            )
                    )
                }

                val canCopy = !manager.value.selection.collapsed && manager.clipboard != null
                val copyAction = `Recomposer$$ExternalSyntheticLambda6`(coroutineScope, `Animatable$stop$2`(manager, null, 3))
                val copyResources = context.resources
                val onCopy = `FocusableNode$$ExternalSyntheticLambda0`(29, copyAction, null)
                if (canCopy) {
                    components.add(
                            TextContextMenuItem(
                                    copyResources.getString(android.R.string.copy),
                                    onCopy,
                                    android.R.attr.actionModeCopyDrawable,
                                    TextContextMenuKeys.CopyKey
                            )
                    )
                }

                val canPaste = manager.editable && manager.hasAvailableTextToPaste && manager.clipboard != null
                val pasteAction = `Recomposer$$ExternalSyntheticLambda6`(coroutineScope, `Animatable$stop$2`(manager, null, 4))
                val pasteResources = context.resources
                val onPaste = `FocusableNode$$ExternalSyntheticLambda0`(29, pasteAction, null)
                if (canPaste) {
                    components.add(
                            TextContextMenuItem(
                                    pasteResources.getString(android.R.string.paste),
                                    onPaste,
                                    android.R.attr.actionModePasteDrawable,
                                    TextContextMenuKeys.PasteKey
                            )
                    )
                }

                // Select all is hidden when the selection already spans the whole text. For
                // example, length 11 of an 11-character text hides it, and empty text with a
                // collapsed selection compares 0 to 0 and hides it too.
                val canSelectAll =
                        manager.value.selection.length != manager.value.annotatedString.text.length
                val selectAllFirst = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 0)
                val selectAllSecond = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 1)
                val selectAllResources = context.resources
                val onSelectAll = `FocusableNode$$ExternalSyntheticLambda0`(29, selectAllSecond, selectAllFirst)
                if (canSelectAll) {
                    components.add(
                            TextContextMenuItem(
                                    selectAllResources.getString(android.R.string.selectAll),
                                    onSelectAll,
                                    android.R.attr.actionModeSelectAllDrawable,
                                    TextContextMenuKeys.SelectAllKey
                            )
                    )
                }

                // Autofill is offered only on API 26 and newer, and only in an editable field with
                // a collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = TextContextMenuItems.Autofill
                    val canAutofill = manager.editable && manager.value.selection.collapsed
                    val autofillAction = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 2)
                    val autofillResources = context.resources
                    val onAutofill = `FocusableNode$$ExternalSyntheticLambda0`(29, autofillAction, null)
                    if (canAutofill) {
                        val key = autofill.key
                        components.add(
                                TextContextMenuItem(
                                        autofillResources.getString(autofill.stringId),
                                        onAutofill,
                                        autofill.drawableId,
                                        key
                                )
                        )
                    }
                }

                components.add(separator)
                Unit
            }

            // Observes the LiveData with an observer built around state, scoped to lifecycleOwner.
            // It returns a disposal handle holding that same LiveData and observer.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = `f$0` as LiveData<Any?>
                val lifecycleOwner = `f$1` as LifecycleOwner
                val state = `f$2` as MutableState<*>

                val observer = `LiveDataAdapterKt$$ExternalSyntheticLambda1`(state, 0)
                liveData.observe(lifecycleOwner, observer)
                `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(
                        9,
                        liveData,
                        observer
                )
            }

            // Registers a child registry under key. A key already present throws
            // IllegalArgumentException, for example when two children use the same key in one
            // holder. Otherwise the key's saved state is dropped, the registry is stored and a
            // disposal handle holding holder, key and registry is returned.
            11 -> {
                val saveableStateHolder = `f$0` as SaveableStateHolderImpl
                val key = `f$1`
                val registry = `f$2` as SaveableStateRegistryWrapper
                val registries = saveableStateHolder.registries
                if (registries.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                saveableStateHolder.savedStates.remove(key)
                registries[key] = registry
                `DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`(saveableStateHolder, key, registry, 2)
            }

            // Updates a view backed by view binding. It runs update on the binding stored in the
            // binding_reference tag and, for a ViewGroup, walks its fragment container views with
            // a fragment manager. The tag must already hold a ViewBinding, or the cast fails.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val update = `f$0` as (ViewBinding) -> Any?
                val fragment = `f$1` as Fragment?
                val context = `f$2` as Context
                val view = argument as View
                val binding = view.getTag(R.id.binding_reference) as ViewBinding
                update(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // The fragment's child manager is preferred over the activity's. If the
                    // context isn't a FragmentActivity either, null is passed on.
                    val fragmentManager: FragmentManager? =
                            fragment?.childFragmentManager
                                    ?: (context as? FragmentActivity)?.supportFragmentManager
                    group.forEachFragmentContainerView(`DiskLruCache$$ExternalSyntheticLambda0`(fragmentManager, 5))
                }
                Unit
            }

            // Maps each new value to a source LiveData and switches result over to it, so result
            // follows only the latest source.
            13 -> {
                val transform = `f$0` as AppointmentRequestFragmentLambda2
                @Suppress("UNCHECKED_CAST")
                val currentSource = `f$1` as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val result = `f$2` as MediatorLiveData<Any?>
                @Suppress("UNCHECKED_CAST")
                val newSource = transform(argument) as LiveData<Any?>?
                val previousSource = currentSource.element
                // Sources are compared by identity, so returning the same LiveData again keeps the
                // current subscription. A null source detaches the old one and attaches nothing.
                if (previousSource !== newSource) {
                    if (previousSource != null) {
                        // The old source is removed from mSources and its observer is removed from
                        // the LiveData, so it stops delivering values to result.
                        val source = result.mSources.remove(previousSource as LiveData<*>) as MediatorLiveData.Source<*>?
                        if (source != null) {
                            source.mLiveData.removeObserver(source)
                        }
                    }
                    currentSource.element = newSource
                    val onChanged = `DiskLruCache$$ExternalSyntheticLambda0`(result, 6)
                    if (newSource != null) {
                        result.addSource(newSource, `Transformations$sam$androidx_lifecycle_Observer$0`(onChanged))
                    }
                }
                Unit
            }

            // Adds a page destination to the navigation graph being built, using the fragment's
            // axp value, the destination and the event handler.
            14 -> {
                val fragment = `f$0` as AxpFragment
                val destination = `f$1` as AxpScreenDestination
                val eventHandler = `f$2` as AxpFragmentEventHandler
                val builder = argument as NavGraphBuilder

                Dimension.axpPage(builder, fragment.axp, destination, eventHandler)
                Unit
            }

            // Registers the back callback on the dispatcher, tied to lifecycleOwner, and returns a
            // disposal handle built around the callback.
            15 -> {
                val dispatcherOwner = `f$0` as OnBackPressedDispatcherOwner
                val lifecycleOwner = `f$1` as LifecycleOwner
                val callback = `f$2` as AxpAppScaffoldCallback
                dispatcherOwner.onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
                `BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`(callback, 11)
            }

            // Creates the WebView for a content page. It sets a software layer, then applies the
            // caller's configuration, then wraps the current client when the feature allows, and
            // finally loads path.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val configure = `f$0` as (WebView) -> Any?
                val searchProvider = `f$1` as AxpSearchProvider
                val path = `f$2` as String
                val webView = WebView(argument as Context)
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                configure(webView)
                // configure runs first, so any client it sets is the one read here and wrapped.
                // Without the feature, no wrapper client is installed.
                if (isFeatureSupported("GET_WEB_VIEW_CLIENT")) {
                    val feature: ApiFeature.M = WebViewFeatureInternal.GET_WEB_VIEW_CLIENT
                    // Uses the framework getter when the platform provides one, otherwise asks the
                    // WebView provider. If neither supports it, UnsupportedOperationException is
                    // thrown.
                    val existingClient: WebViewClient = if (feature.isSupportedByFramework()) {
                        ApiHelperForO.getWebViewClient(webView)
                    } else {
                        if (!feature.isSupportedByWebView()) {
                            throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                        }
                        WebViewGlueCommunicator.LAZY_FACTORY_HOLDER.INSTANCE.createWebView(webView).webViewClient
                    }
                    // searchProvider must also be a PageViewModel, or the cast below fails. The
                    // search flag is raised only when the wrapper is installed.
                    webView.webViewClient = ContentPageAxpWebViewClient(searchProvider, existingClient)
                    (searchProvider as PageViewModel).isSearchInProgress.value = true
                }
                // Loading starts after the client is in place, so the wrapper handles this first
                // load as well.
                webView.loadUrl(path)
                webView
            }

            // Renders the Markdown text into the TextView with Markwon, then routes URL clicks in
            // it to the captured callback.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val function = `f$0` as (Any?) -> Any?
                val markdownContent = `f$2` as String
                val markdown = `f$1` as MarkwonImpl
                val view = argument as TextView
                markdown.setMarkdown(view, markdownContent)
                view.handleUrlClicks(function)
                Unit
            }

            // Pager accessibility: the description is the label and the state is the page_of
            // string with a 1-based page. For example, index 0 of 5 pages passes 1 and 5.
            18 -> {
                val accessibilityLabel = `f$0` as String
                val resources = `f$1` as Resources
                val pagerState = `f$2` as PagerState
                (argument as SemanticsPropertyReceiver).run {
                    contentDescription = accessibilityLabel
                    stateDescription = resources.getString(
                            R.string.page_of,
                            (pagerState.scrollPosition.zac as ParcelableSnapshotMutableIntState).intValue + 1,
                            pagerState.pageCount
                    )
                }
                Unit
            }

            // Same as the previous case, for a DefaultPagerState.
            19 -> {
                val label = `f$0` as String
                val resources = `f$1` as Resources
                val pagerState = `f$2` as DefaultPagerState
                (argument as SemanticsPropertyReceiver).apply {
                    contentDescription = label
                    stateDescription = resources.getString(
                            R.string.page_of,
                            (pagerState.scrollPosition.zac as ParcelableSnapshotMutableIntState).intValue + 1,
                            pagerState.pageCount
                    )
                }
                Unit
            }

            // Slider variant: it sets no content description, and the total comes from
            // slider.items.size. For example, index 2 with 4 items passes 3 and 4.
            20 -> {
                val resources = `f$0` as Resources
                val pagerState = `f$1` as PagerState
                val slider = `f$2` as AxpSlider
                (argument as SemanticsPropertyReceiver).apply {
                    stateDescription = resources.getString(
                            R.string.page_of,
                            (pagerState.scrollPosition.zac as ParcelableSnapshotMutableIntState).intValue + 1,
                            slider.items.size
                    )
                }
                Unit
            }

            // Drag start: creates a Start interaction, stores it in the shared Ref where the
            // caller can read the same instance, emits it only when an interaction source exists,
            // and records the start offset.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val dragInteraction = `f$0` as Ref.ObjectRef<Any?>
                val interactionSource = `f$1` as MutableInteractionSourceImpl?
                @Suppress("UNCHECKED_CAST")
                val dragOffset = `f$2` as MutableState<Offset>
                val offset = argument as Offset

                val start = DragInteraction.Start()
                dragInteraction.element = start
                interactionSource?.tryEmit(start)
                dragOffset.value = offset
                Unit
            }

            else -> {
                // Link click: a provided onClick receives the range's item. Otherwise the item
                // must be a String, which is opened as a URI through the platform handler.
                @Suppress("UNCHECKED_CAST")
                val onClick = `f$0` as ((Any?) -> Any?)?
                val range = `f$1` as AnnotatedString.Range<*>
                val uriHandler = `f$2` as AndroidUriHandler
                if (onClick != null) {
                    onClick(range.item)
                } else {
                    uriHandler.openUri(range.item as String)
                }
                Unit
            }
        }
    }

    // Moves the cursor one word to the right (or left), honoring the text direction.
    private fun moveCursorByWord(prepared: TextFieldPreparedSelection, rightward: Boolean) {
        val state = prepared.state
        state.cachedX = null
        val text = prepared.annotatedString.text
        if (text.isNotEmpty()) {
            // True when the visual direction matches reading order. For example, rightward false
            // in right-to-left text moves to the next word.
            val toNextWord = prepared.isLtr() == rightward
            state.cachedX = null
            if (text.isNotEmpty()) {
                val offset = if (toNextWord) prepared.getNextWordOffset() else prepared.getPreviousWordOffset()
                // A null offset leaves the selection unchanged.
                if (offset != null) {
                    prepared.setSelection(offset, offset)
                }
            }
        }
    }

    // Moves the cursor to the left (or right) edge of the line, honoring the text direction.
    private fun moveCursorToLineEdge(prepared: TextFieldPreparedSelection, leftward: Boolean) {
        prepared.state.cachedX = null
        if (prepared.annotatedString.text.isNotEmpty()) {
            // An equal pair selects the line start: the left edge in left-to-right text, and the
            // right edge in right-to-left text.
            if (prepared.isLtr() == leftward) {
                prepared.moveCursorToLineStart()
            } else {
                prepared.moveCursorToLineEnd()
            }
        }
    }

    /**
     * Moves by whole lines, with -1 for up and 1 for down. Unlike the horizontal moves it leaves
     * cachedX untouched, and it does nothing on empty text or without a layout result.
     */
    private fun moveCursorByLines(prepared: TextFieldPreparedSelection, lines: Int) {
        if (prepared.annotatedString.text.isNotEmpty()) {
            val layoutResult = prepared.layoutResult
            if (layoutResult != null) {
                val offset = prepared.jumpByLinesOffset(layoutResult, lines)
                prepared.setSelection(offset, offset)
            }
        }
    }

    /**
     * Page counterpart of the line move. It uses layoutResultProxy, also leaves cachedX untouched,
     * and does nothing when the proxy is missing.
     */
    private fun moveCursorByPages(prepared: TextFieldPreparedSelection, pages: Int) {
        if (prepared.annotatedString.text.isNotEmpty()) {
            val layoutResultProxy = prepared.layoutResultProxy
            if (layoutResultProxy != null) {
                val offset = prepared.jumpByPagesOffset(layoutResultProxy, pages)
                prepared.setSelection(offset, offset)
            }
        }
    }

    /**
     * Always clears cachedX. On empty text that is the only effect; otherwise the caret collapses
     * at 0.
     */
    private fun moveCursorToTextStart(prepared: TextFieldPreparedSelection) {
        prepared.state.cachedX = null
        if (prepared.annotatedString.text.isNotEmpty()) {
            prepared.setSelection(0, 0)
        }
    }

    /**
     * Places the caret after the last character, for example at 11 for an 11-character text.
     */
    private fun moveCursorToTextEnd(prepared: TextFieldPreparedSelection) {
        prepared.state.cachedX = null
        val annotatedString = prepared.annotatedString
        if (annotatedString.text.isNotEmpty()) {
            val length = annotatedString.text.length
            prepared.setSelection(length, length)
        }
    }

    // Deletes the selection, or the range chosen by the given deletion kind, and applies the commands.
    private fun applyDeletion(prepared: TextFieldPreparedSelection, keyInput: TextFieldKeyInput, deletionKind: Int) {
        val commands = prepared.deleteIfSelectedOr(`SaversKt$$ExternalSyntheticLambda10`(deletionKind))
        // A null command list leaves the field untouched. Otherwise all the commands go through
        // keyInput.apply as one batch.
        if (commands != null) {
            keyInput.apply(commands)
        }
    }
}
