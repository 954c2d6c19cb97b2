/*
 * Holds the reactive state of a search screen over federal states or consulting centers and saves
 * the picked item into the stored user. Pushing a value into searchType drives listItems, while
 * completed() runs a SearchViewModelAction on the io scheduler and then signals isCompleted.
 */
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
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

class SearchViewModel(
    val consultingCenterRepository: ConsultingCenterRepository,
    val userRepository: UserRepository,
    val appSchedulers: AndroidAppSchedulers
) : ViewModel() {

    /**
     * Created with no initial value, so listItems emits nothing until the first type is pushed.
     */
    val searchType: BehaviorSubject<SearchType> = BehaviorSubject.create()

    val centerFilter: BehaviorSubject<Optional<Int>> = BehaviorSubject.createDefault(Optional.empty())
    val searchQuery: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val isCompleted: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)


    /**
     * switchMap drops the previous type's list stream whenever a new type arrives, and share()
     * lets all subscribers use one upstream subscription.
     */
    val listItems: Observable<List<SearchItemUiModel>> =
        searchType.switchMap<List<SearchItemUiModel>> {
            SearchViewModelExternalSyntheticLambda1(this, 1)(it) as Observable<List<SearchItemUiModel>>
        }.share()

    /**
     * Holds the latest write's subscription; each completed() call replaces it.
     */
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

    /**
     * Turns numeric node ids into string ids, which SearchViewModelAction parses back; a null
     * title becomes an empty one.
     */
    internal fun mapToUiModel(centers: List<ConsultingCenter>) = centers.map {
        SearchItemUiModel(it.nid.toString(), it.title.orEmpty(), searchType = SearchType.CONSULTING_CENTER)
    }

}

fun FederalState.toSearchItemUiModel() = SearchItemUiModel(tid, name, searchType = SearchType.FEDERAL_STATE)
