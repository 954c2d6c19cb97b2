/*
 * Semantics block that marks the node it is applied to as an accessibility heading, shared as one
 * instance.
 */
package de.sydevik.teilhabeberatung.ui.base

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

import kotlin.jvm.internal.Lambda

object `ComposeLibraryKt$TitleText$1` : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
        override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
            `$this$semantics`.heading()
        }
    }
