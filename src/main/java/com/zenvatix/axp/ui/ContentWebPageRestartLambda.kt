/*
 * Restarts a ContentWebPage composition. It holds the url, config, callbacks, modifier and search
 * provider, and when invoked with a composer it calls ContentWebPage again with them.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.zenvatix.axp.AxpConfig

class ContentWebPageRestartLambda(val url: String,
    val config: AxpConfig,
    val onNavigate: (Any?) -> Unit,
    val content: (ComposerImpl, Int) -> Unit,
    val modifier: Modifier,
    val onPageEvent: (Any?) -> Unit,
    val provider: AxpSearchProvider,
    val changed: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as ComposerImpl
        p2 as Int
        // OR-ing 1 into the captured changed value sets its lowest bit before updateChangedFlags
        // derives the flags for the new call.
        ContentWebPage(url, config, onNavigate, content, modifier, onPageEvent, provider, p1, AnchoredGroupPath.updateChangedFlags(changed or 1))
        return Unit
    }
}
