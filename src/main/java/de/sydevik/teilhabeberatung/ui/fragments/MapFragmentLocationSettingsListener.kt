/*
 * Dialog button handler that opens the system location source settings, no matter which dialog or
 * button index invoked it.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class MapFragmentLocationSettingsListener(private val fragment: MapFragment):DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, ix: Int) {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
