package de.sydevik.teilhabeberatung.ui.viewmodels

import androidx.lifecycle.ViewModel

import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.FederalState
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.ui.SearchItemUiModel
import de.sydevik.teilhabeberatung.ui.data.SearchType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.optionals.getOrNull

class SearchViewModel(
    val consultingCenterRepository: ConsultingCenterRepository,
    val userRepository: UserRepository,
    val appSchedulers: AndroidAppSchedulers
) : ViewModel() {

    /**
     * Has no default, so listItems emits nothing until a search type is pushed.
     */
    val searchType: BehaviorSubject<SearchType> = BehaviorSubject.create()

    /**
     * Empty means no center filter and is passed to the DAO as null.
     */
    val centerFilter: BehaviorSubject<Optional<Int>> = BehaviorSubject.createDefault(Optional.empty())
    val searchQuery: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val isCompleted: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)


    /**
     * switchMap drops the previous type's stream when the type changes. share() lets several
     * subscribers use one upstream subscription.
     */
    val listItems: Observable<List<SearchItemUiModel>> =
        searchType.switchMap<List<SearchItemUiModel>> {
            when (it!!) {
                // Each query change subscribes to a fresh DAO stream on the io scheduler. Results
                // for an older query are dropped.
                SearchType.FEDERAL_STATE -> searchQuery.switchMap { query ->
                    consultingCenterRepository.federalStateDao.getAllStates(query)
                        .toObservable()
                        .map { entities ->
                            mapToUiModel(entities)
                        }
                        .subscribeOn(appSchedulers.io)
                }

                // Re-queries whenever either the filter or the query changes. switchMap discards
                // the stream of the previous combination.
                SearchType.CONSULTING_CENTER -> Observable.combineLatest(centerFilter,searchQuery,
                    BiFunction { filterId: Optional<Int>, query: String ->
                    consultingCenterRepository.consultingDao.getConsultingCentersForConsulting(
                        filterId.getOrNull(), query)
                        .map { entities ->
                            mapToUiModel(entities)
                        }
                        .subscribeOn(appSchedulers.io)
                }).switchMap { it }
            }
        }.share()

    var completionDisposable: AtomicReference<Disposable>? = null

    /**
     * Stores the chosen item (SearchViewModelAction) on the io scheduler, then emits true on
     * isCompleted. A failed write is only logged.
     */
    fun completed(item: SearchItemUiModel) {
        completionDisposable = AtomicReference(
            Completable.fromAction(SearchViewModelAction(this, item))
                .subscribeOn(appSchedulers.io)
                .subscribe({ isCompleted.onNext(true) }, SearchViewModelExternalSyntheticLambda1(this, 0)::invoke)
        )
    }

    private fun mapToUiModel(states: List<FederalState>) = states.map { it.toSearchItemUiModel() }

    @JvmName("mapCentersToUiModel")
    private fun mapToUiModel(centers: List<ConsultingCenter>) = centers.map {
        SearchItemUiModel(it.nid.toString(), it.title.orEmpty(), searchType = SearchType.CONSULTING_CENTER)
    }

}

fun FederalState.toSearchItemUiModel() = SearchItemUiModel(tid, name, searchType = SearchType.FEDERAL_STATE)
