package coil.request

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.ConcurrencyHelpers.Handler28Impl
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.`FlowLiveDataConversions$asFlow$1$$ExternalSyntheticLambda0`
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.internal.functions.Functions.EmptyRunnable
import kotlinx.coroutines.Job
import okhttp3.MultipartBody

/**
 * Lifecycle observer whose behaviour depends on [classId]:
 * 0 cancels a [Job] when the lifecycle is destroyed,
 * 1 schedules a delayed task on the first resume and then stops observing,
 * 2 follows the view lifecycle owner of the fragment held by a [MultipartBody.Builder].
 */
class BaseRequestDelegate private constructor(
    val classId: Int,
    val job: Any,
    val lifecycle: Any
) : DefaultLifecycleObserver {

    constructor(job: EmojiCompatInitializer, lifecycle: Lifecycle) : this(1, job, lifecycle)

    constructor(lifecycle: Lifecycle, job: Job) : this(0, job, lifecycle)

    /**
     * The lambda built here is the observer added in onCreate and removed in onDestroy; removal
     * only works because both use this same stored instance.
     */
    constructor(job: MultipartBody.Builder) : this(
        2,
        job,
        `FlowLiveDataConversions$asFlow$1$$ExternalSyntheticLambda0`(job, 2)
    )

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(owner: LifecycleOwner) {
        when (classId) {
            0, 1 -> super.onCreate(owner)
            else -> ((job as MultipartBody.Builder).boundary as Fragment).viewLifecycleOwnerLiveData
                .observeForever(lifecycle as Observer<LifecycleOwner?>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy(owner: LifecycleOwner) {
        when (classId) {
            // Cancelling here ties the job to the lifecycle, so its work does not outlive the
            // owner.
            0 -> (job as Job).cancel()
            1 -> {}
            else -> ((job as MultipartBody.Builder).boundary as Fragment).viewLifecycleOwnerLiveData
                .removeObserver(lifecycle as Observer<LifecycleOwner?>)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (classId) {
            1 -> {
                // Post the delayed task once on the main looper, then stop observing
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    // From API 28 an asynchronous handler is used, so the posted message is not
                    // held behind synchronization barriers on the main thread.
                    Handler28Impl.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The observer is removed right after posting, so later resumes never post again.
                mainHandler.postDelayed(EmptyRunnable(1), 500L)
                (lifecycle as Lifecycle).removeObserver(this)
            }
            else -> super.onResume(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

}
