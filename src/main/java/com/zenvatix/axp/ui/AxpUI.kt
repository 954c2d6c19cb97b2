/*
 * Acts as a process-wide registry that turns content elements into composables. Callers register
 * compositions by string id and mapper functions that choose an id for an element.
 * compose(element) takes the newest mapper that answers, falls back to a "<prefix>.default" id
 * when the chosen one is unregistered, and hands off to compose(id). It also holds shared flows
 * for the theme mode and foreground status, the latter fed by AppLifecycleObserver after
 * initAppLifecycleMonitor. Lookups read plain collections rather than Compose state, so
 * registrations should be in place before composition.
 */
package com.zenvatix.axp.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.log
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A mapper returns null to decline an element, which lets an earlier-registered mapper try.
 */
typealias ElementToComposeIdMapper = (AxpContentElement) -> String?
typealias OnEvent = (AxpEvent) -> Unit
typealias ElementComposition = @Composable (modifier: Modifier, param: Any?, content: @Composable ((Any?) -> Unit)?) -> Unit

object AxpUI {

    /**
     * compose(String) lowercases the id before lookup, so only keys stored in lowercase can be
     * matched.
     */
    val compositions = mutableMapOf<String, ElementComposition>()
    private val elementMappings = mutableSetOf<ElementToComposeIdMapper>()
    internal val pageMappings = mutableSetOf<(AxpPage) -> String?>()

    /**
     * Registering an id again replaces the earlier composition.
     */
    fun registerComposition(composeId: String, compose: ElementComposition) {
        compositions[composeId] = compose
        log("Registering compositionId: $composeId (total compositions: ${compositions.size})")
    }

    /** Event handler used where no LocalEventHandler is provided: the event is only logged. */
    val contentElementHandler: OnEvent = { log("Unhandled event: $it") }

    /**
     * The set keeps insertion order, which compose(element) reverses so the last-registered mapper
     * is asked first; adding the same instance twice has no effect.
     */
    fun registerElementMappings(mapper: ElementToComposeIdMapper) {
        elementMappings.add(mapper)
    }

    /** Keeps _isAppInForeground in step with the process lifecycle (see AppLifecycleObserver). */
    fun initAppLifecycleMonitor() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /** Composition ids: "search".iconId() is "icon.search", "text".buttonStyleId() "button.text". */
    fun String.iconId() = "icon.$this"

    fun String.buttonStyleId() = "button.$this"

    fun String.teaserStyleId() = "teaser.$this"

    @Composable
    fun compose(
        composeId: String,
        modifier: Modifier = Modifier,
        param: Any? = null,
        content: @Composable ((Any?) -> Unit)? = null
    ) {
        log("Calling composition with id: ${composeId} modifier: $modifier param: ${param} content: ${content}")
        val cid = composeId.lowercase()
        val c = compositions[cid]
        if (c != null) {
            c.invoke(modifier, param, content)
        } else {
            log("Cannot find composition id: $composeId")
        }
    }

    @Composable
    fun compose(axpElement: AxpContentElement, modifier: Modifier = Modifier) {
        log("Composing element $axpElement")
        val mapped = elementMappings.reversed().firstNotNullOfOrNull {
            it(axpElement)
        }
        axpElement.axpData.properties.forEach {
            log("ooo -> ${axpElement.axpData.remoteId}" + " ---> ${it.key} : ${it.value}")
        }
        // Example: "teaser.wide" unregistered becomes "teaser.default", and "hero" with no dot
        // becomes "hero.default"; the fallback itself is not checked, so a missing default is only
        // logged in compose(String).
        val compositionId = (mapped?.let {
            if (!compositions.containsKey(it)) {
                log("$it not found, falling back to default style")
                val baseId = it.substringBefore(".")
                "$baseId.default"
            } else {
                it
            }
        })
        // Null only when every mapper returned null.
        if (compositionId != null) {
            log("Resolved element $axpElement ---> id: $compositionId")
            this.compose(
                composeId = compositionId, modifier = modifier, param = axpElement, content = null
            )
        } else {
            log("Unable to resolve element $axpElement")
        }
    }

    internal val _appDarkMode = MutableStateFlow(AppThemeMode.SYSTEM)
    /**
     * Starts true, so before the observer reports anything the app counts as in the foreground.
     */
    internal val _isAppInForeground = MutableStateFlow(true)
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 100)

    @Composable
    fun isAppInDarkMode(): Boolean {
        val mode = _appDarkMode.collectAsState()
        // collectAsState recomposes callers when the mode changes. SYSTEM follows the night bit of
        // the current configuration, and any mode other than DARK_THEME or SYSTEM gives false.
        return when (mode.value) {
            AppThemeMode.DARK_THEME -> true
            AppThemeMode.SYSTEM -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            else -> false
        }
    }

}
