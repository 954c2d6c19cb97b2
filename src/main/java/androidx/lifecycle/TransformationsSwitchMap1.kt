/*
 * Implements the switchMap step: for every source value the transform picks a LiveData, and the
 * mediator result is moved from the previously chosen LiveData to the new one.
 */
package androidx.lifecycle

import androidx.work.`JobListenableFuture$1`
import de.sydevik.teilhabeberatung.ui.fragments.`AppointmentRequestFragment$onViewCreated$1`
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class `Transformations$switchMap$1`(
    transform: `AppointmentRequestFragment$onViewCreated$1`,
    @JvmField val liveData: Ref.ObjectRef<LiveData<Any?>?>,
    @JvmField val result: MediatorLiveData<Any?>
) : Lambda<Unit>(1), (Any?) -> Unit {

    @JvmField
    val transform: (Any?) -> Any? = transform

    override fun invoke(`object`: Any?) {
        val newLiveData = transform
            .invoke(`object`) as LiveData<Any?>?
        if (liveData.element === newLiveData) {
            return
        }
        liveData.element?.let { result.removeSource(it) }
        liveData.element = newLiveData
        liveData.element?.let {
            // Each value from the newly chosen source is passed to a callback built around result.
            result.addSource(
                it,
                `Transformations$sam$androidx_lifecycle_Observer$0`(0, `JobListenableFuture$1`(11, result))
            )
        }
    }
}
