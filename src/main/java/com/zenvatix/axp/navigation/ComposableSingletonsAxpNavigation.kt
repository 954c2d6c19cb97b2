/*
 * Holds shared composable lambdas for navigation: two pass-through wrappers shaped like
 * AxpScreenDestination's default pageContent, an empty renderer, and a dialog renderer. The dialog
 * renderer decodes its destination from the back stack entry, dims the area behind its dialog
 * window, and hands drawing to AxpUI under a key built from the entry's "type" argument.
 */
package com.zenvatix.axp.navigation

import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavBackStackEntry

import com.zenvatix.axp.ui.AxpUI

/**
 * Internal static holder of singleton composable lambdas.
 */
object ComposableSingletonsAxpNavigation {
    val lambda1: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        content()
    }

    val lambda2: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        content()
    }

    // Renders nothing.
    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    }

    /**
     * For example, a "type" of "Sheet" gives the key "navigation.sheet", while missing arguments
     * or a missing type give "navigation.default".
     */
    val lambda4: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
        val destination = backStackEntry.decodeAxpScreenDestination()
        with((LocalView.current.parent as DialogWindowProvider).window) {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }

        val backType = backStackEntry.arguments?.getString("type") ?: "default"
        AxpUI.compose("navigation.${backType.lowercase()}", Modifier, destination)
    }
}
