/*
 * Wraps the default Axp event handler, passing the nav controller, optional address search route
 * and restart callback to it unchanged.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.navigation.NavController
import com.zenvatix.axp.navigation.AxpNavResult
import com.zenvatix.axp.navigation.DefaultAxpEventHandler
import com.zenvatix.axp.ui.AxpEvent

class GsubEventHandler(
    controller: NavController,
    addressSearchRoute: String?,
    restart: (AxpNavResult) -> Unit
) : DefaultAxpEventHandler(controller, addressSearchRoute, restart) {

    /**
     * Adds nothing of its own; every event goes straight to the default handling.
     */
    override fun invoke(event: AxpEvent) {
        super.invoke(event)
    }
}
