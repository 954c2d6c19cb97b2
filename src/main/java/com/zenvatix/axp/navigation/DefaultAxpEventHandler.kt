/*
 * Dispatches AxpEvent objects to a NavController, which subclasses must supply because the class
 * is abstract. Navigate-up events call navigateUp. Navigation events log the visible entries and
 * then go with the root to a navigate helper; only error results reach onError.
 */
package com.zenvatix.axp.navigation

import androidx.navigation.NavController

import com.zenvatix.axp.log
import com.zenvatix.axp.ui.AxpEvent
import com.zenvatix.axp.ui.AxpNavigateUpEvent
import com.zenvatix.axp.ui.AxpNavigationEvent


abstract class DefaultAxpEventHandler(
    val navController: NavController,
    val root: String?,
    val onError: (AxpNavResult) -> Unit,
) : (AxpEvent) -> Unit {

    override fun invoke(event: AxpEvent) {
        when (event) {
            is AxpNavigateUpEvent -> {
                navController.navigateUp()
            }

            is AxpNavigationEvent -> {
                // The log runs before navigate, so it records the entries visible before the
                // change.
                navController.visibleEntries.value.forEach { log("Navigation to ${it.id} -> ${it.destination}") }
                val result = navController.navigate(event, root)
                if (result is `AxpNavResult$Error`) {
                    onError(result)
                }
            }
        }
    }
}
