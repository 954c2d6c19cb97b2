/*
 * Private composable pieces for the map tab: a close icon, a bordered card that holds that close
 * icon, back arrows from the icon set and from a drawable, a filter icon, and wrappers that
 * delegate to MapTab and AppointmentDialog. The filter chain runs from MainAppMapTabTypography,
 * which sets the Material 2 button text style, through a centred box of at least MiniFabSize on
 * each side, to the filter icon itself.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.sydevik.teilhabeberatung.R

@Composable
private fun MainAppMapTabClose() {
    Icon(
        Icons.Outlined.Close,
        contentDescription = "Warnung ausblenden",
        modifier = Modifier.padding(10.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun MainAppMapTabMapTab() = MapTab()

@Composable
private fun MainAppMapTabCard() {
    // The border and the card use the same 20.dp rounded shape, so the outline follows the card's
    // corners.
    Card(
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(20.dp))
            .clickable {},
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation()
    ) {
        MainAppMapTabClose()
    }
}

@Composable
private fun MainAppMapTabAppointment() = AppointmentDialog()

@Composable
private fun MainAppMapTabBack() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
}

@Composable
private fun MainAppMapTabFilter() {
    // The Material 2 Icon is named in full because the material3 Icon is imported under the same
    // name; a null description marks it as decorative for accessibility.
    androidx.compose.material.Icon(painterResource(id = R.drawable.ic_baseline_filter_list_24), null)
}

@Composable
private fun MainAppMapTabEmpty() {
}

@Composable
private fun MainAppMapTabBackIcon() {
    // The description comes from the AppCompat up-navigation string resource, so the icon is read
    // out with that label.
    Icon(
        painterResource(id = R.drawable.ic_baseline_arrow_back_24),
        contentDescription = stringResource(R.string.abc_action_bar_up_description)
    )
}

@Composable
private fun MainAppMapTabDefaultMinSize() {
    // defaultMinSize only sets a floor, so the box is at least MiniFabSize square but grows if its
    // content is larger.
    Box(
        modifier = Modifier.defaultMinSize(MiniFabSize, MiniFabSize),
        contentAlignment = Alignment.Center,
        content = { MainAppMapTabFilter() }
    )
}

@Composable
private fun MainAppMapTabTypography() = androidx.compose.material.ProvideTextStyle(
    androidx.compose.material.MaterialTheme.typography.button
) { MainAppMapTabDefaultMinSize() }
