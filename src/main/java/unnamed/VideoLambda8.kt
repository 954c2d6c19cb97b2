package unnamed

import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.mutableStateOf
import com.zenvatix.axp.ui.video.VideoState

class VideoLambda8(val playerId: Int, val autoplay: Boolean) : Function0<Any?> {

    override fun invoke(): Any? {
        // A player that already has a stored instance counts as started
        val instance = VideoState.playerInstances.firstOrNull { it.id == playerId }
        // NeverEqualPolicy makes every write notify readers, even when the same Boolean is written
        // again.
        return mutableStateOf(instance != null || autoplay, NeverEqualPolicy.`INSTANCE$3`)
    }
}
