/*
 * Forwards a click to one of the controller's optional callbacks, picked by the constructor's
 * type.
 */
package de.sydevik.teilhabeberatung.ui

import android.view.View

class ConsultingDetailControllerActionListener(
    private val controller: ConsultingDetailController,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type but TYPE_APPOINTMENT runs the feedback callback; null callbacks are skipped.
        when (type) {
            TYPE_APPOINTMENT ->
                controller.onRequestAppointmentButtonClick?.invoke()
            else ->
                controller.onFeedbackButtonClick?.invoke()
        }
    }

    companion object {
        const val TYPE_APPOINTMENT = 0
        const val TYPE_FEEDBACK = 1
    }
}
