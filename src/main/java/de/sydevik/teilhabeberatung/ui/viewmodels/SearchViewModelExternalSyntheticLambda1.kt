/*
 * A function object whose kind selects one of three search steps for a SearchViewModel. Kind 0
 * logs a throwable and clears the completion disposable. Kind 1 turns a search type into an
 * observable stream of search items. Any other kind loads the federal states that match a query
 * string, and kind 1 reuses that step through a new instance.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import de.sydevik.teilhabeberatung.ui.data.SearchType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import timber.log.Timber

class SearchViewModelExternalSyntheticLambda1(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                Timber.e(p1 as Throwable)
                viewModel.completionDisposable = null
                Unit
            }
            1 -> {
                val searchQuery: Observable<String> = viewModel.searchQuery
                when (p1 as SearchType) {
                    SearchType.FEDERAL_STATE -> {
                        // switchMap drops the previous query's state results whenever a new query
                        // string arrives, so only the latest query's list is emitted.
                        val statesForQuery = SearchViewModelExternalSyntheticLambda1(viewModel, 2)
                        searchQuery.switchMap { query: String -> statesForQuery(query) as Observable<Any> }
                    }
                    SearchType.CONSULTING_CENTER -> {
                        // Each change in the center filter or the query builds a fresh DAO
                        // observable, and switchMap follows only the newest one; an empty Optional
                        // passes null as the filter.
                        Observable.combineLatest(
                            viewModel.centerFilter,
                            searchQuery,
                            BiFunction { filter: Optional<Int>, query: String ->
                                viewModel.consultingCenterRepository.consultingDao.getConsultingCentersForConsulting(filter.getOrNull(), query)
                                    .map { centers -> viewModel.mapToUiModel(centers) }
                                    .subscribeOn(viewModel.appSchedulers.io)
                            }
                        ).switchMap { centers -> centers }
                    }
                }
            }
            else -> {
                val query = p1 as String
                viewModel.consultingCenterRepository.federalStateDao.getAllStates(query)
                    .toObservable()
                    .map { states -> states.map { it.toSearchItemUiModel() } }
                    .subscribeOn(viewModel.appSchedulers.io)
            }
        }
    }
}
