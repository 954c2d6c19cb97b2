package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zenvatix.axp.AxpTeaser
import de.sydevik.teilhabeberatung.R

/**
 * UI components for AXP EUTB-specific features.
 */
object AxpEutbUI {

    /**
     * Content description for a sign language video: the formatted description
     * when [title] has text, the generic sign language video title otherwise.
     */
    @Composable
    private fun signLanguageVideoDescription(title: String?): String =
        if (!title.isNullOrBlank()) {
            // A blank title such as "  " falls back to the generic title below.
            stringResource(R.string.sign_language_video_content_description, title)
        } else {
            stringResource(R.string.sign_language_video_title)
        }

    /**
     * Card for a sign language video teaser.
     *
     * Clicking the card opens a dialog with the video content.
     *
     * @param teaser The AxpTeaser data containing video content information
     * @param baseUrl Passed on to the dialog content (optional)
     * @param modifier Modifier for customizing the card's layout and positioning
     */
    @Composable
    fun SignLanguageVideoTeaser(
        teaser: AxpTeaser,
        baseUrl: String?,
        modifier: Modifier
    ) {
        // Saveable, so an open dialog stays open after activity recreation such as rotation.
        var visible by rememberSaveable { mutableStateOf(false) }

        // Applied at start, top and end only, so the card gets no bottom padding.
        val padding = 10.dp

        Card(
            modifier = modifier
                .padding(start = padding, top = padding, end = padding)
                .fillMaxWidth(),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        ) {
            TeaserButtonContent(teaser) { visible = true }
        }

        if (visible) {
            Dialog(
                onDismissRequest = { visible = false },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                // Back from the content closes the dialog the same way a dismiss request does.
                mainAppContent(onBack = { visible = false }, teaser, baseUrl)
            }
        }
    }

    /**
     * Navigation overlay for video content.
     *
     * Clicking the overlay pops the back stack of the current NavController.
     *
     * @param content The video content to display within the navigation overlay
     */
    @Composable
    fun VideoNavigationOverlay(content: @Composable () -> Unit) {
        val navController = LocalNavController.current
        VideoOverlayBox(
            onClick = navController::popBackStack,
            content = content
        )
    }

    /**
     * Full-size clickable overlay Box with a translucent background below the status bar.
     *
     * @param onClick Called when the overlay is clicked
     * @param content The video content to display within the overlay
     */
    @Composable
    fun VideoOverlayBox(
        onClick: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Remembered so the same interaction source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // Clickable comes before the padding modifiers, so taps anywhere in the full-size box,
        // including the padded area, call onClick. No indication means no ripple is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .padding(
                    WindowInsets.statusBars
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                        .asPaddingValues()
                )
                .padding(top = 56.dp)
                .background(
                    Color(0x65000000),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

}
