/*
 * Shows a full-screen warning whose variant comes from the "warning_type" intent extra:
 * "navigation" gets a location-pin icon, navigation text and button label, while any other value
 * or a missing extra gets the map variant. The activity slides in when opened and slides out on
 * every exit. Back and the close icon finish it without setting a result, while the bottom button
 * sets RESULT_OK first, so a caller can tell the two exits apart. The system bars are tinted to
 * the same background colour as the screen.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvatix.axp.ui.AxpUI
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.ui.LinkableText
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingButton
import de.sydevik.teilhabeberatung.theme.ColorPrimaryDark
import kotlinx.coroutines.launch

class WarningMessageActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide-in animation applies to this activity; exit animation 0 leaves the activity
        // underneath without an animation.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.activity_slide_in, 0)
        // A missing extra becomes "map_enable", and every value except "navigation" falls through
        // to the map branches below, so an unknown type shows the map warning.
        val warningType = intent.getStringExtra("warning_type") ?: "map_enable"

        setContent {
            WarningScreen(warningType)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WarningScreen(warningType: String) {
        val context = LocalContext.current
        val systemUiController = rememberSystemUiController()
        val coroutineScope = rememberCoroutineScope()
        val bgColor = colorResource(id = R.color.background_floating_material_light)
        val useDarkIcons = !AxpUI.isAppInDarkMode()

        // Back is intercepted so that it uses the same slide-out animation as the close icon; like
        // that icon, it leaves the result unset, which an Activity reports to its caller as
        // RESULT_CANCELED.
        BackHandler {
            coroutineScope.launch {
                finish()
                // The incoming activity does nothing while this one slides out.
                overridePendingTransition(R.anim.activity_do_nothing, R.anim.activity_slide_out)
            }
        }

        // the dark mode flag only serves as a key, so the bar colour is reapplied when the theme changes
        DisposableEffect(systemUiController, useDarkIcons) {
            // The bar colour is bgColor on every run; only the keys decide when the effect runs
            // again.
            systemUiController.setSystemBarsColor(color = bgColor)

            // Nothing is restored on dispose, so the tint stays until something else changes it.
            onDispose {}
        }

        Column(
            Modifier
                .fillMaxSize()
                .background(bgColor, RectangleShape),
            Arrangement.Top,
            Alignment.Start
        ) {

            // The title is empty, so the bar only carries the close button on the leading side.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        finish()
                        overridePendingTransition(R.anim.activity_do_nothing, R.anim.activity_slide_out)
                    }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
            )

            // This column holds the scrollable content above the bottom button, with 20 dp side
            // margins and 16 dp bottom padding.
            Column(
                Modifier
                    .background(bgColor, RectangleShape)
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp),
                Arrangement.Top,
                Alignment.Start
            ) {

                // This is the only weighted child in its column, so it takes whatever height is
                // left after the spacers and the button. Long text therefore scrolls inside it
                // while the button stays at the bottom.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 16.dp)
                        .weight(10f),
                    Arrangement.Top,
                    Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(15.dp))

                    val mapIcon = if (warningType == "navigation")
                        painterResource(id = R.drawable.icon_location_pin_onboarding) else
                        painterResource(id = R.drawable.ic_map)

                    // SrcIn paints ColorPrimaryDark over every non-transparent pixel, keeping the
                    // drawable's alpha, so both icons appear in one solid colour. FillHeight
                    // scales each one to the 80 dp height.
                    Image(
                        painter = mapIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 10.dp)
                            .height(80.dp),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = BlendModeColorFilter(
                            ColorPrimaryDark,
                            BlendMode.SrcIn
                        )
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    val title = if (warningType == "navigation")
                        stringResource(id = R.string.onboarding_map_title) else
                        stringResource(id = R.string.onboarding_map_title)

                    Text(
                        title,
                        Modifier
                            .fillMaxWidth()
                            .semantics {
                                // Marks the title as a heading for screen-reader heading
                                // navigation.
                                heading()
                            },
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontSize = 32.sp
                        ),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    // A resource id is passed rather than a resolved string; LinkableText receives
                    // the id.
                    val text = if (warningType == "navigation")
                        R.string.maps_navigation_warning else
                        R.string.onboarding_map_text

                    // Each link that is tapped goes out as an ACTION_VIEW intent, so whatever app
                    // handles that URL opens it.
                    LinkableText(
                        text,
                        MaterialTheme.typography.bodySmall.copy(
                            color = Color.Black,
                            fontSize = 20.sp,
                            lineHeight = 26.sp
                        ),
                        { url: String ->
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    )
                }

                Spacer(modifier = Modifier.height(35.dp))

                val buttonText = if (warningType == "navigation")
                    R.string.maps_navigation_button_title else
                    R.string.map_disabled_button

                // setResult must come before finish so the caller receives RESULT_OK; the close
                // and back paths skip it and report RESULT_CANCELED.
                OnboardingButton(buttonText) {
                    setResult(RESULT_OK)
                    finish()
                    overridePendingTransition(R.anim.activity_do_nothing, R.anim.activity_slide_out)
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
