/*
 * Small function objects bound to the map fragment. One forwards an appointment request to the
 * interaction listener, one pushes a feedback navigation event through the listener's cache, and
 * one returns the fragment itself. Both listener calls do nothing while the listener is null.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import androidx.navigation.NavController

import com.zenvatix.axp.ui.AxpNavigationEvent

import com.zenvatix.axp.navigation.navigate

class LoadDetailsLambda(
    val fragment: MapFragment,
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.interactionListener?.onAppointmentRequest()
    }
}

/**
 * Opens the feedback page.
 */
class FeedbackLambda(
    val fragment: MapFragment,
) : () -> Unit {
    override fun invoke(): Unit {
        // The cache is cast to NavController without a check, so a cache of another type throws
        // ClassCastException.
        fragment.interactionListener?.let {
            (it.cache as NavController).navigate(
                AxpNavigationEvent("/axp_more_feedback", "DEFAULT", "PUSH", true),
                "start"
            )
        }
    }
}

/**
 * Supplies the fragment itself, e.g. as view model owner.
 */
class FragmentOwnerLambda(
    val fragment: MapFragment,
) : () -> MapFragment {
    override fun invoke(): MapFragment = fragment
}
