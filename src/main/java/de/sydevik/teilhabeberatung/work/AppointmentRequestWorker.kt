/*
 * Sends one appointment request as a WorkManager job. createWork reads the request fields from the
 * worker's input data, serializes them to JSON with the repository's Moshi instance and posts that
 * string through the repository's service. A response value of 0 counts as sent, after which the
 * form-data reset use case runs on the io scheduler before the worker reports success. Missing
 * required input, any thrown error or any other response ends in Result.failure, never a retry.
 */
package de.sydevik.teilhabeberatung.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.domain.ResetFormDataUseCase
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class AppointmentRequestWorker(
    appContext: Context,
    val workerParams: WorkerParameters,
    val consultingCenterRepository: ConsultingCenterRepository,
    val resetFormData: ResetFormDataUseCase
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // The value -1 marks a missing id or date; consultation types and center are optional and
        // may come back null.
        val bsid = workerParams.inputData.getInt("bs_id", -1)
        val userMail = workerParams.inputData.getString("user_mail")
        val userPhone = workerParams.inputData.getString("user_phone")
        val date = workerParams.inputData.getLong("date", -1)
        val message = workerParams.inputData.getString("message")
        val selectedConsultationTypes = workerParams.inputData.getStringArray("consultation_types")
        val consultationCenter = workerParams.inputData.getString("consultation_center")

        // Fails at once without a network call if any required field is missing; a real id or date
        // of -1 is treated as missing too.
        if (bsid == -1 || userMail == null || userPhone == null || date == -1L || message == null) {
            return Single.just(Result.failure())
        }

        // rxSingle bridges the suspending await calls to the Single that RxWorker expects.
        return rxSingle {
            val endpointResult = try {
                val requestObj = TeilhabeberatungService.RequestAppointment(
                    bs_id = bsid,
                    user_mail = userMail,
                    user_phone = userPhone,
                    message = message,
                    date = date,
                    consultation_center = consultationCenter,
                    consultation_kind = (selectedConsultationTypes ?: emptyArray()).toList()
                )
                val jsonAdapter = consultingCenterRepository.moshi.adapter(TeilhabeberatungService.RequestAppointment::class.java)
                val json = jsonAdapter.toJson(requestObj)
                Timber.d("sendAppointmentRequest JSON = $json")

                consultingCenterRepository.teilhabeberatungService.requestAppointment(json).await()
            } catch (ex: Throwable) {
                Timber.e(ex)
                // Any serialization or network error is logged and ends the work as failure
                // instead of propagating.
                return@rxSingle Result.failure()
            }
            val response = endpointResult.response

            // A null response or any non-zero value, for example 1, counts as not sent.
            val sentOk = (response != null && response == 0)
            if (sentOk) {
                // The reset is awaited, so success is reported only after it completes; an error
                // thrown here makes the returned Single fail.
                resetFormData()
                    .subscribeOn(resetFormData.appSchedulers.io)
                    .await()
            }
            if (sentOk) Result.success() else Result.failure()
        }
    }
}
