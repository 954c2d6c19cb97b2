/*
 * Captures the theme flags and content lambda so that a recomposition can call EutbTheme again
 * with the same values, using the composer it is given.
 */
package de.sydevik.teilhabeberatung.theme

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.os.EutbTheme
import kotlin.jvm.functions.Function2

// Re-invokes EutbTheme with the captured arguments when the group is recomposed.
class EutbThemeLambda(
  private val darkTheme: Boolean,
  private val dynamicColor: Boolean,
  private val content: ComposableLambdaImpl
) : Function2<ComposerImpl, Int, Unit> {
  /**
   * The incoming int is not used; the changed flags passed on are always derived from the fixed
   * value 385 through updateChangedFlags.
   */
  override fun invoke(composer: ComposerImpl, int: Int) =
    EutbTheme(
      darkTheme = darkTheme,
      dynamicColor = dynamicColor,
      content = content,
      composer = composer,
      AnchoredGroupPath.updateChangedFlags(385),
    )
}
