/*
 * Shows a bordered warning card that asks the user to allow push notifications. It has an arrow
 * button that reports to OnboardingPreferences and, when the teaser has actions, a button that
 * opens the system notification settings. The class runs as a two-step chain. With classId 0 it
 * takes a Modifier and an AnimatedVisibilityScope, builds the message text and the Card, then
 * creates a second instance with classId 1. That instance gets the built AnnotatedString in the
 * same modifierOrText slot, along with the Card's ColumnScope. AxpEutbUIContract supplies the
 * shared button contents.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.provider.Settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zenvatix.axp.AxpTeaser

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences

/**
 * The fields are untyped so one constructor serves both steps. The teaser must be an AxpTeaser,
 * and modifierOrText must be a Modifier for classId 0 and an AnnotatedString for any other id, or
 * the casts throw ClassCastException.
 */
@Suppress("ClassName")
internal class AxpEutbLambda22(
    private val classId: Int,
    private val modifierOrText: Any?,
    private val teaser: Any?,
    private val preferences: OnboardingPreferences
) {
    // classId 0: the card shown inside AnimatedVisibility, classId 1: the card's content
    @Composable
    operator fun invoke(scope: Any) {
        // Every value other than 0 takes the ColumnScope branch, so the scope passed in must match
        // the id.
        when (classId) {
            0 -> invoke(scope as AnimatedVisibilityScope)
            else -> invoke(scope as ColumnScope)
        }
    }

    @Composable
    private fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Only the phrase naming push notifications is bold; the rest of the message keeps the
        // card's default weight.
        val disabledText =
            buildAnnotatedString {
                append("Erlauben Sie die Zustellung von ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Push-Mitteilungen")
                }
                append(" zum Anzeigen von Neuigkeiten und aktuellen Informationen")
            }
        // The border uses the same 15.dp rounded shape as the card so the outline follows its
        // corners. Zero elevation leaves the border as the only visible edge.
        Card(
            modifier = (modifierOrText as Modifier)
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(15.dp)),
            shape = RoundedCornerShape(15.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary
            ),
            elevation = CardDefaults.cardElevation(0.dp)
        ) {
            // The Card's ColumnScope and the built text go to the second step, which reads
            // modifierOrText as an AnnotatedString.
            AxpEutbLambda22(1, disabledText, teaser, preferences)(this)
        }
    }

    @Composable
    private fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
        ) {
            // The text's weight of 1 takes all the width the icon and arrow leave, so SpaceBetween
            // has no spare room to spread.
            Row(
                modifier = Modifier
                    .padding(start = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The 26.dp vertical padding sets the icon 10.dp lower than the text's 16.dp top
                // padding.
                Icon(
                    imageVector = Icons.Outlined.WarningAmber,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 26.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = modifierOrText as AnnotatedString,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 5.dp)
                        .weight(1.0f),
                )
                // Keying remember on preferences keeps one click lambda across recompositions and
                // replaces it only when a different preferences instance arrives.
                IconButton(
                    onClick = remember(preferences) { { preferences.onPushNoticeNotSet() } },
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary,
                        disabledContainerColor = Color.Unspecified,
                        disabledContentColor = MaterialTheme.colorScheme.primary
                            .copy(alpha = 0.38f)
                    ),
                    content = AxpEutbUIContract.halfArrowRightIcon
                )
            }
            // settings button, only when the teaser has actions
            (teaser as AxpTeaser).actions
                .takeIf { actions -> actions.isNotEmpty() }?.let {
                    // Only whether the actions list is empty matters here; its entries are not
                    // read.
                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                    )
                    // The End arrangement with 16.dp end padding pins the button to the right, and
                    // heightIn keeps the row at least 35.dp tall.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 16.dp)
                            .heightIn(min = 35.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The context is read during composition and captured by the click lambda,
                        // because startActivity runs later, outside composition.
                        val context = LocalContext.current
                        // open the app's notification settings
                        Button(
                            onClick = {
                                context.startActivity(
                                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                )
                            },
                            contentPadding = ButtonDefaults.ContentPadding,
                            shape = MaterialTheme.shapes.medium,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                            ),
                            content = AxpEutbUIContract.buttonSettings
                        )
                    }
                }
        }
    }
}

/** Contents of the warning card's arrow button and settings button. */
internal object AxpEutbUIContract {
    /**
     * Both values are created once with the object and shared by every card.
     */
    val halfArrowRightIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
    val buttonSettings: @Composable RowScope.() -> Unit = { Text("Einstellungen") }
}
