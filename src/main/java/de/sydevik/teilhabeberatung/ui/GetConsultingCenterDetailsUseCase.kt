/*
 * Builds a stream of detail records for one consulting center by watching the repository's center
 * for the given id and deriving its federal state, consulters and main focuses from each emitted
 * center. The three derived flows use flatMapLatest, so a newly emitted center cancels the lookups
 * still running for the previous one. Their results are merged into ConsultingCenterDetails.
 */
package de.sydevik.teilhabeberatung.ui

import de.sydevik.teilhabeberatung.dagger.AppSchedulers
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.util.asNullable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class GetConsultingCenterDetailsUseCase(
    private val consultingCenterRepository: ConsultingCenterRepository,
    private val appSchedulers: AppSchedulers
) {
    operator fun invoke(consultingCenterId: Int): Flow<ConsultingCenterDetails> {
        val nid = consultingCenterRepository.consultingCenter(consultingCenterId)

        val center = nid.asFlow().asNullable()
        // A null center or one without a state id yields null, which filterNotNull later drops, so
        // no details are emitted for it.
        val federalState = center.flatMapLatest {
            it?.address?.stateId?.toString()?.let { id ->
                consultingCenterRepository.federalState(id).asFlow().asNullable()
            } ?: flowOf(null)
        }
        val consulters = center.flatMapLatest { consultingCenter ->
            if (consultingCenter != null) flow {
                // Awaits a single repository result, so this emits once per center.
                emit(consultingCenterRepository.consulters(consultingCenter.nid).await())
            }
            else flowOf(emptyList())
        }
        val mainFocuses = center.flatMapLatest {
            it?.let { center ->
                val categoryIds = center.taxonomyCategoryIds.map { id -> id.toInt().toString() }
                consultingCenterRepository.focuses(categoryIds).asFlow()
            } ?: flowOf(emptyList())
        }
        val centerItem = center.filterNotNull()
        val federalStateItem = federalState.filterNotNull()
        // Emits only after all four flows have produced a value, then again on any change; flowOn
        // runs the upstream work on the io scheduler.
        return combine(
            centerItem,
            federalStateItem,
            consulters,
            mainFocuses
        ) { center, state, consulters, mainFocuses ->
            ConsultingCenterDetails(
                center = center,
                federalState = state,
                consulters = consulters,
                mainFocuses = mainFocuses
            )
        }.flowOn(appSchedulers.io.asCoroutineDispatcher())
    }
}
