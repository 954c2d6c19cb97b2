/*
 * Runs one of many small single-argument actions, picked by `$r8$classId`, that all use the one
 * captured string. Most write it into Compose semantics (description, state or test tag, sometimes
 * with a role, heading or polite live region). Some test whether content elements or panels
 * contain it, one binds it to a SQL parameter, and four log image load results with it. Filter
 * branches return Boolean and the rest return Unit. Only branches 7, 10 and 11 to 14 accept a null
 * string; the others throw NullPointerException on null.
 */
package coil.compose

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import app.cash.sqldelight.db.SqlPreparedStatement
import com.zenvatix.axp.AxpAccordionPanel
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.log

/**
 * Holds one nullable string and a selector. invoke casts its argument to the type the selected
 * branch expects.
 */
class `UtilsKt$$ExternalSyntheticLambda1`(
        @JvmField val `f$0`: String?,
        @JvmField val `$r8$classId`: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {

        val content = `f$0`
        when (`$r8$classId`) {
            0 -> {
                (state as SemanticsPropertyReceiver).apply {
                    contentDescription = content!!
                    role = Role.Image
                }
                return Unit
            }
            1 -> {
                (state as SemanticsPropertyReceiver).apply {
                    contentDescription = content!!
                    role = Role.Image
                }
                return Unit
            }
            // Filter predicate: contains yields an Int and any result above 0 is a match, so 2
            // gives true and 0 gives false.
            2 -> {
                val haystack: AxpAccordionPanel = state as AxpAccordionPanel
                return haystack.contains(content!!) > 0
            }
            3 -> return (state as AxpContentElement).contains(content!!) > 0
            // Also requires isFilterable. A non-filterable element never matches, and && skips the
            // contains call for it.
            4 -> {
                val element = state as AxpContentElement
                return element.isFilterable && element.contains(content!!) > 0
            }
            5 -> return (state as AxpContentElement).contains(content!!) > 0
            6 -> return (state as AxpContentElement).contains(content!!) > 0
            // Binds the string to parameter index 0, passing null through as it is.
            7 -> {
                (state as SqlPreparedStatement).bindString(0, content)
                return Unit
            }
            8 -> {
                (state as SemanticsPropertyReceiver).contentDescription = content!!
                return Unit
            }
            9 -> {
                (state as SemanticsPropertyReceiver).testTag = content!!
                return Unit
            }
            // Sets the test tag only for a non-null string, otherwise leaving the tag alone.
            10 -> {
                val receiver = state as SemanticsPropertyReceiver
                if (content != null) {
                    receiver.testTag = content
                }
                return Unit
            }
            // The cast rejects any other state with ClassCastException. Only the string is logged.
            11 -> {
                (state as AsyncImagePainter.State.Success)
                log("Loaded image $content")
                return Unit
            }
            // Logs the string with the failure's throwable, then prints that throwable's stack
            // trace.
            12 -> {
                val errorResult = (state as AsyncImagePainter.State.Error).result
                val throwable = errorResult.throwable
                log("Failed loading image $content ($throwable")
                throwable.printStackTrace()
                return Unit
            }
            13 -> {
                (state as AsyncImagePainter.State.Success)
                log("Loaded image $content")
                return Unit
            }
            14 -> {
                val errorResult = (state as AsyncImagePainter.State.Error).result
                val throwable = errorResult.throwable
                log("Failed loading image $content ($throwable")
                throwable.printStackTrace()
                return Unit
            }
            15 -> {
                (state as SemanticsPropertyReceiver).contentDescription = content!!
                return Unit
            }
            16 -> {
                (state as SemanticsPropertyReceiver).contentDescription = content!!
                return Unit
            }
            17 -> {
                (state as SemanticsPropertyReceiver).contentDescription = content!!
                return Unit
            }
            18 -> {
                (state as SemanticsPropertyReceiver).contentDescription = content!!
                return Unit
            }
            // Marks the node as a heading as well as setting its description.
            19 -> {
                val element = state as SemanticsPropertyReceiver
                element.heading()
                element.contentDescription = content!!
                return Unit
            }
            20 -> {
                (state as SemanticsPropertyReceiver).apply {
                    role = Role.Button
                    contentDescription = content!!
                }
                return Unit
            }
            21 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                return Unit
            }
            22 -> {
                val element = state as SemanticsPropertyReceiver
                element.role = Role.Button
                element.contentDescription = content!!
                return Unit
            }
            23 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                return Unit
            }
            24 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                receiver.role = Role.Button
                return Unit
            }
            25 -> {
                (state as SemanticsPropertyReceiver).apply {
                    // A polite live region has accessibility services announce changes to the
                    // description without interrupting current speech.
                    liveRegion = LiveRegionMode.Polite
                    contentDescription = content!!
                }
                return Unit
            }
            26 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription = content!!
                return Unit
            }
            27 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.role = Role.Button
                // Unlike the nearby button cases, the string becomes the state description, not
                // the content description.
                receiver.stateDescription = content!!
                return Unit
            }
            28 -> {
                (state as SemanticsPropertyReceiver).apply {
                    role = Role.Button
                    contentDescription = content!!
                }
                return Unit
            }
            else -> {
                (state as SemanticsPropertyReceiver).apply {
                    contentDescription = content!!
                    liveRegion = LiveRegionMode.Polite
                }
                return Unit
            }
        }
    }
}
