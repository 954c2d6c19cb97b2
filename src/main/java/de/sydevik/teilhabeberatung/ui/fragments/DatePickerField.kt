/*
 * Shows a required date field inside a classic Android View hierarchy by hosting Compose content
 * in an AbstractComposeView, and opens a Material 3 date picker dialog when the field is tapped.
 * The host sets selectedDateInMillis, onDateSelected and selectableDates. Content applies the app
 * theme and renders DatePickerFieldToModal, which draws the label and the bordered date box and
 * toggles DatePickerModal through local showModal state. A confirmed pick goes only to
 * onDateSelected, so the shown date changes only when the host assigns selectedDateInMillis.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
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
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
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
import java.util.Date
import java.util.Locale

/**
 * View wrapper usable from XML layouts via the JvmOverloads constructor; defStyleAttr is fixed to
 * 0.
 */
class DatePickerField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): AbstractComposeView(context, attrs, 0) {

    /**
     * Backed by Compose state, so assigning it from outside recomposes the field text and the
     * accessibility description; it defaults to the moment the view is created.
     */
    var selectedDateInMillis by mutableLongStateOf(System.currentTimeMillis())

    /**
     * Plain property, not state; it is invoked with the millis the DatePicker reports for the
     * confirmed day, and nothing is reported if it is null.
     */
    var onDateSelected: ((Long) -> Unit)? = null

    /**
     * Null lets every date and year be picked, through the fallback built in DatePickerModal.
     */
    var selectableDates: SelectableDates? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // Wraps the content in the app's colour scheme and typography and overrides only the
        // medium shape with 8dp corners.
        MaterialTheme(
            colorScheme = GsubColorScheme(),
            shapes = Shapes(
                medium = RoundedCornerShape(8.dp)
            ),
            typography = GsubTypography()
        ) {
            DatePickerFieldToModal()
        }
    }

    @Composable
    fun DatePickerFieldToModal(modifier: Modifier = Modifier) {
        // Controls whether the dialog is part of the composition; it starts closed each time this
        // composable first enters the composition.
        var showModal by remember { mutableStateOf(false) }

        // The display format is fixed to the German locale regardless of the device locale.
        val locale = Locale.GERMANY
        // Asks the platform for the locale's preferred ordering and separators of year, two-digit
        // month and two-digit day.
        val patternV = DateFormat.getBestDateTimePattern(locale, "yMMdd")
        val simpleDateFormatV = SimpleDateFormat(patternV, locale)
        val pattern = simpleDateFormatV.format(selectedDateInMillis)
        // String.format returns text without format specifiers unchanged, so selectedDate is the
        // formatted date string shown in the box.
        val selectedDate = String.format(pattern, Date(selectedDateInMillis))

        // Spoken label joins the field title with the required-field hint; default_description
        // appends the current date through a formatted string resource.
        val label_description = "${getContext().getString(R.string.date_title)}, ${getContext().getString(R.string.required_field)}"
        val default_description = "$label_description, ${getContext().getString(R.string.accessibility_description_default_date, selectedDate)}"

        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // clearAndSetSemantics replaces the semantics of the title Text and required icon, so
            // a screen reader announces only label_description for this row.
            Row(modifier = modifier
                .fillMaxWidth(1f)
                .focusable()
                .clearAndSetSemantics {
                    contentDescription = label_description
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = getContext().getString(R.string.date_title),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.focusable(false),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Decorative required marker; its meaning is already in label_description, hence
                // no content description.
                Icon(
                    painter = painterResource(R.drawable.ic_required),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .offset(x = 2.dp, y = (-2).dp),
                    tint = ColorError
                )
            }

            // Box with a border around it
            Box( modifier = modifier
                .padding(top = 8.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .fillMaxWidth(1f)
                .border(
                    1.dp,
                    color = MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    ColorContainer,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable { showModal = true }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .focusable()
                .semantics(mergeDescendants = true) {
                    // mergeDescendants folds the date Text and calendar icon into this one node,
                    // announced with the label and the current date.
                    contentDescription = default_description
                },
                contentAlignment = Alignment.TopStart,
            ){
                // Date Field
                Text(
                    text = selectedDate,
                    modifier = Modifier
                        .focusable(false)
                        .align(alignment = Alignment.CenterStart),
                    color = MaterialTheme.colorScheme.onBackground,
                )
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.CenterEnd)
                )
            }
        }
        // DatePickerModal leaves the composition when showModal turns false, so its remembered
        // picker state is discarded and every opening starts from the current
        // selectedDateInMillis.
        if (showModal) {
            DatePickerModal(
                onDateSelected = {
                    onDateSelected?.invoke(it)
                    showModal = false
                },
                onDismiss = { showModal = false }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DatePickerModal(
        onDateSelected: (Long) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Reads the properties into locals at composition; rememberDatePickerState uses them when
        // its state is first created.
        val selectedDateInMillis = this.selectedDateInMillis
        val selectableDates = this.selectableDates
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDateInMillis,
            yearRange = DatePickerDefaults.YearRange,
            selectableDates = selectableDates ?: object : SelectableDates {
                // Allow all dates
                override fun isSelectableDate(utcTimeMillis: Long) = true

                override fun isSelectableYear(year: Int) = true
            },
        )
        // Confirm forwards the picked millis only if a date is selected, then closes; with no
        // selection it just closes without calling onDateSelected.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let { onDateSelected(it) }
                    onDismiss()
                }) {
                    // Button texts come from the platform's own OK and Cancel strings, so they
                    // follow the device language.
                    Text(getContext().getString(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(getContext().getString(android.R.string.cancel))
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}
