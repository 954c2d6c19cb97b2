/*
 * Turns a NavigationElement into a zero-argument callback that passes its navigation event to a
 * handler.
 */
package de.sydevik.teilhabeberatung.ui

import com.zenvatix.axp.NavigationElement
import com.zenvatix.axp.ui.AxpNavigationEvent
import com.zenvatix.axp.ui.navigationEvent

import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
internal class AxpEutbLambda23(
    private val button: Any?,
    private val eventHandler: Function1<AxpNavigationEvent, Unit>,
    private val classId: Int
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The only branch is else, so classId has no effect; a null event skips the handler.
     */
    override fun invoke(): Unit {
        when (classId) {
            else ->
                (button as NavigationElement).navigationEvent()?.let(eventHandler)
        }
    }
}
