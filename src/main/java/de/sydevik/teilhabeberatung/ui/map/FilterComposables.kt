/*
 * Compose UI of the map filter screen. FilterScreen puts a scrolling list of one or all filter
 * sections above an optional reset button and an apply button. Each *Content composable collects
 * one setting flow from the Hilt FilterViewModel and draws its options through FilterSection and
 * OptionRow. Each tap goes back through a view model setter, so the screen shows the view model's
 * state and keeps none of its own. Distance is one choice among the DistanceFilterSetting values,
 * DGS is a set of checked DgsFilterSetting values, and video and Lorm are on/off switches.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.stringValue

/**
 * The filter screen. The distance chip (position 0) and the DGS chip (position 2) open only their
 * own section; any other filterId shows all four.
 */
@Composable
fun FilterScreen(
    filterId: Int,
    onApplyClick: (() -> Unit)?,
    onResetClick: (() -> Unit)?,
    onBackPress: () -> Unit,
) {
    Scaffold(topBar = {
        TopAppBar(
            title = ComposableSingletonsFilterComposablesKt.lambda_1,
            navigationIcon = {
                IconButton(onClick = onBackPress, content = ComposableSingletonsFilterComposablesKt.lambda_2)
            }
        )
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // weight(1f) gives the list the height left after the buttons, so reset and apply stay
            // pinned below it however long the list grows.
            LazyColumn(Modifier.weight(1f)) {
                // Any id other than 0 and 2, such as 1, 3 or a negative value, falls into the
                // branch that adds four items.
                when (filterId) {
                    0 -> item(content = ComposableSingletonsFilterComposablesKt.lambda_7)
                    2 -> item(content = ComposableSingletonsFilterComposablesKt.lambda_8)
                    else -> {
                        item(content = ComposableSingletonsFilterComposablesKt.lambda_3)
                        item(content = ComposableSingletonsFilterComposablesKt.lambda_4)
                        item(content = ComposableSingletonsFilterComposablesKt.lambda_5)
                        item(content = ComposableSingletonsFilterComposablesKt.lambda_6)
                    }
                }
            }
            // Without a reset callback the reset button is left out entirely. The apply button, by
            // contrast, stays visible but disabled.
            if (onResetClick != null) {
                TextButton(onClick = onResetClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = FilterMethods.ResetChips.label)
                }
            }
            Divider()
            // A null apply callback disables the button. The click lambda still uses ?.invoke
            // because it is built in both cases.
            Button(
                onClick = { onApplyClick?.invoke() },
                enabled = onApplyClick != null,
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.filter_confirmed))
            }
        }
    }
}

/**
 * Puts a section's options under a title that is marked as a heading in semantics, so
 * accessibility services can move from section to section.
 */
@Composable
private fun FilterSection(title: String, content: @Composable () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.h6, modifier = Modifier.semantics { heading() })
        content()
    }
}

/** One selectable row: the control on the left, its text on the right; the whole row is clickable. */
@Composable
private fun OptionRow(text: String, selected: Boolean, role: Role, onClick: () -> Unit, control: @Composable () -> Unit) {
    // selectable on the whole row carries the selected state and the role to accessibility. For
    // that reason the controls inside get null click handlers, and tapping the control or the text
    // does the same thing.
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, role = role, onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        control()
        Text(text = text, modifier = Modifier.padding(start = 16.dp))
    }
}

@Composable
fun DistanceFilterContent(viewModel: FilterViewModel = hiltViewModel()) {
    // collectAsState without an initial value needs a StateFlow, so the current setting is there
    // on the first frame. The section recomposes each time the setting changes.
    val selected by viewModel.distanceFilterSetting.collectAsState()
    FilterSection(FilterMethods.Distance.label) {
        // This adds one radio row for each DistanceFilterSetting value, in declaration order.
        DistanceFilterSetting.values().forEach { setting ->
            OptionRow(setting.stringValue(), setting == selected, Role.RadioButton, { viewModel.setSelectedDistanceFilterSetting(setting) }) {
                RadioButton(selected = setting == selected, onClick = null)
            }
        }
    }
}

@Composable
fun DgsFilterContent(viewModel: FilterViewModel = hiltViewModel()) {
    // The DGS setting is a collection tested with in, so several rows can be checked at the same
    // time.
    val selected by viewModel.dgsFilterSetting.collectAsState()
    FilterSection(stringResource(id = R.string.beratung_in_dgs)) {
        // The row passes only the tapped setting to the view model. How the checked set changes is
        // left to setSelectedDgsFilterSetting.
        DgsFilterSetting.values().forEach { setting ->
            OptionRow(setting.stringValue(), setting in selected, Role.Checkbox, { viewModel.setSelectedDgsFilterSetting(setting) }) {
                Checkbox(checked = setting in selected, onCheckedChange = null)
            }
        }
    }
}

@Composable
fun VideoFilterContent(viewModel: FilterViewModel = hiltViewModel()) {
    val selected by viewModel.videoFilterSetting.collectAsState()
    FilterSection(FilterMethods.VideoConsulting.label) {
        // A tap sends the negation of the current value. A tap while true sends false, and a tap
        // while false sends true.
        OptionRow(stringResource(id = R.string.meeting_consulting_video), selected, Role.Switch, { viewModel.setSelectedVideoFilterSetting(!selected) }) {
            Switch(checked = selected, onCheckedChange = null)
        }
    }
}

@Composable
fun LormFilterContent(viewModel: FilterViewModel = hiltViewModel()) {
    val selected by viewModel.lormFilterSetting.collectAsState()
    FilterSection(FilterMethods.Lorms.label) {
        // Uses the same toggle as the video switch, but applied to the Lorm setting.
        OptionRow(stringResource(id = R.string.beratung_in_lormen), selected, Role.Switch, { viewModel.setSelectedLormFilterSetting(!selected) }) {
            Switch(checked = selected, onCheckedChange = null)
        }
    }
}

/** Asks to switch the location on, which the distance filter needs. */
@Composable
fun LocationErrorDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A tap outside the dialog or the back key calls onDismiss. Only the OK button calls
    // onConfirm, and the dialog has no dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = stringResource(id = R.string.msg_location_enable)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(id = android.R.string.ok)) } }
    )
}
