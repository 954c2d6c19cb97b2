/*
 * Turns a center id into a live stream of details by deriving three flows from one nullable center
 * stream: the center, its federal state, and its consulters. A details object appears only after
 * all three have emitted, and all of this work runs on the io scheduler.
 */
package de.sydevik.teilhabeberatung.domain

import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.Consult
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.FederalState
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.onErrorResumeOptional
import de.sydevik.teilhabeberatung.util.asNullable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlow

@OptIn(ExperimentalCoroutinesApi::class)
class GetConsultingCenterDetailsUseCase(
    private val consultingCenterRepository: ConsultingCenterRepository,
    private val appSchedulers: AndroidAppSchedulers
) {

    operator fun invoke(id: Int): Flow<ConsultingCenterDetails> {
        // Emits null while no consulting center with this id is available
        val consultingCenterFlow =
            consultingCenterRepository.consultingDao.getNidByIdObservable(id)
                .onErrorResumeOptional()
                .asFlow()
                .asNullable()

        // combine re-emits whenever any source emits, pairing it with the latest value of the
        // others; filterNotNull keeps absent centers and states out of the lambda.
        return combine(
            consultingCenterFlow.filterNotNull(),
            consultingCenterFlow
                .flatMapLatest { center ->
                    center?.address?.stateId?.toString()?.let {
                        // The address's numeric state id is passed as a String to the by-name
                        // lookup; a center lacking an address or state id maps to null, which is
                        // dropped, so no details are emitted.
                        consultingCenterRepository.getFederalStateByNameFlowable(it)
                            .onErrorReturn { return@onErrorReturn null }
                            .asFlow()
                    } ?: flowOf(null)
                }.filterNotNull(),
            consultingCenterFlow
                .flatMapLatest { center ->
                    if (center == null) {
                        // With no center there is no consulter source, so combine keeps waiting
                        // until a center arrives.
                        emptyFlow()
                    } else {
                        // Looked up by the center's nid rather than the requested id;
                        // flatMapLatest cancels the previous lookup when the center changes.
                        consultingCenterRepository.getConsultersByConsultingCenterNid(center.nid)
                            .onErrorReturn { return@onErrorReturn null }
                            .asFlow()
                    }
                }
        ) { center: ConsultingCenter, state: FederalState, consulters: List<Consult> ->
            ConsultingCenterDetails(
                consultingCenter = center,
                federalState = state,
                consulters = consulters
            )
        }
            .flowOn(appSchedulers.io.asCoroutineDispatcher())
    }
}
