/*
 * Supplies what an async image shows while it loads or fails. Four shared instances each fix a
 * variant, and invoke dispatches on it to one of four private composables. Loading variants draw a
 * shimmer indicator, or, in inspection mode, a fixed test drawable cropped to fill the space.
 * Error variants draw the error placeholder. Each private function checks the changed flags
 * against the composer and skips its whole group when nothing needs redrawing.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.FillWholeMaxSize
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImagePainter
import coil.compose.RealSubcomposeAsyncImageScope
import com.zenvatix.axp.ui.loading.AxpImageErrorPlaceholder_iJQMabo
import com.zenvatix.axp.ui.loading.AxpShimmerLoadingIndicator_iJQMabo
import de.sydevik.teilhabeberatung.R
import io.ktor.http.painterResource

/**
 * Loading and error slot contents for async images.
 * [variant] 0 and 2 render the loading state, 1 and 3 the error state.
 */
@Suppress("unused")
class ComposableSingletonsImageKtLambda11(
    private val variant: Int,
) : Function4<RealSubcomposeAsyncImageScope, AsyncImagePainter.State, ComposerImpl, Int, Unit> {

    /**
     * INSTANCE and INSTANCE1 serve loading states, while INSTANCE0 and INSTANCE2 serve error
     * states.
     */
    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsImageKtLambda11(0)

        @JvmField
        val INSTANCE0 = ComposableSingletonsImageKtLambda11(1)

        @JvmField
        val INSTANCE1 = ComposableSingletonsImageKtLambda11(2)

        @JvmField
        val INSTANCE2 = ComposableSingletonsImageKtLambda11(3)
    }

    override fun invoke(
        scope: RealSubcomposeAsyncImageScope,
        state: AsyncImagePainter.State,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // Each cast throws if the state does not match the variant, so loading instances must only
        // get Loading states and error instances only Error states. Any variant other than 0, 1 or
        // 2 falls to the error branch.
        when (variant) {
            0 -> loadingContent1(scope, state as AsyncImagePainter.State.Loading, composer, changed)
            1 -> errorContent2(scope, state as AsyncImagePainter.State.Error, composer, changed)
            2 -> loadingContent3(scope, state as AsyncImagePainter.State.Loading, composer, changed)
            else -> errorContent4(scope, state as AsyncImagePainter.State.Error, composer, changed)
        }
    }

    private fun loadingContent1(
        scope: RealSubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // Content is emitted unless the changed flags mark the inputs as unchanged and the
        // composer is skipping; in that case skipToGroupEnd keeps the earlier output.
        if ((changed and 129) != 128 || !composer.skipping) {
            // Previews show a static test image instead of the shimmer.
            if (composer.consume(LocalInspectionMode)) {
                // Preview and runtime content sit in replace groups with distinct keys. Switching
                // between them therefore replaces the group rather than reusing slots of the other
                // branch.
                composer.startReplaceGroup(341731298)
                val painter = painterResource(
                    R.drawable.test_image,
                    composer,
                )
                Image(
                    painter,
                    null,
                    FillWholeMaxSize,
                    null,
                    ContentScale.Crop,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104,
                )
                // Every startReplaceGroup must be closed by endReplaceGroup on the same path, or
                // the composer's group structure no longer lines up.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(342064424)

                AxpShimmerLoadingIndicator_iJQMabo(
                    null,
                    0L,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun errorContent2(
        scope: RealSubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Error,
        composer: ComposerImpl,
        changed: Int,
    ) {
        if ((changed and 129) != 128 || !composer.skipping) {
            // The placeholder reads nothing from the error state, so every failure looks the same.
            AxpImageErrorPlaceholder_iJQMabo(
                null,
                0L,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the same as loadingContent1; only the replace group keys differ, so each variant
     * keeps its own groups.
     */
    private fun loadingContent3(
        scope: RealSubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: ComposerImpl,
        changed: Int,
    ) {
        if ((changed and 129) != 128 || !composer.skipping) {
            // Previews show a static test image instead of the shimmer.
            if (composer.consume(LocalInspectionMode)) {
                composer.startReplaceGroup(-677371904)
                val painter = painterResource(
                    R.drawable.test_image,
                    composer,
                )
                Image(
                    painter,
                    null,
                    FillWholeMaxSize,
                    null,
                    ContentScale.Crop,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-677038778)

                AxpShimmerLoadingIndicator_iJQMabo(
                    null,
                    0L,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the same as errorContent2 for the second error instance.
     */
    private fun errorContent4(
        scope: RealSubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Error,
        composer: ComposerImpl,
        changed: Int,
    ) {
        if ((changed and 129) != 128 || !composer.skipping) {
            AxpImageErrorPlaceholder_iJQMabo(
                null,
                0L,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
