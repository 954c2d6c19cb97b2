/*
 * Adapts one stored value to several callback interfaces, and classId chooses which branch runs
 * and what type value must have. The apply method serves both Function and Transformer. For id 2
 * it encodes a SessionEvent to bytes, and for the other ids it calls the stored function object on
 * the input and casts the result. Activity results either open maps navigation or restart
 * onboarding, and a completed task cancels a ScheduledFuture. Both fields are fixed at
 * construction, so a value whose type does not fit its branch fails with ClassCastException on the
 * first call.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import android.app.Activity
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.zenvatix.axp.ui.`TextKt$$ExternalSyntheticLambda0`
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.zzad
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.ui.ConsultingCenterActivity
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.SplashActivity
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Optional
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch
import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`
import timber.log.Timber

class `SearchViewModelKt$$ExternalSyntheticLambda1`(
    val value: Any?,
    val classId: Int,
) : Function<Any?, Any?>,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>,
    Transformer<Any?, Any?>,
    Toolbar.OnMenuItemClickListener {
    /**
     * Ids 2 to 6 and 10 to 14 have their own branches, and any other id, such as 0 or 15, falls to
     * the else branch. The casts use star projections, so only the outer type of each result is
     * checked, never its elements.
     */
    override fun apply(input: Any?): Any? =
        when (classId) {
            2 -> {
                value as zzad
                val sessionEvent = input as SessionEvent

                run {
                    val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                    Log.d("EventGDTLogger", "Session Event: $encoded")
                    // Kotlin's toByteArray encodes with UTF-8 by default, so the returned bytes
                    // are the UTF-8 form of the same string that was just logged.
                    encoded.toByteArray()
                }
            }

            3 -> {
                val restApi = value as `TextKt$$ExternalSyntheticLambda0`
                restApi.invoke(input) as List<*>
            }

            4 -> {
                val lambda = value as `TextKt$$ExternalSyntheticLambda0`
                lambda.invoke(input) as Optional<*>
            }

            5 -> {
                val lambda = value as `TextKt$$ExternalSyntheticLambda0`
                lambda.invoke(input) as Observable<*>
            }

            6 -> {
                val lambda = value as `DiskLruCache$$ExternalSyntheticLambda0`
                lambda.invoke(input) as CenterFilterSettings
            }

            10 -> {
                val translation = value as `JsonObject$$ExternalSyntheticLambda0`
                translation.invoke(input) as Maybe<*>
            }

            11 -> {
                val areas = value as `JsonObject$$ExternalSyntheticLambda0`
                areas.invoke(input) as List<*>
            }

            12 -> {
                val search = value as `SearchViewModel$$ExternalSyntheticLambda1`
                search.invoke(input) as Observable<*>
            }

            // Behaves exactly like id 12.
            13 -> {
                val search = value as `SearchViewModel$$ExternalSyntheticLambda1`
                search.invoke(input) as Observable<*>
            }

            14 -> {
                val areas = value as `JsonObject$$ExternalSyntheticLambda0`
                areas.invoke(input) as List<*>
            }

            else -> {
                val lambda = value as `JsonObject$$ExternalSyntheticLambda0`
                lambda.invoke(input) as Observable<*>
            }
        }

    override fun onActivityResult(result: Any?) {
        when (classId) {
            7 -> {
                val mainActivity = value as ConsultingCenterActivity
                val activityResult = result as ActivityResult?
                when {
                    // A null result makes the left side null, which never equals RESULT_OK, so it
                    // logs instead. A null controller skips navigation silently.
                    activityResult?.resultCode == Activity.RESULT_OK ->
                        mainActivity.consultingDetailController?.navigateInMaps()

                    else -> Timber.d("activity result not ok")
                }
            }

            else -> {
                val splashActivity = value as SplashActivity
                val activityResult = result as ActivityResult?
                Timber.d("activity result from onboarding $activityResult")
                // The result is only logged, so onboarding restarts whatever the result code was.
                // The coroutine is bound to the activity's lifecycle and is cancelled with it.
                splashActivity.lifecycleScope
                    .launch {
                        splashActivity.startOnboardingFlow()
                    }
            }
        }
    }

    /**
     * The task's outcome is ignored. Passing false means a run already in progress is not
     * interrupted, and the Boolean that cancel returns is discarded.
     */
    override fun onComplete(task: Task<Any?>): Unit =
        // Cancel the scheduled future once the task has completed.
        (value as ScheduledFuture<*>).cancel(false).run { Unit }

    /**
     * True from the activity tells the toolbar that the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = value as DetailActivity
        return activity.onOptionsItemSelected(item)
    }
}
