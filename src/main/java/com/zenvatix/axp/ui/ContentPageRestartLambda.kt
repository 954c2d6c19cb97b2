/*
 * Restarts a ContentPage composition. It keeps every argument of one ContentPage call, and each
 * time it is invoked with a composer it calls ContentPage again with those same values.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.AxpPage

class ContentPageRestartLambda(val page: AxpPage,
    val onNavigate: (Any?) -> Unit,
    val onBack: () -> Unit,
    val modifier: Modifier,
    val showToolbar: Boolean,
    val showSearch: Boolean,
    val config: AxpConfig,
    val params: ContentPageParams,
    changed: Int,
    val defaults: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as ComposerImpl
        p2 as Int
        // The captured defaults go through unchanged, while the changed flags are rebuilt from the
        // constant 1 by updateChangedFlags.
        ContentPage(page, onNavigate, onBack, modifier, showToolbar, showSearch, config, params, p1, AnchoredGroupPath.updateChangedFlags(1), defaults)
        return Unit
    }
}
