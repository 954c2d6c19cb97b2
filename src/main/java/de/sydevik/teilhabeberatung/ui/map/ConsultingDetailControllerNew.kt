/*
 * Shows a consulting center's details in a Compose view and opens route directions to it in a maps
 * app. bind stores the details and sets the screen content. navigateInMaps later reads those
 * details together with currentLocation, so it does nothing before bind. The appointment and
 * feedback buttons look up their handlers on this controller when clicked, while the drag and
 * close handlers and the sheet state are read when the content composes.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

import com.google.android.gms.maps.model.LatLng

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.ui.WarningMessageActivity
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

class ConsultingDetailControllerNew(
    val binding: ComposeView,
    val context: Context,
    val analyticsHelper: AnalyticsHelper
) {
    var consultingCenterDetails: ConsultingCenterDetails? = null

    var currentLocation: LatLng? = null

    /**
     * Read inside the composed content, so assigning a new value recomposes the screen with it.
     */
    val bottomSheetState: MutableState<Int> = mutableStateOf(0)

    var onDragHandleButtonClick: (() -> Unit)? = null
    var onCloseOverlayClick: (() -> Unit)? = null
    var onRequestAppointmentButtonClick: (() -> Unit)? = null
    var onFeedbackButtonClick: (() -> Unit)? = null

    fun bind(
        consultingCenterDetails: ConsultingCenterDetails,
        messageScreenLauncher: ActivityResultLauncher<Intent>
    ) {
        // Stored before composing so that navigateInMaps routes to the center from the most recent
        // bind.
        this.consultingCenterDetails = consultingCenterDetails
        binding.setContent {
            // The route button first shows the navigation warning; its result goes to the host's
            // launcher callback.
            ConsultingDetailScreen(
                consultingCenterDetails,
                analyticsHelper,
                bottomSheetState.value,
                onDragHandleButtonClick,
                onCloseOverlayClick,
                ConsultingDetailAppointmentButtonLambda(this),
                ConsultingDetailFeedbackButtonLambda(this)
            ) {
                messageScreenLauncher.launch(
                    Intent(context, WarningMessageActivity::class.java).putExtra("warning_type", "navigation")
                )
            }
        }
    }

    /**
     * Opens navigation to the consulting center in Google Maps.
     * Shows a hint if Google Maps is not installed.
     */
    fun navigateInMaps() {
        // Any null along this chain ends the call silently, with no tracking event and no toast.
        consultingCenterDetails?.consultingCenter?.coordinates?.let {
            val destination = LatLng(it.lat, it.lon)
            // Without a location, only the destination is set.
            val origin = currentLocation
            // Tracked before launching, so the event is recorded even when no maps app opens.
            analyticsHelper.trackEvent("beratung_route", null)
            try {
                // appendQueryParameter percent-encodes the comma, so a destination of 52.5, 13.4
                // adds daddr=52.5%2C13.4.
                val uri: Uri = Uri.parse("http://maps.google.com/maps?f=d&hl=de").buildUpon().apply {
                    // Set destination
                    appendQueryParameter("daddr", "${destination.latitude},${destination.longitude}")
                    // Set origin from current user location if available
                    origin?.let { location ->
                        appendQueryParameter("saddr", "${location.latitude},${location.longitude}")
                    }
                }.build()
                // Restricting the intent to one package makes startActivities throw
                // ActivityNotFoundException when that app is missing, instead of resolving to
                // another handler.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // Try to use Google Maps
                    setPackage("com.google.android.apps.maps")
                }
                context.startActivities(arrayOf(intent), null)
            } catch (ex: ActivityNotFoundException) {
                // Only a missing activity is handled here; other exceptions from launching
                // propagate to the caller.
                Toast.makeText(context, R.string.maps_not_installed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
