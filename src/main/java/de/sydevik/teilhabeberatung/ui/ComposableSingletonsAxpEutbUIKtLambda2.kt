package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.InsetsPaddingValues
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.AndroidBlendMode_androidKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.core.os.BundleKt
import androidx.datastore.core.`SimpleActor$1`
import androidx.fragment.app.`FragmentManager$FragmentIntentSenderContract`
import androidx.navigation.NavController
import androidx.navigation.`NavController$navInflater$2`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.work.`JobListenableFuture$1`
import coil.`RealImageLoader$execute$3`
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.size.Dimension
import coil.util.DrawableUtils
import coil.util._FileSystems
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpSection
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.ui.AxpUI
import com.zenvatix.axp.ui.ContentPageKt
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.`OnboardingPreferences$Companion`
import io.ktor.http.QueryKt
import kotlin.jvm.internal.Lambda
import okhttp3.`Headers$Builder`
import timber.log.`Timber$Forest`

// Shared composable lambdas of the AXP UI; classId selects which one is run.
class `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(arity: Int, @JvmField val classId: Int) :
  Lambda<Unit>(arity),
  Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

  /**
   * Every instance is stateless and shares this one class. Only classId chooses the content.
   * INSTANCE carries 0, and INSTANCE$21 together with any id above 20 reaches the else branch and
   * draws the book icon.
   */
  companion object {
    @JvmField val `INSTANCE$1` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 1)
    @JvmField val `INSTANCE$2` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 2)
    @JvmField val `INSTANCE$3` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 3)
    @JvmField val `INSTANCE$4` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 4)
    @JvmField val `INSTANCE$5` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 5)
    @JvmField val `INSTANCE$6` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 6)
    @JvmField val `INSTANCE$7` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 7)
    @JvmField val `INSTANCE$8` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 8)
    @JvmField val `INSTANCE$9` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 9)
    @JvmField val `INSTANCE$10` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 10)
    @JvmField val INSTANCE = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 0)
    @JvmField val `INSTANCE$11` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 11)
    @JvmField val `INSTANCE$12` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 12)
    @JvmField val `INSTANCE$13` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 13)
    @JvmField val `INSTANCE$14` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 14)
    @JvmField val `INSTANCE$15` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 15)
    @JvmField val `INSTANCE$16` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 16)
    @JvmField val `INSTANCE$17` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 17)
    @JvmField val `INSTANCE$18` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 18)
    @JvmField val `INSTANCE$19` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 19)
    @JvmField val `INSTANCE$20` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 20)
    @JvmField val `INSTANCE$21` = `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(5, 21)
  }

  /**
   * p1 is the modifier, p2 the content item and p4 the composer, and p5 holds the change flags. No
   * branch reads p3. Each branch casts p4 to ComposerImpl, so any other composer type throws
   * ClassCastException. Branches that cast p2 with "as" also throw when the item has the wrong
   * type.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
    val start = `Alignment$Companion`.Start
    val emptyValue = `Composer$Companion`.Empty
    val blendHelper = BlendModeColorFilterHelper.INSTANCE
    val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
    when (classId) {
      0 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl
        // p5 carries the caller's change flags. Only part of them is forwarded to the surface.
        val `$changed` = (p5 as Number).toInt()

        // The surface wraps lambda_1 and receives the caller's modifier. Branch 16 repeats this
        // with lambda_3.
        SurfaceKt.Surface_T9BRK9s(
          modifier,
          null,
          0L,
          0L,
          0.0f,
          0.0f,
          `ComposableSingletons$AxpEutbUIKt`.lambda_1,
          `$composer`,
          `$changed` and 0xe or 0xc00000,
          126
        )
      }
      1 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.ic_guideline, `$composer`)
        val primary = (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
        // Tint in the primary color
        val filter = BlendModeColorFilter(
          primary,
          5,
          if (Build.VERSION.SDK_INT >= 29) blendHelper.BlendModeColorFilter_xETnrds(primary, 5)
          else PorterDuffColorFilter(Brush.toArgb_8_81llA(primary), AndroidBlendMode_androidKt.toPorterDuffMode_s9anfk8(5))
        )
        // A 20 dp width with FillWidth scales the height to the drawable's aspect ratio. The 3 dp
        // top padding lines the image up with the adjacent text.
        ImageKt.Image(
          painter,
          "",
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(modifierCompanion, 20f), 0.0f, 3f, 0.0f, 0.0f, 13),
          null,
          `ContentScale$Companion`.FillWidth,
          0.0f,
          filter,
          `$composer`,
          25016,
          40
        )
      }
      2 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.ic_simple_language, `$composer`)
        // This group brackets the dark-mode-dependent read of the color scheme, so the composer
        // can replace that slot when the mode switches. The group key has to stay unique within
        // this function.
        `$composer`.startReplaceableGroup(998810390)
        // Color.Unspecified leaves the drawable untinted in light mode. Only dark mode recolors it
        // to primary.
        val tint = if (AxpUI.isAppInDarkMode(`$composer`)) (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary else Color.Unspecified
        `$composer`.end(false)
        IconKt.Icon_ww6aTOc_2(
          painter,
          _FileSystems.stringResource(R.string.toolbar_icon_simple_language, `$composer`),
          SizeKt.width_3ABfNKs(modifierCompanion, 32f),
          tint,
          `$composer`,
          392,
          0
        )
      }
      3 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.ic_normal_language, `$composer`)
        `$composer`.startReplaceableGroup(493252227)
        val tint = if (AxpUI.isAppInDarkMode(`$composer`)) (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary else Color.Unspecified
        `$composer`.end(false)
        IconKt.Icon_ww6aTOc_2(
          painter,
          _FileSystems.stringResource(R.string.toolbar_icon_normal_language, `$composer`),
          SizeKt.width_3ABfNKs(modifierCompanion, 32f),
          tint,
          `$composer`,
          392,
          0
        )
      }
      4 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.ic_sign_language, `$composer`)
        `$composer`.startReplaceableGroup(-12305940)
        val tint = if (AxpUI.isAppInDarkMode(`$composer`)) (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary else Color.Unspecified
        `$composer`.end(false)
        IconKt.Icon_ww6aTOc_2(
          painter,
          _FileSystems.stringResource(R.string.toolbar_icon_sign_language, `$composer`),
          SizeKt.width_3ABfNKs(modifierCompanion, 32f),
          tint,
          `$composer`,
          392,
          0
        )
      }
      5 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl
        val `$changed` = (p5 as Number).toInt()

        // Only this branch accepts an item that is not a button, and then it draws nothing.
        val button = p2 as? AxpButton
        if (button != null) {
          val axpData = button.axpData

          AxpUI.compose(
            "button.text",
            modifier,
            AxpButton.`copy$default`(
              button,
              "sign_language",
              AxpData(axpData.remoteId, axpData.tags, axpData.accessibilityHint, "menue_sprache", axpData.properties),
              475
            ),
            null,
            `$composer`,
            `$changed` shl 3 and 0x70 or 0x206 or (AxpUI.`$stable` shl 12),
            8
          )
        }
      }
      6 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl
        val `$changed` = (p5 as Number).toInt()

        AxpUI.compose(
          "button.text",
          modifier,
          AxpButton.`copy$default`(p2 as AxpButton, "easy_language", null, 507),
          null,
          `$composer`,
          `$changed` shl 3 and 0x70 or 0x206 or (AxpUI.`$stable` shl 12),
          8
        )
      }
      7 -> {
        val `$composer` = p4 as ComposerImpl

        AxpUI.compose(
          "button.text",
          null,
          AxpButton.`copy$default`(p2 as AxpButton, "normal_language", null, 379),
          null,
          `$composer`,
          AxpUI.`$stable` shl 12 or 0x206,
          10
        )
      }
      8 -> {
        val `$composer` = p4 as ComposerImpl

        val button = p2 as AxpButton

        val context = `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        MaterialThemeKt.MaterialTheme(
          null,
          null,
          null,
          ThreadMap_jvmKt.composableLambda(1019426017, `$composer`, `ComposableSingletons$AxpEutbUIKt$lambda_17$1$1`(button, context, 0)),
          `$composer`,
          3072,
          7
        )
      }
      9 -> {
        val `$composer` = p4 as ComposerImpl

        val button = p2 as AxpButton

        val context = `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        MaterialThemeKt.MaterialTheme(
          null,
          null,
          null,
          ThreadMap_jvmKt.composableLambda(66224384, `$composer`, `ComposableSingletons$AxpEutbUIKt$lambda_17$1$1`(button, context, 1)),
          `$composer`,
          3072,
          7
        )
      }
      10 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl

        val teaser = p2 as AxpTeaser
        val localColorScheme = ColorSchemeKt.LocalColorScheme
        val primary = (`$composer`.consume(localColorScheme) as ColorScheme).primary
        val cornerRadius = 15f
        // The border and the card use the same 15 dp radius, so the border follows the card's
        // rounded corners.
        val borderedModifier = ImageKt.border_xT4_qwU(1f, primary, modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius))
        val elevation = CardKt.cardElevation_aqJV_2Y(62, 0)

        CardKt.Card(
          borderedModifier,
          RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius),
          CardKt.cardColors_ro_MJ88(
            (`$composer`.consume(localColorScheme) as ColorScheme).secondaryContainer,
            (`$composer`.consume(localColorScheme) as ColorScheme).onSecondaryContainer,
            `$composer`,
            12
          ),
          elevation,
          ThreadMap_jvmKt.composableLambda(-951289151, `$composer`, `ComposableSingletons$AxpEutbUIKt$lambda_19$1$1`(teaser, 0)),
          `$composer`,
          196608,
          16
        )
      }
      11 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl

        val teaser = p2 as AxpTeaser
        QueryKt.rememberSaveable(arrayOfNulls<Any>(0), null, `MainAppKt$MapTab$inf$1`.`INSTANCE$1`, `$composer`, 3080, 6)
        val onboardingPreferences = `$composer`.consume(MainAppKt.LocalOnboardingPreferences) as OnboardingPreferences
        val preferencesCompanion = OnboardingPreferences.Companion_2
        val appointmentData = `OnboardingPreferences$Companion`.`_access$getDataStore`(preferencesCompanion, onboardingPreferences.context).data
        // The two start values matter. Before the first DataStore emission the appointment flag
        // reads true, so the teaser stays hidden until real data arrives. The map flag starts at
        // false.
        val appointmentOnboardingSeen = AnchoredGroupPath.collectAsState(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(appointmentData, 7), true, null, `$composer`, 56, 2)
        val mapData = `OnboardingPreferences$Companion`.`_access$getDataStore`(preferencesCompanion, onboardingPreferences.context).data
        val mapOnboardingSeen = AnchoredGroupPath.collectAsState(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(mapData, 4), false, null, `$composer`, 56, 2)

        `Timber$Forest`.w(arrayOfNulls<Any>(0))

        // Shown only while neither onboarding has been seen
        CrossfadeKt.AnimatedVisibility(
          (appointmentOnboardingSeen.value as Boolean?)?.not() != false && (mapOnboardingSeen.value as Boolean?)?.not() != false,
          null,
          EnterExitTransitionKt.`fadeIn$default`(null, 3),
          EnterExitTransitionKt.`fadeOut$default`(null, 3),
          null,
          ThreadMap_jvmKt.composableLambda(-1061699398, `$composer`, `ComposableSingletons$AxpEutbUIKt$lambda_22$1$1`(modifier, teaser, onboardingPreferences)),
          `$composer`,
          200064
        )
      }
      12 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl
        val `$changed` = (p5 as Number).toInt()

        val button = p2 as AxpButton
        // Taps go through the page's event handler rather than being handled here.
        val eventHandler = `$composer`.consume(ContentPageKt.LocalEventHandler) as Function1<*, *>

        DrawableUtils.Link(button, `ComposableSingletons$AxpEutbUIKt$lambda_23$1$1`(button, eventHandler, 0), modifier, `$composer`, `$changed` shl 6 and 0x380 or 8)
      }
      13 -> {
        val `$composer` = p4 as ComposerImpl

        val button = p2 as AxpButton
        val context = `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        val eventHandler = `$composer`.consume(ContentPageKt.LocalEventHandler) as Function1<*, *>
        val onboardingPreferences = `$composer`.consume(MainAppKt.LocalOnboardingPreferences) as OnboardingPreferences

        // The initializer is cached and rebuilt only when the onboarding preferences instance
        // changes. This keeps rememberSaveable from getting a stale lambda.
        `$composer`.startReplaceableGroup(989699423)
        val preferencesChanged = `$composer`.changed(onboardingPreferences)
        var initialValue = `$composer`.rememberedValue()
        if (preferencesChanged || initialValue === emptyValue) {
          initialValue = `ComposableSingletons$AxpEutbUIKt$lambda_22$1$1$1$1$1$1$1`(onboardingPreferences, 1)
          `$composer`.updateRememberedValue(initialValue)
        }
        `$composer`.end(false)
        // The value is restored from saved state across recreation. The initializer runs only when
        // nothing was saved.
        val showDialog = QueryKt.rememberSaveable(arrayOfNulls<Any>(0), null, initialValue as Function0<*>, `$composer`, 8, 6) as MutableState<*>

        val contract = `FragmentManager$FragmentIntentSenderContract`(2)
        `$composer`.startReplaceableGroup(989699597)
        // The result callback is rebuilt whenever the dialog state or the preferences change, so
        // the launcher never writes to an old state object.
        val resultChanged = `$composer`.changed(showDialog) or `$composer`.changed(onboardingPreferences)
        var onResult = `$composer`.rememberedValue()
        if (resultChanged || onResult === emptyValue) {
          onResult = `SimpleActor$1`(24, showDialog, onboardingPreferences)
          `$composer`.updateRememberedValue(onResult)
        }
        `$composer`.end(false)
        // The launcher has to be registered during composition, before any click can launch it.
        val launcher = BundleKt.rememberLauncherForActivityResult(contract, onResult as Function1<*, *>, `$composer`)

        val data = `OnboardingPreferences$Companion`.`_access$getDataStore`(OnboardingPreferences.Companion_2, onboardingPreferences.context).data
        val effectKey = `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(data, 5)
        `$composer`.startReplaceableGroup(989699902)
        // The effect body is cached against the preferences and the dialog state. The
        // LaunchedEffect below restarts whenever effectKey changes.
        val effectChanged = `$composer`.changed(onboardingPreferences) or `$composer`.changed(showDialog)
        var effect = `$composer`.rememberedValue()
        if (effectChanged || effect === emptyValue) {
          effect = `RealImageLoader$execute$3`(onboardingPreferences, showDialog, null, 13)
          `$composer`.updateRememberedValue(effect)
        }
        `$composer`.end(false)
        EffectsKt.LaunchedEffect(`$composer`, effectKey, effect as Function2<*, *, *>)

        CardKt.TextButton(
          `ComposableSingletons$AxpEutbUIKt$lambda_23$1$1`(button, eventHandler, 1),
          OffsetKt.`padding_qDBjuR0$default`(
            SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 50f, 0.0f, 2),
            0.0f,
            0.0f,
            5f,
            0.0f,
            11
          ),
          false,
          null,
          null,
          null,
          ThreadMap_jvmKt.composableLambda(
            -336790925,
            `$composer`,
            `ComposableSingletons$AxpEutbUIKt$lambda_24$1$3`(button, showDialog, context, launcher, onboardingPreferences)
          ),
          `$composer`,
          805306416,
          508
        )
      }
      14 -> {
        val `$composer` = p4 as ComposerImpl

        val section = p2 as AxpSection

        // A missing author becomes an empty text below. A property value that is not a String
        // makes this cast throw.
        val author = section.axpData.properties.get("author") as String?

        val top = Arrangement.Top
        val constructor = `ComposeUiNode$Companion`.Constructor
        val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
        val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        val setModifier = `ComposeUiNode$Companion`.SetModifier

        // Outer column, centered
        val outerPolicy = ColumnKt.columnMeasurePolicy(top, `Alignment$Companion`.CenterHorizontally, `$composer`, 48)
        val outerKeyHash = `$composer`.compoundKeyHash
        val outerLocals = `$composer`.currentCompositionLocalScope()
        // The nodes below all follow one sequence: build the measure policy, key hash, locals and
        // modifier, then create the node when inserting or reuse it otherwise, then set each
        // property. The key hash is written only on insert or when the remembered one differs.
        val outerModifier = Modifier_jvmKt.materializeModifier(`$composer`, SizeKt.fillMaxWidth(modifierCompanion, 1.0f))
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, outerPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, outerLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != outerKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(outerKeyHash, `$composer`, outerKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, outerModifier, setModifier)

        // Bordered column
        val borderedModifier = ImageKt.border_xT4_qwU(1f, Color.DarkGray, SizeKt.fillMaxWidth(modifierCompanion, 0.9f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6f))
        val borderedPolicy = ColumnKt.columnMeasurePolicy(top, start, `$composer`, 0)
        val borderedKeyHash = `$composer`.compoundKeyHash
        val borderedLocals = `$composer`.currentCompositionLocalScope()
        val borderedMaterialized = Modifier_jvmKt.materializeModifier(`$composer`, borderedModifier)
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, borderedPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, borderedLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != borderedKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(borderedKeyHash, `$composer`, borderedKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, borderedMaterialized, setModifier)

        // Row with the quote icon and the section items
        val padding = 16f
        // Padding comes before fillMaxWidth, so the row content is 32 dp narrower than the box. A
        // 324 dp box gives a 292 dp row.
        val rowModifier = SizeKt.fillMaxWidth(OffsetKt.padding_3ABfNKs(modifierCompanion, padding), 1.0f)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, `$composer`, 0)
        val rowKeyHash = `$composer`.compoundKeyHash
        val rowLocals = `$composer`.currentCompositionLocalScope()
        val rowMaterialized = Modifier_jvmKt.materializeModifier(`$composer`, rowModifier)
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, rowPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, rowLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != rowKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKeyHash, `$composer`, rowKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, rowMaterialized, setModifier)
        ImageKt.Image(
          QueryKt.painterResource(R.drawable.icon_quote, `$composer`),
          "",
          OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, 0.0f, 0.0f, 8f, 0.0f, 11),
          null,
          null,
          0.0f,
          null,
          `$composer`,
          440,
          120
        )

        // Inner column holding the items
        val itemsPolicy = ColumnKt.columnMeasurePolicy(top, start, `$composer`, 0)
        val itemsKeyHash = `$composer`.compoundKeyHash
        val itemsLocals = `$composer`.currentCompositionLocalScope()
        val itemsMaterialized = Modifier_jvmKt.materializeModifier(`$composer`, modifierCompanion)
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, itemsPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, itemsLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != itemsKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(itemsKeyHash, `$composer`, itemsKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, itemsMaterialized, setModifier)
        `$composer`.startReplaceableGroup(2029920387)
        // Items are composed in list order. With an empty list the quote icon and the author line
        // still appear.
        for (element in section.items) {
          AxpUI.compose(element, null, `$composer`, AxpUI.`$stable` shl 15 or 8, 30)
        }
        `$composer`.end(false)
        // These close the inner items column and the row, in that order, after the replaceable
        // group of items.
        `$composer`.end(true)
        `$composer`.end(true)

        val bodyMedium = (`$composer`.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
        // The End alignment moves only the author line to the trailing edge, while the column
        // itself aligns to the start.
        TextKt.Text__4IGK_g(
          author ?: "",
          OffsetKt.padding_3ABfNKs(HorizontalAlignElement(`Alignment$Companion`.End), padding),
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          bodyMedium,
          `$composer`,
          0,
          0,
          65532
        )
        // These two ends close the bordered column and then the outer column. The author text
        // therefore sits inside the border, below the row. Every startReusableNode needs an
        // end(true) in reverse order, or the node tree goes out of balance.
        `$composer`.end(true)
        `$composer`.end(true)
      }
      15 -> {
        val `$composer` = p4 as ComposerImpl

        val destination = p2 as AxpScreenDestination
        val navController = `$composer`.consume(MainAppKt.LocalNavController) as NavController

        `$composer`.startReplaceableGroup(-21411457)
        var interactionSource = `$composer`.rememberedValue()
        // The interaction source is created once and kept for the life of this composition. It has
        // no keys, so it never resets.
        if (interactionSource === emptyValue) {
          interactionSource = MutableInteractionSourceImpl()
          `$composer`.updateRememberedValue(interactionSource)
        }
        `$composer`.end(false)

        val clickableModifier = ClickableKt.`clickable_O2vRcR0$default`(
          SizeKt.FillWholeMaxSize,
          interactionSource as MutableInteractionSourceImpl,
          null,
          false,
          null,
          `NavController$navInflater$2`(navController, 1),
          28
        )
        // Modifier order decides what each layer covers. The clickable spans the full size, then
        // the status-bar insets and a further 56 dp of top padding shrink the area. The background
        // comes last, so the dimming starts below that strip while taps anywhere still reach the
        // click handler.
        val statusBars = `Arrangement$End$1`.current(`$composer`).statusBars
        val insets = LimitInsets(statusBars, 0x20 or 0xa or 5)
        val boxModifier = ImageKt.background_bw27NRU(
          OffsetKt.`padding_qDBjuR0$default`(
            OffsetKt.padding(clickableModifier, InsetsPaddingValues(insets, `$composer`.consume(CompositionLocalsKt.LocalDensity) as Density)),
            0.0f,
            56f,
            0.0f,
            0.0f,
            13
          ),
          Brush.Color(0x65000000),
          Brush.RectangleShape
        )

        val constructor = `ComposeUiNode$Companion`.Constructor
        val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
        val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        val setModifier = `ComposeUiNode$Companion`.SetModifier

        // Dimmed box below the status bar
        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
        val boxKeyHash = `$composer`.compoundKeyHash
        val boxLocals = `$composer`.currentCompositionLocalScope()
        val boxMaterialized = Modifier_jvmKt.materializeModifier(`$composer`, boxModifier)
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, boxPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, boxLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != boxKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(boxKeyHash, `$composer`, boxKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, boxMaterialized, setModifier)

        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, `$composer`, 0)
        val columnKeyHash = `$composer`.compoundKeyHash
        val columnLocals = `$composer`.currentCompositionLocalScope()
        val columnMaterialized = Modifier_jvmKt.materializeModifier(`$composer`, modifierCompanion)
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
          `$composer`.createNode(constructor)
        } else {
          `$composer`.useNode()
        }
        AnchoredGroupPath.set_impl(`$composer`, columnPolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(`$composer`, columnLocals, setCompositionLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
          `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(columnKeyHash, `$composer`, columnKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(`$composer`, columnMaterialized, setModifier)

        // The view is created from the destination and lives in a column inside the dimmed box.
        AndroidViewBindingKt.AndroidView(`JobListenableFuture$1`(destination, 27), null, `MainAppKt$AppointmentDialog$2`.`INSTANCE$4`, `$composer`, 384, 2)
        `$composer`.end(true)
        `$composer`.end(true)
      }
      16 -> {
        val modifier = p1 as Modifier
        val `$composer` = p4 as ComposerImpl
        val `$changed` = (p5 as Number).toInt()

        SurfaceKt.Surface_T9BRK9s(
          modifier,
          null,
          0L,
          0L,
          0.0f,
          0.0f,
          `ComposableSingletons$AxpEutbUIKt`.lambda_3,
          `$composer`,
          `$changed` and 0xe or 0xc00000,
          126
        )
      }
      17 -> {
        val `$composer` = p4 as ComposerImpl

        // The FAQ bubble is tinted primary through Icon and sized to 24 dp, unlike the 20 dp
        // icons.
        val painter = QueryKt.painterResource(R.drawable.faq_bubble, `$composer`)
        val primary = (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
        IconKt.Icon_ww6aTOc_2(
          painter,
          "",
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(modifierCompanion, 24f), 0.0f, 3f, 0.0f, 0.0f, 13),
          primary,
          `$composer`,
          440,
          0
        )
      }
      18 -> {
        val `$composer` = p4 as ComposerImpl

        // Outlined "PhoneAndroid" icon, built once and cached
        var vector = Dimension._phoneAndroid
        if (vector == null) {
          val builder = `ImageVector$Builder`("Outlined.PhoneAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
          // The black fill never shows, because the icon tint below recolors the path with
          // primary.
          val color = SolidColor(Color.Black)
          val pathBuilder = `Headers$Builder`(2)
          // The viewport is 24 by 24. The outer rounded body spans x 5–19 and y 1–23 with corners
          // of radius 3.
          pathBuilder.moveTo(16.0f, 1.0f)
          pathBuilder.lineTo(8.0f, 1.0f)
          pathBuilder.curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
          pathBuilder.verticalLineToRelative(16.0f)
          pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
          pathBuilder.horizontalLineToRelative(8.0f)
          pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
          pathBuilder.lineTo(19.0f, 4.0f)
          pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
          pathBuilder.close()
          // This is the screen, x 7–17 by y 4–18. It winds opposite to the body, so the default
          // non-zero fill cuts it out.
          pathBuilder.moveTo(17.0f, 18.0f)
          pathBuilder.lineTo(7.0f, 18.0f)
          pathBuilder.lineTo(7.0f, 4.0f)
          pathBuilder.horizontalLineToRelative(10.0f)
          pathBuilder.verticalLineToRelative(14.0f)
          pathBuilder.close()
          // This is the bottom slot, x 10–14 by y 20–21, also wound opposite so it shows as a
          // hole.
          pathBuilder.moveTo(14.0f, 21.0f)
          pathBuilder.horizontalLineToRelative(-4.0f)
          pathBuilder.verticalLineToRelative(-1.0f)
          pathBuilder.horizontalLineToRelative(4.0f)
          pathBuilder.verticalLineToRelative(1.0f)
          pathBuilder.close()
          `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, color)
          vector = builder.build()
          Dimension._phoneAndroid = vector
        }

        // The cached vector is drawn with the primary color as its tint.
        IconKt.Icon_ww6aTOc(
          vector,
          null,
          null,
          (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary,
          `$composer`,
          48,
          4
        )
      }
      19 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.ic_feedback_more, `$composer`)
        val primary = (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
        // Tint in the primary color
        val filter = BlendModeColorFilter(
          primary,
          5,
          if (Build.VERSION.SDK_INT >= 29) blendHelper.BlendModeColorFilter_xETnrds(primary, 5)
          else PorterDuffColorFilter(Brush.toArgb_8_81llA(primary), AndroidBlendMode_androidKt.toPorterDuffMode_s9anfk8(5))
        )
        ImageKt.Image(
          painter,
          "",
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(modifierCompanion, 20f), 0.0f, 3f, 0.0f, 0.0f, 13),
          null,
          `ContentScale$Companion`.Fit,
          0.0f,
          filter,
          `$composer`,
          25016,
          40
        )
      }
      20 -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.barrier, `$composer`)
        val primary = (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
        // The barrier icon uses Icon tinting, not a color filter, at the same 20 dp width and 3 dp
        // top offset.
        IconKt.Icon_ww6aTOc_2(
          painter,
          "",
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(modifierCompanion, 20f), 0.0f, 3f, 0.0f, 0.0f, 13),
          primary,
          `$composer`,
          440,
          0
        )
      }
      else -> {
        val `$composer` = p4 as ComposerImpl

        val painter = QueryKt.painterResource(R.drawable.book, `$composer`)
        val primary = (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
        // Tint in the primary color
        val filter = BlendModeColorFilter(
          primary,
          5,
          if (Build.VERSION.SDK_INT >= 29) blendHelper.BlendModeColorFilter_xETnrds(primary, 5)
          else PorterDuffColorFilter(Brush.toArgb_8_81llA(primary), AndroidBlendMode_androidKt.toPorterDuffMode_s9anfk8(5))
        )
        ImageKt.Image(
          painter,
          "",
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(modifierCompanion, 22f), 0.0f, 3f, 0.0f, 0.0f, 13),
          null,
          `ContentScale$Companion`.FillWidth,
          0.0f,
          filter,
          `$composer`,
          25016,
          40
        )
      }
    }
  }
}
