/*
 * Composes one video element as a padded, full-width, elevated card holding a video player for the
 * teaser's URL. A null element composes nothing, and a non-null element of any other type throws
 * ClassCastException at the cast.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.log

val lambda1: @Composable (Modifier, Any?, Function3<*, *, *, *>) -> Unit = { _, element, _ ->
    log("Composing Video element: " + element)
    val teaser = element as AxpTeaser?
    if (teaser != null) {
        Card(
            modifier = Modifier.padding(10.dp, 10.dp, 10.dp).fillMaxWidth(), elevation = CardDefaults.cardElevation(3.dp)
        ) {
            // An empty image URL is passed on as null, the same as a missing one.
            VideoPlayer(
                Uri.parse(teaser.url),
                teaser.imageUrl?.takeIf { it.isNotEmpty() },
            )
        }
    }
}
