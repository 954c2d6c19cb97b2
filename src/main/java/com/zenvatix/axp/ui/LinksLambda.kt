/*
 * Holds the arguments of one of four composable calls so that the call can be made again later
 * with a composer. Each constructor fixes classId and stores its arguments in the shared Any?
 * fields and flags. invoke reads classId, casts the fields back to the types that constructor
 * accepted, and calls the matching composable with the incoming composer. What each field holds
 * therefore depends on which constructor built the instance.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.core.os.HandlerCompat
import coil.util.DrawableUtils
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpSlider
import de.sydevik.teilhabeberatung.ui.Lambda23Content
import io.ktor.util.NewSlider

// Shared restart lambda; classId selects which composable is re-invoked.
class LinksLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor: 0 for Link, 1 for AxpMaterialTheme, 2 for TeaserButton and 3 for
     * NewSlider.
     */
    val classId: Int
    /**
     * Holds the AxpButton, the AxpSlider or the AxpMaterialThemeProperties, depending on classId.
     */
    val subject: Any?
    val contentOrStyle: Any?
    val modifierOrContent: Any?
    val flags: Int

    /**
     * Builds the classId 2 instance; the modifier goes into modifierOrContent and the function
     * into contentOrStyle.
     */
    constructor(modifier: Modifier, button: AxpButton, function: Function3<*, *, *, *>, flags: Int) : super() {
        this.classId = 2
        this.modifierOrContent = modifier
        this.subject = button
        this.contentOrStyle = function
        this.flags = flags
    }

    /**
     * Casts throw ClassCastException if the first argument is not a ComposerImpl or if a field
     * does not match the type that its classId expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (classId) {
            0 -> {
                // flags or 1 sets the lowest bit before updateChangedFlags, so 6 becomes 7 and 7
                // stays 7.
                DrawableUtils.Link(
                    subject as AxpButton,
                    contentOrStyle as Lambda23Content,
                    modifierOrContent as Modifier,
                    o as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                // The theme case passes a fixed 385 as the changed value and forwards the stored
                // defaults unchanged as the last argument.
                AxpMaterialTheme(
                    subject as AxpMaterialThemeProperties,
                    contentOrStyle as AxpPageStyle,
                    modifierOrContent as ComposableLambdaImpl,
                    o as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(385),
                    flags,
                )
            }
            2 -> {
                // TeaserButton takes the modifier first, then the button and the content function.
                HandlerCompat.TeaserButton(
                    modifierOrContent as Modifier,
                    subject as AxpButton,
                    contentOrStyle as Function3<Any?, Any?, Any?, Any?>,
                    o as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(flags or 1),
                )
            }
            else -> {
                // The slider case casts contentOrStyle to a two-argument function instead of a
                // three-argument one.
                NewSlider(
                    subject as AxpSlider,
                    modifierOrContent as Modifier,
                    contentOrStyle as Function2<Any?, Any?, Any?>,
                    o as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(flags or 1),
                )
            }
        }
        return Unit
    }

    /**
     * Builds the classId 0 instance for Link.
     */
    constructor(button: AxpButton, content: Lambda23Content, modifier: Modifier, flags: Int) : super() {
        this.classId = 0
        this.subject = button
        this.contentOrStyle = content
        this.modifierOrContent = modifier
        this.flags = flags
    }

    /**
     * Builds the classId 3 instance for NewSlider.
     */
    constructor(slider: AxpSlider, modifier: Modifier, function: Function2<*, *, *>, flags: Int) : super() {
        this.classId = 3
        this.subject = slider
        this.modifierOrContent = modifier
        this.contentOrStyle = function
        this.flags = flags
    }

    /**
     * Only defaults is stored, in flags, because invoke supplies its own changed value for classId
     * 1.
     */
    constructor(
        properties: AxpMaterialThemeProperties,
        style: AxpPageStyle,
        content: ComposableLambdaImpl,
        changed: Int,
        defaults: Int,
    ) : super() {
        this.classId = 1
        this.subject = properties
        this.contentOrStyle = style
        this.modifierOrContent = content
        this.flags = defaults
    }
}
