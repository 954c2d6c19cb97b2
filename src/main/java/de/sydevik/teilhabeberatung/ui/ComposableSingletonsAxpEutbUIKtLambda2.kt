/*
 * Supplies composables that AxpUI can render for content elements such as icons, buttons, teasers,
 * sections and screen hosts. Each public value in AxpEutbUIComposables wraps one shared instance
 * of the dispatch class, and each instance is fixed to one classId. When a composition is called,
 * `of` passes the modifier and the content item to invoke. invoke switches on classId, casts the
 * item to the type that branch needs, and draws it. The branches share nothing with each other
 * except the composition locals they read and the file-level cache of the phone icon vector.
 */
package de.sydevik.teilhabeberatung.ui

import android.Manifest
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpSection
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.ui.AxpUI
import com.zenvatix.axp.ui.ElementComposition
import com.zenvatix.axp.ui.LocalEventHandler
import com.zenvatix.axp.ui.Link
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentContainerAppointmentBinding
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The EUTB compositions that App registers with AxpUI, each one branch of the class below.
 * "fragment.map" and "fragment.meeting" host MapFragment and MeetingFragment through the
 * FragmentContainerView of their layouts.
 */
object AxpEutbUIComposables {
  /**
   * Fits the two-argument invoke to the three-parameter ElementComposition shape by dropping the
   * third argument. The same instance can therefore sit behind any number of element names without
   * being wrapped again.
   */
  private fun of(lambda: `ComposableSingletons$AxpEutbUIKt$lambda_2$1`): ElementComposition =
    { modifier, param, _ -> lambda(modifier, param) }

  /**
   * classId 0: the modifier goes to a Surface around MapTab, and the content item is ignored.
   */
  val MapFragment = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.INSTANCE)
  /**
   * classId 16 inflates the appointment container layout, and classId 15 shows a WebView over a
   * dimmed, dismissable backdrop.
   */
  val MeetingsFragment = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$16`)
  val Videos = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$15`)

  /**
   * Icon slots use classIds 17 to 21 and 1 to 4. None of these branches reads the modifier or the
   * item, so every placement of one of them looks the same.
   */
  object Icons {
    val BubbleLeftAndBubbleRight = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$17`)
    val IphoneAndArrowForward = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$18`)
    val CheckmarkBubble = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$19`)
    val ExclamationmarkBubble = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$20`)
    val Book = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$21`)
    val TextBadgeCheckmark = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$1`)
    val IconEasyLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$2`)
    val NormalLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$3`)
    val SignLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$4`)
  }

  /**
   * Button slots use classIds 5 to 9 and 12. Each branch except 5 casts the item with "as" and
   * expects an AxpButton.
   */
  object Buttons {
    val SignLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$5`)
    val EasyLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$6`)
    val NormalLanguage = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$7`)
    val Share = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$8`)
    val Download = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$9`)
    val Link = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$12`)
  }

  /**
   * classId 10 draws the bordered infobox card, and classId 11 draws the teaser that fades in or
   * out with the onboarding preferences.
   */
  object Teaser {
    val Infobox = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$10`)
    val RelevantContentTeaser = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$11`)
  }

  /**
   * classId 13 draws the map switch row and classId 14 draws the quoted citation block. Neither
   * reads the modifier passed in.
   */
  object Sections {
    val MapToggle = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$13`)
    val SectionCitation = of(`ComposableSingletons$AxpEutbUIKt$lambda_2$1`.`INSTANCE$14`)
  }
}

