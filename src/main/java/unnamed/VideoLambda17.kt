/*
 * Two-capture lambdas share one class: classId picks the branch, and f0 and f1 are cast to
 * whatever that branch expects, so a wrong pairing fails with ClassCastException at invoke time.
 * The branches start a media player, fire a navigation callback, drive search mode, launch pager
 * coroutines, or build kotlinx.serialization enum descriptors and alternative-name maps. Branches
 * 1 to 4 return Unit. The coroutine branches return without waiting for their work to finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.ui.AxpNavigationEvent
import com.zenvatix.axp.ui.AxpSearchProvider
import com.zenvatix.axp.ui.PageViewModel
import com.zenvatix.axp.ui.navigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy

// Several two-capture lambdas sharing one class; classId selects the body.
class VideoLambda17(
  val classId: Int,
  val f0: Any?,
  val f1: Any?
) : Function0<Any> {
  override fun invoke(): Any {
    return when (classId) {
      0 -> { 
        (f0 as Context).run {
          // A null Uri is passed straight to MediaItem.Builder.setUri.
          val mediaUri = f1 as Uri?
          val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(10000, 10000, 0, 1000)
            .build()
          // The load control asks for minimum and maximum buffers of 10000 ms. Playback may start
          // with 0 ms buffered, and it resumes after a rebuffer once 1000 ms are buffered.
          val player: ExoPlayer = ExoPlayer.Builder(this.applicationContext).setLoadControl(loadControl)
            .build()
          player.setMediaSource(
            ProgressiveMediaSource.Factory(
              DefaultDataSource.Factory(
                this@run,
                DefaultDataSource.Factory(
                  this@run
                )
              )
            ).createMediaSource(
              MediaItem.Builder().setUri(
                mediaUri
              ).build()
            )
          )
          // prepare and play are called before returning, so the player is already running when
          // the caller receives it.
          player.prepare()
          player.play()
          
          player
        }
      }
      // When navigationEvent returns null, the callback in f1 is not called.
      1 -> { 
        (f0 as AxpButton).navigationEvent()?.let((f1 as (AxpNavigationEvent) -> Unit))
        Unit
      }
      2 -> { 
        val provider = f0 as AxpSearchProvider
        val searchText = f1 as State<String>
        // Blank text, including whitespace only, leaves search mode instead of searching. The
        // provider must actually be a PageViewModel, or the cast throws.
        if (searchText.value.isNotBlank()) { 
          (provider as PageViewModel).search(
            text = searchText.value
          )
        } else { 
          (provider as PageViewModel).inSearchMode.value = false
        }
        Unit
      }
      // The launch uses the caller's scope, so cancelling that scope cancels the pager work.
      3 -> { 
        (f0 as CoroutineScope).launch {
          (f1 as PagerState).sliderNewSlider()
        }
        Unit
      }
      4 -> { 
        (f0 as CoroutineScope).launch {
          (f1 as DefaultPagerState).coroutineWorkerStartWork()
        }
        Unit
      }
      5 -> { 
        val serializer = f0 as EnumSerializer<*>
        val serialName = f1 as String
        // The descriptor is sized to the enum's value count and gets one non-optional element per
        // constant name, in the order of serializer.values.
        EnumDescriptor(
          serialName,
          serializer.values.size
        ).apply { 
          for (value in serializer.values) { 
            addElement(
              value.name,
              false
            )
          }
        }
      }
      else -> { 
        // This builds a map from each alternative JSON name to its element index. The map is
        // ordered by insertion, and a name claimed by two elements throws.
        val parent = f0 as SerialDescriptor
        val json = f1 as Json
        val map = LinkedHashMap<String, Int>()
        val strategy = parent.namingStrategy(json)
        for (i in 0 until parent.elementsCount) { 
          // For example, if element 0 has JsonNames("a", "b"), the map gets a→0 and b→0; if
          // element 1 also lists "a", the exception names both elements.
          parent.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
            val entity = if (parent.kind == SerialKind.ENUM) "enum value" else "property"
            if (map.containsKey(name)) { 
              throw UnknownFieldException(
                "The suggested name '$name' for $entity ${parent.getElementName(i)} is already one of the names for $entity ${parent.getElementName(map.getValue(name))} in $parent"
              )
            }
            map[name] = i
          }
          // Names from the naming strategy skip the duplicate check, so they can overwrite an
          // earlier entry.
          if (strategy != null) map[strategy.serialNameForJson(parent, i, parent.getElementName(i))] = i
        }
        // When no element has alternative names, an empty map is returned instead of the
        // LinkedHashMap.
        if (map.isEmpty()) emptyMap<String, Int>() else map
      }
    }
  }
}
