package com.zenvatix.axp.navigation

import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavBackStackEntry

import com.zenvatix.axp.ui.AxpUI

import io.ktor.util.decodeAxpScreenDestination

/**
 * Internal static holder of singleton composable lambdas.
 */
object ComposableSingletonsAxpNavigation {
    val lambda1: ComposableLambda =
        composableLambdaInstance(443957706, false) { content: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
            var dirty = changed
            // When the caller gave no change info for content, it is worked out here: 0b0100 means
            // changed and 0b0010 means unchanged.
            if (dirty and 0b0110 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 0b0100 else 0b0010
            }
            // Content is skipped only when the flags mark it unchanged and the composer is
            // skipping.
            if (dirty and 0b10011 != 0b10010 || !composer.skipping) {
                content(composer, dirty and 0b1110)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same body as lambda1, registered under a different key.
     */
    val lambda2: ComposableLambda =
        composableLambdaInstance(-1780337671, false) { content: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
            var dirty = changed
            if (dirty and 0b0110 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 0b0100 else 0b0010
            }
            if (dirty and 0b10011 != 0b10010 || !composer.skipping) {
                content(composer, dirty and 0b1110)
            } else {
                composer.skipToGroupEnd()
            }
        }

    // Renders nothing.
    val lambda3: ComposableLambda =
        composableLambdaInstance(-2062399856, false) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
        }

    /**
     * The missing "type" argument falls back to "default", and the value is lowercased, so "Sheet"
     * becomes "navigation.sheet".
     */
    val lambda4: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
        val destination = backStackEntry.decodeAxpScreenDestination()
        with((LocalView.current.parent as DialogWindowProvider).window) {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Dims the content behind the dialog to half.
            setDimAmount(0.5f)
        }

        val backType = backStackEntry.arguments?.getString("type") ?: "default"
        AxpUI.compose("navigation.${backType.lowercase()}", null, destination)
    }
}
