@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.sydevik.teilhabeberatung.ui.base

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

class `ComposeLibraryKt$SwitchEntry$3`(
    val `$modifier`: Modifier,
    val `$text`: String,
    val `$isChecked`: Boolean,
    val `$isEnabled`: Boolean,
    val `$colors`: SwitchColors,
    val `$onChecked`: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        SwitchEntry(
            modifier = `$modifier`,
            text = `$text`,
            isChecked = `$isChecked`,
            isEnabled = `$isEnabled`,
            colors = `$colors`,
            onChecked = `$onChecked`,
            composer = `$composer`,
            changed = updateChangedFlags(0x1)
        )
    }
}