// Shared composable lambdas of the AXP UI; classId selects which one is run.
class `ComposableSingletons$AxpEutbUIKt$lambda_2$1`(arity: Int, @JvmField val classId: Int) {
  /**
   * Holds one instance for each classId from 0 to 21, which makes 22 in all. Every instance passes
   * 5 as arity, and only classId decides what invoke draws.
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
   * p1 is the modifier and p2 the content item. Branches that cast p2 with "as" throw when the
   * item has the wrong type.
   */
  @Composable
  operator fun invoke(p1: Any?, p2: Any?) {
    // classId never changes after construction, so a given instance always takes the same branch.
    // Id 21, and any id with no case of its own, falls through to else.
    when (classId) {
      0 -> {
        val modifier = p1 as Modifier

        Surface(modifier) { MapTab() }
      }
      1 -> {
        val painter = painterResource(R.drawable.ic_guideline)
        val primary = MaterialTheme.colorScheme.primary
        Image(
          painter,
          "",
          Modifier.width(20.dp).padding(top = 3.dp),
          contentScale = ContentScale.FillWidth,
          // Tint in the primary color
          colorFilter = ColorFilter.tint(primary),
        )
      }
      2 -> {
        val painter = painterResource(R.drawable.ic_simple_language)
        // Color.Unspecified tells Icon not to tint, so the drawable keeps its own colors in light
        // mode. In dark mode it is tinted with the primary color.
        val tint = if (AxpUI.isAppInDarkMode()) MaterialTheme.colorScheme.primary else Color.Unspecified
        Icon(painter, stringResource(R.string.toolbar_icon_simple_language), Modifier.width(32.dp), tint)
      }
      3 -> {
        val painter = painterResource(R.drawable.ic_normal_language)
        val tint = if (AxpUI.isAppInDarkMode()) MaterialTheme.colorScheme.primary else Color.Unspecified
        Icon(painter, stringResource(R.string.toolbar_icon_normal_language), Modifier.width(32.dp), tint)
      }
      4 -> {
        val painter = painterResource(R.drawable.ic_sign_language)
        val tint = if (AxpUI.isAppInDarkMode()) MaterialTheme.colorScheme.primary else Color.Unspecified
        Icon(painter, stringResource(R.string.toolbar_icon_sign_language), Modifier.width(32.dp), tint)
      }
      5 -> {
        val modifier = p1 as Modifier

        // This is the only button branch that uses a safe cast. When p2 is not an AxpButton it
        // draws nothing instead of throwing.
        val button = p2 as? AxpButton
        if (button != null) {
          // A new AxpData is built that keeps remoteId, tags, accessibilityHint and properties but
          // puts "menue_sprache" in the fourth constructor position. The icon is also set to
          // "sign_language" before the result goes to the "button.text" composition.
          val axpData = button.axpData

          AxpUI.compose(
            "button.text",
            modifier,
            button.copy(
              icon = "sign_language",
              axpData = AxpData(axpData.remoteId, axpData.tags, axpData.accessibilityHint, "menue_sprache", axpData.properties),
            ),
          )
        }
      }
      6 -> {
        val modifier = p1 as Modifier

        // Like branches 5 and 7, it hands off to the "button.text" composition and only swaps the
        // icon name, so the look of the text button is kept in one place.
        AxpUI.compose(
          "button.text",
          modifier,
          (p2 as AxpButton).copy(icon = "easy_language"),
        )
      }
      7 -> {
        AxpUI.compose(
          "button.text",
          p1 as Modifier,
          param = (p2 as AxpButton).copy(icon = "normal_language"),
        )
      }
      8 -> {
        // Branches 8 and 9 differ only in the last argument to AxpEutbUIKtLambda17Content, 0 here
        // and 1 below. Both ignore the modifier in p1 and call the returned content at once inside
        // MaterialTheme.
        val button = p2 as AxpButton

        val context = LocalContext.current
        MaterialTheme {
          AxpEutbUIKtLambda17Content(button, context, 0)()
        }
      }
      9 -> {
        val button = p2 as AxpButton

        val context = LocalContext.current
        MaterialTheme {
          AxpEutbUIKtLambda17Content(button, context, 1)()
        }
      }
      10 -> {
        val modifier = p1 as Modifier

        val teaser = p2 as AxpTeaser
        val cornerRadius = 15.dp
        // The border and the card use the same 15 dp RoundedCornerShape, so the 1 dp primary
        // outline follows the card's corners. Zero elevation leaves the border as the only edge.
        Card(
          modifier.border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(cornerRadius)),
          RoundedCornerShape(cornerRadius),
          CardDefaults.cardColors(
            MaterialTheme.colorScheme.secondaryContainer,
            MaterialTheme.colorScheme.onSecondaryContainer,
          ),
          CardDefaults.cardElevation(0.dp),
        ) {
          InfoboxContent(teaser)
        }
      }
      11 -> {
        val modifier = p1 as Modifier

        val teaser = p2 as AxpTeaser
        val onboardingPreferences = LocalOnboardingPreferences.current
        // Each flow starts from the default given to collectAsState, true here and false below,
        // until it emits. In the first frame the appointment value is true, so the teaser starts
        // hidden.
        val appointmentOnboardingSeen = onboardingPreferences.readNotificationsWarningDismissed().collectAsState(true)
        val mapOnboardingSeen = onboardingPreferences.readNotificationsEnabled().collectAsState(false)

        Timber.w("")

        // Shown only while neither onboarding has been seen
        AnimatedVisibility(
          appointmentOnboardingSeen.value?.not() != false && mapOnboardingSeen.value?.not() != false,
          enter = fadeIn(),
          exit = fadeOut(),
        ) {
          AxpEutbLambda22(0, modifier, teaser, onboardingPreferences)(this)
        }
      }
      12 -> {
        val modifier = p1 as Modifier

        val button = p2 as AxpButton
        val eventHandler = LocalEventHandler.current

        // Branch 13 builds its TextButton click handler from the same factory with selector 1.
        // This link uses selector 0.
        Link(button, AxpEutbLambda23(button, eventHandler, 0), modifier)
      }
      13 -> {
        val button = p2 as AxpButton
        val eventHandler = LocalEventHandler.current
        val onboardingPreferences = LocalOnboardingPreferences.current

        @Suppress("UNCHECKED_CAST")
        val showDialog = rememberSaveable { AxpEutbUIKtLambda22Action(onboardingPreferences, 1)() as MutableState<Boolean> }

        // The callback ignores the grant result and reads the stored map setting again. The switch
        // then shows whatever was persisted, whether or not the permission was granted.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
          showDialog.value = onboardingPreferences.isMapEnabled()
        }

        // The LaunchedEffect restarts whenever the stored map setting flow changes.
        LaunchedEffect(onboardingPreferences.readMapEnabled()) {
          // Rereads the stored setting each time the effect starts, so the switch stays in line
          // with changes made outside this row.
          showDialog.value = onboardingPreferences.isMapEnabled()
        }

        TextButton(
          AxpEutbLambda23(button, eventHandler, 1),
          Modifier.fillMaxWidth().heightIn(min = 50.dp).padding(end = 5.dp),
        ) {
          // weight(1f) lets the label take the free width of the button's row and pushes the
          // Switch to the end edge.
          Text(button.text ?: "", Modifier.weight(1f))
          Switch(
            checked = showDialog.value,
            onCheckedChange = { checked ->
              showDialog.value = checked
              runBlocking { onboardingPreferences.setMapEnabled(checked) }
              if (checked) launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            },
          )
        }
      }
      14 -> {
        val section = p2 as AxpSection

        // Reads the "author" entry of the section's properties. A missing entry gives null and an
        // empty author line, while a non-String value makes the cast throw.
        val author = section.axpData.properties.get("author") as String?

        // Outer column, centered
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
          // Bordered column
          Column(Modifier.fillMaxWidth(0.9f).border(1.dp, Color.DarkGray, RoundedCornerShape(6.dp))) {
            // Row with the quote icon and the section items
            val padding = 16.dp
            Row(Modifier.padding(padding).fillMaxWidth()) {
              Image(painterResource(R.drawable.icon_quote), "", Modifier.padding(end = 8.dp))

              // Inner column holding the items
              Column {
                // Items are composed in list order next to the quote image. An empty list leaves
                // only the image and the author line.
                for (element in section.items) {
                  AxpUI.compose(element)
                }
              }
            }

            Text(
              author ?: "",
              Modifier.align(Alignment.End).padding(padding),
              style = MaterialTheme.typography.bodyMedium,
            )
          }
        }
      }
      15 -> {
        val destination = p2 as AxpScreenDestination
        val navController = LocalNavController.current

        val interactionSource = remember { MutableInteractionSource() }

        // Modifier order decides the layout. clickable comes before the padding, so a tap
        // anywhere, even in the undimmed strip above, pops the back stack. The dim is drawn only
        // below the status bar plus 56 dp. The color is black with alpha 0x65, roughly 40% opaque,
        // and no ripple is shown because the indication is null.
        val boxModifier = Modifier
          .fillMaxSize()
          .clickable(interactionSource, null, onClick = { navController.popBackStack() })
          .padding(WindowInsets.statusBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top).asPaddingValues())
          .padding(top = 56.dp)
          .background(Color(0x65000000), RectangleShape)

        // Dimmed box below the status bar
        Box(boxModifier, contentAlignment = Alignment.TopStart) {
          Column {
            // The factory runs only when the view is first created, so pageRoute is loaded once. A
            // later destination with another route does not reload it.
            AndroidView(factory = { context -> WebView(context).apply { loadUrl(destination.pageRoute) } })
          }
        }
      }
      16 -> {
        val modifier = p1 as Modifier

        // The form's view gets the layout params of its layout (match_parent) through the binding.
        Surface(modifier) {
          // The update block runs on each recomposition and looks up MeetingFragment in
          // appointmentContainer.
          AndroidViewBinding(FragmentContainerAppointmentBinding::inflate) { appointmentContainer.getFragment<MeetingFragment>() }
        }
      }
      17 -> {
        val painter = painterResource(R.drawable.faq_bubble)
        val primary = MaterialTheme.colorScheme.primary
        Icon(painter, "", Modifier.width(24.dp).padding(top = 3.dp), primary)
      }
      18 -> {
        // Outlined "PhoneAndroid" icon, built once and cached
        var vector = _phoneAndroid
        if (vector == null) {
          vector = materialIcon("Outlined.PhoneAndroid") {
            materialPath {
              val pathBuilder = this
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
            pathBuilder.moveTo(17.0f, 18.0f)
            pathBuilder.lineTo(7.0f, 18.0f)
            pathBuilder.lineTo(7.0f, 4.0f)
            pathBuilder.horizontalLineToRelative(10.0f)
            pathBuilder.verticalLineToRelative(14.0f)
            pathBuilder.close()
            pathBuilder.moveTo(14.0f, 21.0f)
            pathBuilder.horizontalLineToRelative(-4.0f)
            pathBuilder.verticalLineToRelative(-1.0f)
            pathBuilder.horizontalLineToRelative(4.0f)
            pathBuilder.verticalLineToRelative(1.0f)
            }
          }
          _phoneAndroid = vector
        }

        Icon(vector, null, tint = MaterialTheme.colorScheme.primary)
      }
      19 -> {
        val painter = painterResource(R.drawable.ic_feedback_more)
        val primary = MaterialTheme.colorScheme.primary
        Image(
          painter,
          "",
          Modifier.width(20.dp).padding(top = 3.dp),
          contentScale = ContentScale.Fit,
          // Tint in the primary color
          colorFilter = ColorFilter.tint(primary),
        )
      }
      20 -> {
        val painter = painterResource(R.drawable.barrier)
        val primary = MaterialTheme.colorScheme.primary
        Icon(painter, "", Modifier.width(20.dp).padding(top = 3.dp), primary)
      }
      else -> {
        val painter = painterResource(R.drawable.book)
        val primary = MaterialTheme.colorScheme.primary
        Image(
          painter,
          "",
          Modifier.width(22.dp).padding(top = 3.dp),
          contentScale = ContentScale.FillWidth,
          // Tint in the primary color
          colorFilter = ColorFilter.tint(primary),
        )
      }
    }
  }
}

/**
 * Stays null until branch 18 first runs and keeps the built vector after that. It is written
 * without locking and read only from composition.
 */
private var _phoneAndroid: ImageVector? = null

// Content of the infobox card (lambda_19): the teaser's title, text and actions.
@Composable
private fun InfoboxContent(teaser: AxpTeaser) {
  // Items are stacked in a fixed order: title, text, then each action through AxpUI.compose. A
  // null title or text adds no element and no gap, and an empty action list adds nothing.
  Column(Modifier.padding(16.dp)) {
    teaser.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
    teaser.text?.let { Text(it) }
    teaser.actions.forEach { AxpUI.compose(it) }
  }
}
