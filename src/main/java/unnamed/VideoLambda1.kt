/*
 * Argument-less lambdas share one class: the constructor's classId picks which branch invoke runs.
 * Each branch returns a fixed value, builds a fresh object or state holder, or reads a library
 * constant. Only branch 0 touches shared state, the counter on VideoState, and branch 17 throws
 * instead of returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.AxpHeroStyle
import com.zenvatix.axp.ui.AxpMaterialThemeProperties
import com.zenvatix.axp.ui.AxpPageStyle
import com.zenvatix.axp.ui.AxpTeaserStyle
import com.zenvatix.axp.ui.video.VideoState
import com.valentinilk.shimmer.defaultShimmerTheme
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import okhttp3.OkHttpClient

// Several argument-less lambdas sharing one class; classId selects the body.
class VideoLambda1(
  val classId: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (classId) {
      0 -> { 
        // The id is logged before the increment, and postfix ++ yields that same old value, so a
        // counter at 3 logs and returns 3 and leaves 4.
        log("[Video] Assigned player ${VideoState.playerId}")
        VideoState.playerId++
      }
      1 -> { 
        // neverEqualPolicy treats every write as a change, so setting false again still notifies
        // readers.
        mutableStateOf(false, neverEqualPolicy())
      }
      2 -> Unit
      3 -> { 
        OkHttpClient()
      }
      4 -> null
      5 -> true
      6 -> Unit
      7 -> null
      8 -> { 
        // The color scheme built here is not used; the branch's result is the
        // AxpMaterialThemeProperties below.
        lightColorScheme()
        AxpMaterialThemeProperties(
          heroStyle = AxpHeroStyle(heroHeight = (300f)),
          teaserStyle = AxpTeaserStyle(
            maxTeaserWidth = (400f).dp
          ),
          dialogStyle = null,
        )
      }
      9 -> { 
        AxpPageStyle()
      }
      10 -> Unit
      11 -> Unit
      12 -> Unit
      13 -> Unit
      14 -> VideoLambda18(17)
      15 -> null
      16 -> { 
        AxpConfig()
      }
      // Any caller reaching this id gets an exception instead of a value.
      17 -> throw IllegalArgumentException("PageContext not available!") 
      18 -> (16f).dp
      19 -> (40f).dp
      20 -> { 
        mutableStateOf(false, neverEqualPolicy())
      }
      21 -> Unit
      22 -> null
      23 -> { 
        defaultShimmerTheme
      }
      24 -> JsonPrimitiveSerializer.descriptor
      25 -> JsonNullSerializer.descriptor
      26 -> JsonLiteralSerializer.descriptor
      27 -> JsonObjectSerializer.descriptor
      else -> JsonArraySerializer.descriptor 
    }
  }
}
