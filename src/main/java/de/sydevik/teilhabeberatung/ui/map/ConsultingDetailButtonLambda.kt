/*
 * Wraps the controller's nullable appointment and feedback handlers as plain callbacks that read
 * the handler at click time and do nothing while it is null.
 */
package de.sydevik.teilhabeberatung.ui.map

class ConsultingDetailAppointmentButtonLambda(
    private val controller: ConsultingDetailControllerNew
) : () -> Unit {
    override fun invoke() {
        controller.onRequestAppointmentButtonClick?.invoke()
    }
}

class ConsultingDetailFeedbackButtonLambda(
    private val controller: ConsultingDetailControllerNew
) : () -> Unit {
    override fun invoke() {
        controller.onFeedbackButtonClick?.invoke()
    }
}
