/*
 * Forwards each item the Consumer receives to the stored function, picked by classId: ids 0 and 1
 * each have their own cast, and every other id uses the third. Whatever the function returns is
 * dropped.
 */
package de.sydevik.teilhabeberatung.util

import de.sydevik.teilhabeberatung.dagger.`AxpModule$$ExternalSyntheticLambda7`
import de.sydevik.teilhabeberatung.data.source.`ConsultingCenterRepository$$ExternalSyntheticLambda0`
import de.sydevik.teilhabeberatung.ui.fragments.`AppointmentRequestFragment$$ExternalSyntheticLambda2`
import io.reactivex.functions.Consumer

/**
 * A function whose type does not match its id throws ClassCastException in accept.
 */
class `AnalyticsHelper$$ExternalSyntheticLambda1`(val classId: Int, val function: Function1<Any?, *>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (classId) {
            0 -> (function as `AxpModule$$ExternalSyntheticLambda7`).invoke(t)
            1 -> (function as `ConsultingCenterRepository$$ExternalSyntheticLambda0`).invoke(t)
            else -> (function as `AppointmentRequestFragment$$ExternalSyntheticLambda2`).invoke(t)
        }
    }
}
