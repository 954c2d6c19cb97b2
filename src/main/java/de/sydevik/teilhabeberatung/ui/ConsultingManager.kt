package de.sydevik.teilhabeberatung.ui

import androidx.navigation.NavController
import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the map does for its host (MainActivity's MainApp): [cache] is MainApp's NavController, and
 * an appointment request opens its "appointment" route.
 */
@Singleton
class ConsultingManager @Inject constructor() : SearchToolbarRecyclerAdapter.InteractionListener {
    override var cache: Any? = null

    override fun onAppointmentRequest() {
        (cache as? NavController)?.navigate("appointment")
    }
}
