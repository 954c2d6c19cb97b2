/*
 * Hosts a Compose UI inside a classic Android View: a required time field that opens a 24-hour
 * time picker dialog. Content applies the app theme and renders TimePickerFieldToModal. That
 * composable shows a label row and a clickable box with selectedTimeInMillis formatted as HH:mm,
 * and keeps a local showModal flag. While the flag is set, TimePickerModal shows the dialog and
 * hands a Calendar to onTimeSelected on OK. The box text changes only when selectedTimeInMillis is
 * written; confirming a time does not write it.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.theme.ColorContainer
import de.sydevik.teilhabeberatung.theme.ColorError
import de.sydevik.teilhabeberatung.theme.GsubColorScheme
import de.sydevik.teilhabeberatung.theme.GsubTypography
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimePickerField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * Backed by Compose long state, so assigning a new value from outside recomposes the displayed
     * time. It defaults to the moment the view was constructed.
     */
    var selectedTimeInMillis by mutableLongStateOf(System.currentTimeMillis())

    /**
     * Called with the picked Calendar when OK is tapped. If it is null, the selection is
     * discarded, but the dialog still closes.
     */
    var onTimeSelected: ((Calendar) -> Unit)? = null

    @Composable
    override fun Content() {
        // The theme wraps both the field and the dialog. Only the medium shape is overridden here,
        // with 8dp rounded corners; the other shapes keep the Material defaults.
        MaterialTheme(
            shapes = Shapes(
                medium = RoundedCornerShape(8.dp)
            ),
            colorScheme = GsubColorScheme(),
            typography = GsubTypography(),
        ) {
            TimePickerFieldToModal(modifier = Modifier)
        }
    }

    @Composable
    fun TimePickerFieldToModal(
        modifier: Modifier
    ) {
        // Held with remember rather than rememberSaveable, so an open dialog resets to closed
        // whenever this composition is recreated.
        var showModal by remember { mutableStateOf(false) }

        val componentDescription =
            "${context.getString(R.string.time_title)}, ${context.getString(R.string.required_field)}"
        // The HH:mm pattern with Locale.GERMANY gives a zero-padded 24-hour time in the device's
        // default time zone. For example, 2:05 pm becomes "14:05".
        val time = SimpleDateFormat("HH:mm", Locale.GERMANY).format(Date(selectedTimeInMillis))
        // The formatted time is passed as a format argument to the accessibility string resource,
        // so screen readers hear the current value together with the title and the required hint.
        val stateDescription =
            "${context.getString(R.string.time_title)}, ${context.getString(R.string.required_field)}, ${
                context.getString(
                    R.string.accessibility_description_default_time, time
                )
            }"

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {

            // clearAndSetSemantics drops the label's and the marker icon's own semantics, so
            // accessibility services see one node that reads componentDescription.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusable()
                    .clearAndSetSemantics {
                        contentDescription = componentDescription
                    }
            ) {
                Text(
                    text = context.getString(R.string.time_title),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // The required marker is 12dp, and the negative y offset lifts it slightly above
                // the label's baseline.
                Icon(
                    painter = painterResource(id = R.drawable.ic_required),
                    contentDescription = null,
                    tint = ColorError,
                    modifier = Modifier
                        .size(12.dp)
                        .offset(x = 2.dp, y = -2.dp)
                )
            }

            // Modifier order matters here. The top padding comes before clickable, so it lies
            // outside the touch target. Clip, border and background come before clickable, so the
            // ripple stays inside the rounded corners. The inner padding comes after clickable, so
            // it is part of the tappable area.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onBackground,
                        RoundedCornerShape(8.dp)
                    )
                    .background(ColorContainer, RoundedCornerShape(8.dp))
                    .clickable(onClick = { showModal = true })
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .focusable(enabled = true)
                    .semantics {
                        contentDescription = stateDescription
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Repeats the formatting used for `time`. focusable(false) keeps keyboard focus on
                // the surrounding box instead of the text.
                Text(
                    SimpleDateFormat(
                        "HH:mm", Locale.GERMANY
                    ).format(Date(selectedTimeInMillis)),
                    modifier = Modifier
                        .focusable(enabled = false)
                        .align(Alignment.CenterStart),
                    color = MaterialTheme.colorScheme.onBackground
                )
                Icon(
                    imageVector = Icons.Filled.AccessTime,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }

            // The dialog is in the composition only while showModal is true. OK, Cancel and an
            // outside dismiss all reset the flag, which removes the dialog.
            if (showModal) {
                TimePickerModal(onConfirm = { calendar ->
                    onTimeSelected?.invoke(calendar)
                    showModal = false
                }, onDismiss = { showModal = false })
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TimePickerModal(
        onConfirm: (Calendar) -> Unit, onDismiss: () -> Unit
    ) {
        // The picker starts at the current wall-clock time, not at selectedTimeInMillis. Because
        // the dialog leaves the composition when it closes, the picker state is created again on
        // each opening.
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)

        val timePickerState = rememberTimePickerState(
            initialHour = hour,
            initialMinute = minute,
            is24Hour = true
        )

        // OK and Cancel are plain Text elements made clickable, not Material buttons.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Text(
                    stringResource(android.R.string.ok),
                    modifier = Modifier.clickable {
                        // Today's date with the time chosen in the picker
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                            set(Calendar.MINUTE, timePickerState.minute)
                        }
                        // Only the hour and minute are overwritten, so the Calendar keeps today's
                        // date and the current seconds and milliseconds. For example, choosing
                        // 08:15 at 14:03:27 yields today at 08:15:27.
                        onConfirm.invoke(calendar)
                    })
            },
            dismissButton = {
                Text(
                    stringResource(android.R.string.cancel),
                    modifier = Modifier.clickable { onDismiss.invoke() })
            },
            text = { TimePicker(state = timePickerState) })
    }
}
