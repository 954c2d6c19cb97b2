/*
 * Shows one video, passed in by the launching intent, on a screen titled with the sign-language
 * string. onCreate reads the "videoUrl" extra once and builds a Compose column that holds three
 * things in order: a top bar whose back arrow calls onBackPressed, a 16 dp gap, and a white card
 * that wraps the player. If the extra is missing or blank, only the bar and the gap are shown.
 */
package de.sydevik.teilhabeberatung.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import com.zenvatix.axp.ui.video.VideoPlayer

@AndroidEntryPoint
class EutbVideoActivity : ComponentActivity() {
    /**
     * The card fills the full width and has all four CardColors slots set to white, so it looks
     * the same whether it is enabled or disabled.
     */
    @Composable
    fun DropInVideoPlayer(videoUrl: String) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth(1f),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
            colors = CardColors(Color.White, Color.White, Color.White, Color.White),
        ) {
            // Uri.parse does not validate the string, so a malformed URL reaches the player as it
            // is.
            VideoPlayer(Uri.parse(videoUrl), "", true)
        }
    }

    /**
     * If onBack is null, the arrow is still drawn, but tapping it does nothing because of the safe
     * call.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WTopAppBar(
        title: String,
        modifier: Modifier = Modifier,
        onBack: (() -> Unit)?,
    ) {
        TopAppBar(
            title = { Text(title) },
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                IconButton(onClick = { onBack?.invoke() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is read only once, at creation, and is null when the intent has no such extra.
        val video = intent.getStringExtra("videoUrl")
        setContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The remember call is keyed on the activity, so the same back lambda is reused
                // across recompositions instead of a new one being made each time.
                WTopAppBar(
                    stringResource(R.string.gebaerdensprache),
                    onBack = remember(this@EutbVideoActivity) { { onBackPressed() } },
                )

                Spacer(modifier = Modifier.size(16.dp))

                // isNullOrBlank smart-casts video to a non-null String, so it can be passed
                // straight to the player.
                if (!video.isNullOrBlank()) DropInVideoPlayer(video)
            }
        }
    }
}
