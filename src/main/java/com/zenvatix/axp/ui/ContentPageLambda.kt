/*
 * Builds the top area of a content page with Jetpack Compose: one Function2 class that acts as one
 * of two composable bodies, chosen by classId when it is constructed. With classId 0 it draws a
 * docked search bar below the status bar. Its colors come from AxpPageStyle merged over cached
 * Material defaults, and its callbacks come from an AxpSearchProvider and an active MutableState.
 * With classId 1 it draws a TopAppBar, can turn on edge-to-edge system bars, and hands the page,
 * provider and a search callback to the bar's action slot. The caller builds the object once and
 * Compose calls invoke with a ComposerImpl and a changed-flags number; each branch uses replace
 * groups and remembered values to keep its callbacks the same across recompositions.
 */
package com.zenvatix.axp.ui

import androidx.activity.ComponentActivity
import androidx.activity.EdgeToEdge
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBar_androidKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.tokens.SearchViewTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.zenvatix.axp.AxpPage
import unnamed.`VideoKt$$ExternalSyntheticLambda18`
import unnamed.`VideoKt$$ExternalSyntheticLambda5`

/**
 * One class serves as two different composable lambdas: the first constructor sets up the search
 * bar body and the second sets up the app bar body. focusRequester and searchTextState hold
 * different kinds of object in each mode, so they are typed Any? and cast inside invoke.
 */
@Suppress("unused", "UNCHECKED_CAST", "NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "USELESS_CAST", "USELESS_IS_CHECK", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments", "ElementOffset", "FunctionName")
public class `ContentPageKt$ContentPage$2$1$2` : Function2<Any?, Any?, Any> {
  /**
   * Picks the branch in invoke: 0 runs the search bar body, and any other value runs the app bar
   * body. Only the two constructors set it, to 0 or 1.
   */
  public val classId: Int

  /**
   * Gives both branches their colors; the app bar branch also reads the edge-to-edge flag and
   * system bar style from it.
   */
  public val pageStyle: AxpPageStyle

  /**
   * Holds a FocusRequester in mode 0 and a nullable Function2<Composer, Int, Unit> navigation icon
   * in mode 1. invoke casts it to match classId, so the field must keep the type its constructor
   * stored.
   */
  public val focusRequester: Any?

  public val searchProvider: AxpSearchProvider?

  public val active: MutableState<Boolean>

  /**
   * Holds a State<String> with the query in mode 0 and a Function1 search callback in mode 1.
   */
  public val searchTextState: Any?

  public val page: AxpPage

  /**
   * Search bar mode. All arguments are non-null. The FocusRequester is attached to the bar's
   * modifier and is also handed to the last composable slot.
   */
  public constructor(
    pageStyle: AxpPageStyle,
    focusRequester: FocusRequester,
    searchProvider: AxpSearchProvider,
    active: MutableState<Boolean>,
    searchTextState: State<out String>,
    page: AxpPage,
  ) {
    this.classId = 0
    this.pageStyle = pageStyle
    this.focusRequester = focusRequester
    this.searchProvider = searchProvider
    this.active = active
    this.searchTextState = searchTextState
    this.page = page
  }

  /**
   * App bar mode. navigationIcon may be null, in which case invoke draws a default icon lambda
   * instead. The searchCallback is stored in searchTextState.
   */
  public constructor(
    pageStyle: AxpPageStyle,
    navigationIcon: Function2<Composer, Int, Unit>?,
    active: MutableState<Boolean>,
    page: AxpPage,
    searchProvider: AxpSearchProvider?,
    searchCallback: Function1<*, *>,
  ) {
    this.classId = 1
    this.pageStyle = pageStyle
    this.focusRequester = navigationIcon
    this.active = active
    this.page = page
    this.searchProvider = searchProvider
    this.searchTextState = searchCallback
  }

