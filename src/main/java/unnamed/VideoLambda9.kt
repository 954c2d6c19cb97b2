/*
 * A Function0 whose classId picks an action on the held state: ids 0 to 3 set it to true, id 4
 * calls the function stored in it, and any other id returns its value as an Offset.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class VideoLambda9(val aspectRatio: MutableState<*>, val classId: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                (aspectRatio as MutableState<Boolean>).value = true
                return Unit
            }
            1 -> {
                (aspectRatio as MutableState<Boolean>).value = true
                return Unit
            }
            2 -> {
                (aspectRatio as MutableState<Boolean>).value = true
                return Unit
            }
            3 -> {
                (aspectRatio as MutableState<Boolean>).value = true
                return Unit
            }
            4 -> {
                (aspectRatio.value as Function0<*>).invoke()
                return Unit
            }
            5 -> return aspectRatio.value as Offset
            else -> return aspectRatio.value as Offset
        }
    }
}
