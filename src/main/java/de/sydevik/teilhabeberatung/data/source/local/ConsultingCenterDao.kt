/*
 * Data access contract for consulting centers. Queries return RxJava Single, Observable or Maybe,
 * and the insert returns a Completable, while the other methods return results directly and block
 * the caller.
 */
package de.sydevik.teilhabeberatung.data.source.local

import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.ConsultingCenterForUpdate

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface ConsultingCenterDao {

    fun getConsultingCenters(): Single<List<ConsultingCenter>>

    fun getConsultingCentersBySearch(searchTerm: String): Observable<List<ConsultingCenter>>

    fun getConsultingCentersForConsulting(
        topic: Int?,
        language: String?
    ): Observable<List<ConsultingCenter>>

    fun insertConsultingCenter(consultingCenter: ConsultingCenter): Completable

    fun getNidById(nid: Int): ConsultingCenter?

    fun getNidByIdObservable(nid: Int): Observable<ConsultingCenter>

    /**
     * Unlike the Observable variant, this emits at most once and may complete without a value.
     */
    fun getNidByIdSingle(nid: Int): Maybe<ConsultingCenter>

    fun getCentersForUpdate(): List<ConsultingCenterForUpdate>

    fun deleteCentersNotContained(nids: List<String>): Int
}
