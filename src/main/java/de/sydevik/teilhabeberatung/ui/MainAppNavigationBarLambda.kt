/*
 * Draws one Material 3 navigation bar item per root screen inside a row scope, marking the item at
 * selectedIndex as selected. For each item it reads the current color scheme and builds item
 * colors from primary, onSurface and an elevated surface tint. Unspecified entries are filled from
 * defaults cached on the scheme. Each item's icon is a MainAppItemLambda with classId 0, and its
 * click handler is built from navController and the screen. When the change flags show nothing new
 * and the composer may skip, the whole group is skipped instead.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.layout.`BoxKt$Box$2`
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$1`
import androidx.work.`JobListenableFuture$1`

import com.zenvatix.axp.navigation.AxpRootScreen

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class MainAppNavigationBarLambda(val rootItems: List<AxpRootScreen>, val selectedIndex: Int, val navController: NavHostController ) : Lambda<Unit>(3), Function3<RowScopeInstance, ComposerImpl, Int, Unit> {
  override fun invoke(rowScope: RowScopeInstance, composer: ComposerImpl, changed: Int) {
    // True means the caller passed no change bits for rowScope, so the composer is asked directly
    // and 4 (changed) or 2 (same) is or-ed into the flags.
    val bitIsSet = changed and 0b1110 == 0


    val params = when {
      bitIsSet -> changed or if (composer.changed(rowScope)) 0b0100 else 2
      else -> changed
    }
    // Skipping needs the masked flags to equal 0b0001_0010. Changed 16 gives params 18, which
    // matches, so the items are skipped when the composer allows it; changed 0 gives params 2 and
    // draws.
    if (params and 0b0101_1011 !=  0b0001_0010|| !composer.skipping) {
      rootItems.forEachIndexed { index, screen ->
         val local: StaticProvidableCompositionLocal<*> = ColorSchemeKt.LocalColorScheme
         var primary = (composer.consume(local) as ColorScheme).primary
         var onSurface = (composer.consume(local) as ColorScheme).onSurface
         // The indicator is the scheme's surface tinted for the current absolute tonal elevation
         // plus 100 dp, so an elevation of 0 dp asks for the 100 dp tint.
         val indicatorColor = ColorSchemeKt.surfaceColorAtElevation_3ABfNKs(composer.consume(local) as ColorScheme,
           (composer.consume(SurfaceKt.LocalAbsoluteTonalElevation) as Dp).value + 100)
         val unspecified = Color.Unspecified
         val scheme = composer.consume(local) as ColorScheme
         // Build and cache the scheme's default item colors on first use
         var defaults = scheme.defaultNavigationBarItemColorsCached
         if (defaults == null) {
           val inactiveIcon = NavigationBarTokens.InactiveIconColor
           val inactiveLabel = NavigationBarTokens.InactiveLabelTextColor
           // The disabled icon and label use the inactive token colors at 0.38 alpha.
           defaults = NavigationBarItemColors(
             ColorSchemeKt.fromToken(scheme, 15),
             ColorSchemeKt.fromToken(scheme, 18),
             ColorSchemeKt.fromToken(scheme, 32),
             ColorSchemeKt.fromToken(scheme, inactiveIcon),
             ColorSchemeKt.fromToken(scheme, inactiveLabel),
             Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, inactiveIcon)),
             Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, inactiveLabel))
           )
           scheme.defaultNavigationBarItemColorsCached = defaults
         }
         // 16L is the unspecified color; such entries fall back to the defaults
         val selectedIconColor = if (unspecified != 16L) unspecified else defaults.selectedIconColor
         if (primary == 16L) {
           primary = defaults.selectedTextColor
         }
         val selectedIndicatorColor = if (indicatorColor != 16L) indicatorColor else defaults.selectedIndicatorColor
         val unselectedIconColor = if (unspecified != 16L) unspecified else defaults.unselectedIconColor
         if (onSurface == 16L) {
           onSurface = defaults.unselectedTextColor
         }
         val disabledIconColor = if (unspecified != 16L) unspecified else defaults.disabledIconColor
         val disabledTextColor = if (unspecified != 16L) unspecified else defaults.disabledTextColor
         // By position in the NavigationBarItemColors constructor, primary becomes the selected
         // label color and onSurface the unselected label color.
         val colors = NavigationBarItemColors(selectedIconColor, primary, selectedIndicatorColor, unselectedIconColor,
           onSurface, disabledIconColor, disabledTextColor)
         // Only the rowScope bits of params are forwarded. Because alwaysShowLabel is false, the
         // label shows only on the selected item.
         NavigationBarKt.NavigationBarItem(rowScope,  index == selectedIndex, `DialogHostKt$DialogHost$1$1`(25, navController, screen), ThreadMap_jvmKt.composableLambda(-1541385880, composer, MainAppItemLambda(screen, index, selectedIndex, 0)), AppendedSemanticsElement(`JobListenableFuture$1`(screen, 29), false), true, ThreadMap_jvmKt.composableLambda(-411531899, composer, `BoxKt$Box$2`(screen, 28)), false, colors, composer, 0b0001_1000_0000_1100_0000_0000 or (params and 0b1110))
        }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
