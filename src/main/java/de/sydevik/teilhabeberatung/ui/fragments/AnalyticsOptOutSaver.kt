/*
 * Saves the analytics opt-out flag, then reads helper.isAnalyticsDisabled once on the io
 * scheduler. Back on the Android main thread, it turns tracking on only when that value is false.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import de.sydevik.teilhabeberatung.util.AnalyticsHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable

class AnalyticsOptOutSaver(private val helper: AnalyticsHelper) {

    operator fun invoke(disabled: Boolean) {
        helper.sharedPreferences.edit()
            .putBoolean("is_analytics_disabled", disabled)
            .commit()
        callbackFlow {
            trySend(helper.isAnalyticsDisabled)
            // awaitClose keeps the flow open after its single send. firstElement takes that one
            // value and then cancels the flow.
            awaitClose()
        }
            .asFlowable(SchedulerCoroutineDispatcher(helper.appSchedulers.io))
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                helper.enableTracking(!it)
            }
    }
}
