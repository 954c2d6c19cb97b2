/*
 * A recomposition callback that calls VideoPlayer again with the stored arguments and the Composer
 * passed as p1, passing changed with its low bit set through updateChangedFlags; p2 is unused.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class VideoLambda7(
    val uri: Uri,
    val label: String,
    val autoplay: Boolean,
    val changed: Int,
    val defaults: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both classId branches make the same call.
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                VideoPlayer(uri, label, autoplay, composer, updateChangedFlags(changed or 1), defaults)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                VideoPlayer(uri, label, autoplay, composer, updateChangedFlags(changed or 1), defaults)
                return Unit
            }
        }
    }
}