  /**
   * Both arguments come in untyped from Function2: the first must be a ComposerImpl and the second
   * a Number carrying the changed flags, or the casts throw. Each branch returns Unit.
   */
  override fun invoke(composerObject: Any?, changedObject: Any?): Any = when (classId) {
    0 -> {
      val composer = composerObject as ComposerImpl
      val changed = (changedObject as Number).toInt()
      val textState = searchTextState as State<*>
      val requester = focusRequester as FocusRequester
      val empty = `Composer$Companion`.Empty
      // Skips the whole body when the low two bits of the flags equal 2 and the composer allows
      // skipping. For example, changed = 6 gives 6 and 3 = 2, so the body is skipped; changed = 0
      // gives 0, so the body runs again.
      if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val style = pageStyle
        // Uses the style's app bar color as the background. If that color is Color.Unspecified, it
        // uses the current color scheme's surface instead.
        val topAppBarContainerColor = style.topAppBarContainerColor
        val surface = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surface
        val backgroundModifier = ImageKt.background_bw27NRU(Modifier,
                      if (Color.equals_impl0(topAppBarContainerColor, Color.Unspecified)) surface
                      else topAppBarContainerColor, Brush.RectangleShape)
        // background is applied before padding, so the fill covers the 16 padding on each side
        // too. fillMaxWidth then stretches the bar, and focusRequester lets the attached
        // FocusRequester move focus to it.
        val horizontalPadding = 16f
        val paddedModifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(OffsetKt.`padding_qDBjuR0$default`(backgroundModifier,
                      horizontalPadding, 0f, horizontalPadding, 10, 2), 1f), requester)
        // Adds status bar inset padding so the bar sits below the status bar, then wraps the
        // height to the content.
        val insetsModifier = SizeKt.`wrapContentHeight$default`(WindowInsetsPaddingKt.windowInsetsPadding(paddedModifier,
                      `Arrangement$End$1`.current(composer).statusBars))
        // The semantics lambda is remembered with no key, so it is created once for this slot and
        // reused on every recomposition.
        composer.startReplaceGroup(1667178856)
        var rememberedSemantics = composer.rememberedValue()
        if (rememberedSemantics === empty) {
          rememberedSemantics = `VideoKt$$ExternalSyntheticLambda18`(18)
          composer.updateRememberedValue(rememberedSemantics)
        }
        val semanticsProperties = rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>
        composer.end(false)
        val searchBarModifier = SemanticsModifierKt.semantics(insetsModifier, false, semanticsProperties)
        // Reads the query from the State during composition, so Compose runs this body again when
        // the text changes.
        val query = textState.value as String
        val searchBarContainerColor = style.searchBarContainerColor
        val searchBarContentColor = style.searchBarContentColor
        // Placeholder colors are the style's content color at 60% alpha when focused and 40% when
        // unfocused.
        val focusedPlaceholder = Color.`copy_wmQWz5c$default`(0.6f, searchBarContentColor)
        val unfocusedPlaceholder = Color.`copy_wmQWz5c$default`(0.4f, style.searchBarContentColor)
        // Each of these four values is either Color.Unspecified or 0, depending on bits of a fixed
        // constant. Any value left Unspecified falls back to the cached default further down.
        var disabledPlaceholder = 0L
        val disabledText = if ((0x67e67efc and 4) != 0) Color.Unspecified else 0L
        val unspecified = Color.Unspecified
        val disabledLeadingIcon = if ((0x67e67efc and 0x20000) != 0) unspecified else 0L
        val disabledTrailingIcon = if ((0x67e67efc and 0x200000) != 0) unspecified else 0L
        if ((0x67e67efc and 0x20000000) != 0) {
          disabledPlaceholder = unspecified
        }
        // Default TextFieldColors are stored on the ColorScheme instance. They are built once per
        // scheme, from its color tokens, with 0.38 alpha for disabled states, and later calls
        // reuse the same object.
        val scheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        var cachedColors = scheme.defaultTextFieldColorsCached
        composer.startReplaceGroup(27085453)
        // Runs only the first time a given ColorScheme is seen here. After the assignment at the
        // end of this block, later compositions skip straight to the merge.
        if (cachedColors == null) {
          val defaultFocusedText = ColorSchemeKt.fromToken(scheme, 18)
          val defaultUnfocusedText = ColorSchemeKt.fromToken(scheme, 18)
          val defaultDisabledText = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorText = ColorSchemeKt.fromToken(scheme, 18)
          val defaultFocusedContainer = ColorSchemeKt.fromToken(scheme, 39)
          val defaultUnfocusedContainer = ColorSchemeKt.fromToken(scheme, 39)
          val defaultDisabledContainer = ColorSchemeKt.fromToken(scheme, 39)
          val defaultErrorContainer = ColorSchemeKt.fromToken(scheme, 39)
          val defaultCursor = ColorSchemeKt.fromToken(scheme, 26)
          val defaultErrorCursor = ColorSchemeKt.fromToken(scheme, 2)
          val defaultSelectionColors = composer.consume(TextSelectionColorsKt.LocalTextSelectionColors) as TextSelectionColors
          val defaultFocusedIndicator = ColorSchemeKt.fromToken(scheme, 26)
          val defaultUnfocusedIndicator = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledIndicator = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorIndicator = ColorSchemeKt.fromToken(scheme, 2)
          val defaultFocusedLeadingIcon = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedLeadingIcon = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledLeadingIcon = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorLeadingIcon = ColorSchemeKt.fromToken(scheme, 19)
          val defaultFocusedTrailingIcon = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedTrailingIcon = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledTrailingIcon = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorTrailingIcon = ColorSchemeKt.fromToken(scheme, 2)
          val defaultFocusedLabel = ColorSchemeKt.fromToken(scheme, 26)
          val defaultUnfocusedLabel = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledLabel = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorLabel = ColorSchemeKt.fromToken(scheme, 2)
          val defaultFocusedPlaceholder = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedPlaceholder = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledPlaceholder = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorPlaceholder = ColorSchemeKt.fromToken(scheme, 19)
          val defaultFocusedSupportingText = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedSupportingText = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledSupportingText = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 18))
          val defaultErrorSupportingText = ColorSchemeKt.fromToken(scheme, 2)
          val defaultFocusedPrefix = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedPrefix = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledPrefix = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 19))
          val defaultErrorPrefix = ColorSchemeKt.fromToken(scheme, 19)
          val defaultFocusedSuffix = ColorSchemeKt.fromToken(scheme, 19)
          val defaultUnfocusedSuffix = ColorSchemeKt.fromToken(scheme, 19)
          val defaultDisabledSuffix = Color.`copy_wmQWz5c$default`(0.38f, ColorSchemeKt.fromToken(scheme, 19))
          val defaultErrorSuffix = ColorSchemeKt.fromToken(scheme, 19)
          cachedColors = TextFieldColors(defaultFocusedText, defaultUnfocusedText, defaultDisabledText,
                      defaultErrorText, defaultFocusedContainer, defaultUnfocusedContainer, defaultDisabledContainer,
                      defaultErrorContainer, defaultCursor, defaultErrorCursor, defaultSelectionColors,
                      defaultFocusedIndicator, defaultUnfocusedIndicator, defaultDisabledIndicator,
                      defaultErrorIndicator, defaultFocusedLeadingIcon, defaultUnfocusedLeadingIcon,
                      defaultDisabledLeadingIcon, defaultErrorLeadingIcon, defaultFocusedTrailingIcon,
                      defaultUnfocusedTrailingIcon, defaultDisabledTrailingIcon, defaultErrorTrailingIcon,
                      defaultFocusedLabel, defaultUnfocusedLabel, defaultDisabledLabel, defaultErrorLabel,
                      defaultFocusedPlaceholder, defaultUnfocusedPlaceholder, defaultDisabledPlaceholder,
                      defaultErrorPlaceholder, defaultFocusedSupportingText, defaultUnfocusedSupportingText,
                      defaultDisabledSupportingText, defaultErrorSupportingText, defaultFocusedPrefix,
                      defaultUnfocusedPrefix, defaultDisabledPrefix, defaultErrorPrefix, defaultFocusedSuffix,
                      defaultUnfocusedSuffix, defaultDisabledSuffix, defaultErrorSuffix)
          scheme.defaultTextFieldColorsCached = cachedColors
        }
        composer.end(false)
        // 16L is the packed value of Color.Unspecified; unspecified colors fall back to the cached defaults
        val focusedTextColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.focusedTextColor
        val unfocusedTextColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.unfocusedTextColor
        val disabledTextColor = if (disabledText != 16L) disabledText else cachedColors.disabledTextColor
        // These slots are given Color.Unspecified, so by the rule above they always take the
        // cached default.
        val errorTextColor = if (unspecified != 16L) unspecified else cachedColors.errorTextColor
        val focusedContainerColor = if (unspecified != 16L) unspecified else cachedColors.focusedContainerColor
        val unfocusedContainerColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedContainerColor
        val disabledContainerColor = if (unspecified != 16L) unspecified else cachedColors.disabledContainerColor
        val errorContainerColor = if (unspecified != 16L) unspecified else cachedColors.errorContainerColor
        // The cursor uses the style's content color, the same as the text and icons, unless that
        // color is Unspecified.
        val cursorColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.cursorColor
        val errorCursorColor = if (unspecified != 16L) unspecified else cachedColors.errorCursorColor
        // Selection colors have no override and always come from the cached defaults.
        val textSelectionColors = cachedColors.textSelectionColors
        val focusedIndicatorColor = if (unspecified != 16L) unspecified else cachedColors.focusedIndicatorColor
        val unfocusedIndicatorColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedIndicatorColor
        val disabledIndicatorColor = if (unspecified != 16L) unspecified else cachedColors.disabledIndicatorColor
        val errorIndicatorColor = if (unspecified != 16L) unspecified else cachedColors.errorIndicatorColor
        val focusedLeadingIconColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.focusedLeadingIconColor
        val unfocusedLeadingIconColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.unfocusedLeadingIconColor
        val disabledLeadingIconColor = if (disabledLeadingIcon != 16L) disabledLeadingIcon else cachedColors.disabledLeadingIconColor
        val errorLeadingIconColor = if (unspecified != 16L) unspecified else cachedColors.errorLeadingIconColor
        val focusedTrailingIconColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.focusedTrailingIconColor
        val unfocusedTrailingIconColor = if (searchBarContentColor != 16L) searchBarContentColor else cachedColors.unfocusedTrailingIconColor
        val disabledTrailingIconColor = if (disabledTrailingIcon != 16L) disabledTrailingIcon else cachedColors.disabledTrailingIconColor
        val errorTrailingIconColor = if (unspecified != 16L) unspecified else cachedColors.errorTrailingIconColor
        val focusedLabelColor = if (unspecified != 16L) unspecified else cachedColors.focusedLabelColor
        val unfocusedLabelColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedLabelColor
        val disabledLabelColor = if (unspecified != 16L) unspecified else cachedColors.disabledLabelColor
        val errorLabelColor = if (unspecified != 16L) unspecified else cachedColors.errorLabelColor
        val focusedPlaceholderColor = if (focusedPlaceholder != 16L) focusedPlaceholder else cachedColors.focusedPlaceholderColor
        val unfocusedPlaceholderColor = if (unfocusedPlaceholder != 16L) unfocusedPlaceholder else cachedColors.unfocusedPlaceholderColor
        val disabledPlaceholderColor = if (disabledPlaceholder != 16L) disabledPlaceholder else cachedColors.disabledPlaceholderColor
        val errorPlaceholderColor = if (unspecified != 16L) unspecified else cachedColors.errorPlaceholderColor
        val focusedSupportingTextColor = if (unspecified != 16L) unspecified else cachedColors.focusedSupportingTextColor
        val unfocusedSupportingTextColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedSupportingTextColor
        val disabledSupportingTextColor = if (unspecified != 16L) unspecified else cachedColors.disabledSupportingTextColor
        val errorSupportingTextColor = if (unspecified != 16L) unspecified else cachedColors.errorSupportingTextColor
        val focusedPrefixColor = if (unspecified != 16L) unspecified else cachedColors.focusedPrefixColor
        val unfocusedPrefixColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedPrefixColor
        val disabledPrefixColor = if (unspecified != 16L) unspecified else cachedColors.disabledPrefixColor
        val errorPrefixColor = if (unspecified != 16L) unspecified else cachedColors.errorPrefixColor
        val focusedSuffixColor = if (unspecified != 16L) unspecified else cachedColors.focusedSuffixColor
        val unfocusedSuffixColor = if (unspecified != 16L) unspecified else cachedColors.unfocusedSuffixColor
        val disabledSuffixColor = if (unspecified != 16L) unspecified else cachedColors.disabledSuffixColor
        val errorSuffixColor = if (unspecified != 16L) unspecified else cachedColors.errorSuffixColor
        // Builds the input field colors from the merged values: the style's content color and
        // placeholder alphas, and cached defaults for everything else.
        val inputFieldColors = TextFieldColors(focusedTextColor, unfocusedTextColor, disabledTextColor,
                      errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor,
                      errorContainerColor, cursorColor, errorCursorColor, textSelectionColors, focusedIndicatorColor,
                      unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor,
                      unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
                      focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor,
                      errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor,
                      errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
                      errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor,
                      disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor,
                      disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor,
                      disabledSuffixColor, errorSuffixColor)
        // Divider color and container shape come from the Material search view tokens. Only the
        // container color comes from the style.
        val dividerColor = ColorSchemeKt.getValue(SearchViewTokens.DividerColor, composer)
        val searchBarColors = SearchBarColors(searchBarContainerColor, dividerColor, inputFieldColors)
        val containerShape = ShapesKt.getValue(SearchViewTokens.DockedContainerShape, composer)
        // The query callback is built from the provider and is made again only when a different
        // provider instance arrives. Otherwise the remembered instance is reused.
        composer.startReplaceGroup(1667182593)
        val provider = searchProvider
        val providerChanged = composer.changedInstance(provider)
        var rememberedQueryCallback = composer.rememberedValue()
        if (providerChanged || rememberedQueryCallback === empty) {
          rememberedQueryCallback = `VideoKt$$ExternalSyntheticLambda5`(provider, 20)
          composer.updateRememberedValue(rememberedQueryCallback)
        }
        val queryCallback = rememberedQueryCallback as Function1<String, Unit>
        composer.end(false)
        composer.startReplaceGroup(1667186306)
        // The active-change callback is keyed on the MutableState object, so giving a new state
        // object replaces it.
        val activeChanged = composer.changed(active)
        var rememberedActiveCallback = composer.rememberedValue()
        if (activeChanged || rememberedActiveCallback === empty) {
          rememberedActiveCallback = `ContentPageKt$$ExternalSyntheticLambda8`(active, 1)
          composer.updateRememberedValue(rememberedActiveCallback)
        }
        val activeCallback = rememberedActiveCallback as Function1<Boolean, Unit>
        composer.end(false)
        composer.startReplaceGroup(1667189687)
        // Uses a non-short-circuit or so that both changed and changedInstance always run. Each of
        // them records its value in the slot table, and skipping one would throw off the next
        // comparison.
        val searchInvalid = composer.changed(active) or composer.changedInstance(provider)
        var rememberedSearchCallback = composer.rememberedValue()
        if (searchInvalid || rememberedSearchCallback === empty) {
          rememberedSearchCallback = `ErrorKt$$ExternalSyntheticLambda1`(3, provider, active)
          composer.updateRememberedValue(rememberedSearchCallback)
        }
        val searchCallback = rememberedSearchCallback as Function1<String, Unit>
        composer.end(false)
        // The composable slots are wrapped with rememberComposableLambda under fixed keys, so each
        // stays the same instance across recompositions. The page, the query state with the
        // provider, and the FocusRequester are captured by separate slots.
        val currentPage = page
        SearchBar_androidKt.DockedSearchBar_eWTbjVg(query,
                      queryCallback,
                      activeCallback,
                      searchCallback,
                      searchBarModifier,
                      false,
                      ThreadMap_jvmKt.rememberComposableLambda(-856793687, composer,
                      `ContentPageKt$ContentPage$2$1$2$5`(currentPage, 0)),
                      `ComposableSingletons$ContentPageKt`.lambda_1,
                      ThreadMap_jvmKt.rememberComposableLambda(1269583531, composer,
                      `ContentPageKt$ContentPage$2$1$2$6`(0, textState, provider)),
                      containerShape,
                      searchBarColors,
                      0f,
                      0f,
                      ThreadMap_jvmKt.rememberComposableLambda(-1098044690, composer,
                      `AxpNavUiKt$AxpAppScaffold$8`(requester, 4)),
                      composer,
                      918555648)
      }
      // The search bar branch ends here; both branches return Unit so invoke can satisfy its Any
      // return type.
      Unit
    }
    else -> {
      val composer = composerObject as ComposerImpl
      val empty = `Composer$Companion`.Empty
      // Uses the same skip rule as the search bar branch: flags with low bits 2 on a composer that
      // can skip leave the group unchanged.
      if ((3 and (changedObject as Number).toInt()) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // When the flag is set, edge-to-edge is turned on during composition, so it runs again on
        // every recomposition of this body. LocalContext must be a ComponentActivity here, or the
        // cast throws.
        composer.startReplaceGroup(1667276359)
        val style = pageStyle
        val enableSystemBarsEdgeToEdge = style.enableSystemBarsEdgeToEdge
        var topAppBarContainerColor = style.topAppBarContainerColor
        if (enableSystemBarsEdgeToEdge) {
          val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext)
          EdgeToEdge.`enable$default`(context as ComponentActivity, style.systemBarStyle, 2)
        }
        composer.end(false)
        composer.startReplaceGroup(1667288832)
        val unspecified = Color.Unspecified
        // An unspecified app bar color becomes the scheme's surface at a small tonal elevation.
        // The search bar branch uses plain surface instead.
        if (Color.equals_impl0(topAppBarContainerColor, unspecified)) {
          topAppBarContainerColor = ColorSchemeKt.surfaceColorAtElevation_3ABfNKs(composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme,
                      0.25f)
        }
        composer.end(false)
        val topAppBarContentColor = style.topAppBarContentColor
        // Default TopAppBarColors come from the current scheme. They fill any slot whose merged
        // value is Unspecified.
        val defaultColors = TopAppBarDefaults.`getDefaultTopAppBarColors$material3_release`(composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme)
        // 16L is the packed value of Color.Unspecified
        val containerColor = if (topAppBarContainerColor == 16L) defaultColors.containerColor else topAppBarContainerColor
        // These slots receive Color.Unspecified, so the scrolled container and navigation icon
        // always use the default colors.
        val scrolledContainerColor = if (unspecified != 16L) unspecified else defaultColors.scrolledContainerColor
        val navigationIconContentColor = if (unspecified == 16L) defaultColors.navigationIconContentColor else unspecified
        // Title and action icons follow the style's content color when one is set.
        val titleContentColor = if (topAppBarContentColor != 16L) topAppBarContentColor else defaultColors.titleContentColor
        val actionIconContentColor = if (topAppBarContentColor != 16L) topAppBarContentColor else defaultColors.actionIconContentColor
        val topAppBarColors = TopAppBarColors(containerColor,
                      scrolledContainerColor,
                      navigationIconContentColor,
                      titleContentColor,
                      actionIconContentColor)
        // Draws a default navigation icon when the second constructor was given null.
        var navigationIcon = focusRequester as Function2<Composer, Int, Unit>?
        if (navigationIcon == null) {
          navigationIcon = `ComposableSingletons$ContentPageKt`.lambda_3
        }
        // The position callback is remembered with no key. It keeps the active state captured at
        // first composition and runs with the bar's LayoutCoordinates after each layout pass.
        composer.startReplaceGroup(1667321778)
        var rememberedPositionCallback = composer.rememberedValue()
        if (rememberedPositionCallback === empty) {
          rememberedPositionCallback = `ContentPageKt$$ExternalSyntheticLambda8`(active, 2)
          composer.updateRememberedValue(rememberedPositionCallback)
        }
        val positionCallback = rememberedPositionCallback as Function1<LayoutCoordinates, Unit>
        composer.end(false)
        val modifier = LayoutIdKt.onGloballyPositioned(Modifier, positionCallback)
        val currentPage = page
        // The title slot renders the page through the same lambda class as the search bar's first
        // slot, but with variant 1.
        val title = ThreadMap_jvmKt.rememberComposableLambda(-1660839128, composer,
                      `ContentPageKt$ContentPage$2$1$2$5`(currentPage, 1))
        // In this mode, the field holds the search callback from the second constructor. It goes
        // to the action slot together with the page, provider and style.
        val searchCallback = searchTextState as Function1<*, *>
        val provider = searchProvider
        // Draws the app bar with the composed title, the position-tracking modifier, the
        // navigation icon, the remembered actions lambda and the merged colors.
        AppBarKt.TopAppBar_GHTll3U(title,
                      modifier,
                      navigationIcon,
                      ThreadMap_jvmKt.rememberComposableLambda(-2143068259, composer,
                      `HeroKt$ContentHero$2$2`(currentPage, provider, searchCallback, style, 2)),
                      0f,
                      null,
                      topAppBarColors,
                      composer,
                      3126,
                      176)
      }
      // The app bar branch ends here and returns Unit, the same as the search bar branch.
      Unit
    }
  }
}
