/*
 * Draws a full-width Material 3 button at least 50 dp tall in the theme's secondary colours,
 * labelled with the button text or an empty string when that is null. Its click runs
 * AxpEutbUIKtLambda17Action, which shares or downloads the button's url. With id 0 it draws the
 * share variant with 20 dp of horizontal padding. Any other id draws the download variant, which
 * has 12 dp of padding and an accessibility label for its click.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zenvatix.axp.AxpButton

/**
 * This class is not a function type, so it can only be called as invoke() from inside another
 * composable.
 */
class AxpEutbUIKtLambda17Content(
    private val button: Any,
    private val context: Context,
    private val id: Int
) {

    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                // Face the link as a share link
                Button(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    shape = MaterialTheme.shapes.medium,
                    onClick = AxpEutbUIKtLambda17Action(button, context, 0),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        contentColor = MaterialTheme.colorScheme.onSecondary
                    ),
                    contentPadding = ButtonDefaults.ContentPadding,
                    content = {
                        Text((button as AxpButton).text.orEmpty())
                    }
                )
            }
            else -> {
                // Face the link as a download link
                Button(
                    modifier = Modifier
                        .semantics { onClick(label = (button as AxpButton).axpData.accessibilityHint, action = null) }
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    shape = MaterialTheme.shapes.medium,
                    onClick = AxpEutbUIKtLambda17Action(button, context, 1),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        contentColor = MaterialTheme.colorScheme.onSecondary
                    ),
                    contentPadding = ButtonDefaults.ContentPadding,
                    content = {
                        Text((button as AxpButton).text.orEmpty())
                    }
                )
            }
        }
    }
}
