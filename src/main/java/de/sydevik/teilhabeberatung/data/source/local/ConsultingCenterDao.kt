package de.sydevik.teilhabeberatung.data.source.local

import de.sydevik.teilhabeberatung.data.ConsultingCenter

import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleJust

interface ConsultingCenterDao {

    /**
     * A SingleJust emits the list it was created with to every subscriber.
     */
    fun getConsultingCenters(): SingleJust<List<ConsultingCenter>>

    fun getConsultingCentersBySearch(searchTerm: String): ObservableMap<*, List<ConsultingCenter>>

    fun getConsultingCentersForConsulting(
        topic: Int?,
        language: String
    ): ObservableMap<*, List<ConsultingCenter>>

    fun insertConsultingCenter(consultingCenter: ConsultingCenter): CompletableCreate

    /**
     * Returns directly on the calling thread, unlike the reactive lookups.
     */
    fun getNidById(nid: Int): ConsultingCenter

    fun getNidByIdObservable(nid: Int): ObservableMap<*, ConsultingCenter>

    /**
     * A Maybe built from a callable completes without a value when the callable returns null.
     */
    fun getNidByIdSingle(nid: Int): MaybeFromCallable<ConsultingCenter>

    fun getCentersForUpdate(): ArrayList<ConsultingCenter>

    fun deleteCentersNotContained(nids: ArrayList<Int>): Int
}
