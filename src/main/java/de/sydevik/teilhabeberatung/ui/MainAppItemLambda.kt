/*
 * Composable body taking the composer and change flags. classId 0 draws the root screen's icon,
 * selected when index equals selectedIndex. Any other classId passes screen as a Modifier, the
 * composer, flags from index, and selectedIndex to `_access$DefaultCursorHandle`.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.zenvatix.axp.navigation.AxpRootScreen

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MainAppItemLambda(val screen: Any, val index: Int, val selectedIndex: Int, val classId: Int) : Lambda<Any?>(2),  Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {

    when(classId){

      0 -> {
        (composer as ComposerImpl).apply {
          // Skips only when bit 1 is set and bits 0 and 3 are clear while the composer may skip:
          // changed 2 gives 2 and skips, changed 3 gives 3 and draws.
          if (((changed as Number).toInt() and 0b0000_1011) == 2 && skipping) {
            skipToGroupEnd()
          } else {
            (screen as AxpRootScreen)
              .icon
              .invoke(index == selectedIndex, this, 0)
          }
        }
      }
      else -> {
                (composer as ComposerImpl).apply {
                  (changed as Number).toInt()
                  AndroidCursorHandle_androidKt.`_access$DefaultCursorHandle`(
                    screen as Modifier,
                    this,
                    AnchoredGroupPath.updateChangedFlags(index or 1),
                    selectedIndex
                  )
                }
              }
    }

    return kotlin.Unit
  }
}
