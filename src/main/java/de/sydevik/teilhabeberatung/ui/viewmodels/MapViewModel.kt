/*
 * Backs the map screen by exposing the stored consulting centers, the filter settings, the user's
 * last location and a typeahead search. The search merges matching local centers with German city
 * predictions from the Places API. Each new text set through onSearchTextChanged flows from
 * searchQuery into typeaheadResults, which drops the running search and builds a new one on the io
 * scheduler. That search reads the current location and the isMapActive flag only as snapshots.
 * The companion's filterConsultingCenters is shared by the search and by
 * filterConsultingCenterList, and loadDetails keeps at most one details collection running.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.distance
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.domain.GetCenterFilterSettingsUseCase
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase
import de.sydevik.teilhabeberatung.util.LocationService
import de.sydevik.teilhabeberatung.util.getDistanceBetween
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber
import java.util.ArrayList

class MapViewModel(
    private val consultingCenterRepository: ConsultingCenterRepository,
    private val getCenterFilterSettings: GetCenterFilterSettingsUseCase,
    private val userRepository: UserRepository,
    private val appSchedulers: AndroidAppSchedulers,
    private val getConsultingCenterDetails: GetConsultingCenterDetailsUseCase,
    private val placesClient: PlacesClient,
    locationService: LocationService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Flow that's true if centers are being loaded.
     */
    val areCentersLoading = consultingCenterRepository.areCentersLoading

    /**
     * The query search string.
     */
    val searchQuery = MutableLiveData("")

    /**
     * Internal loading indicator.
     */
    private val _isLoadingTypeaheads = MutableLiveData(false)

    /**
     * External loading indicator.
     */
    val isLoadingTypeaheads: LiveData<Boolean> = _isLoadingTypeaheads

    /**
     * Whether the search is active, kept in the saved state.
     */
    private val _searchActive = savedStateHandle.getLiveData("search_active", false)
    /**
     * Returns the saved-state LiveData itself, so a value written here is restored with the saved
     * state.
     */
    val searchActive: MutableLiveData<Boolean> get() = _searchActive

    /**
     * Flow of the typeahead search results, updated reactively on search query changes.
     */
    val typeaheadResults: Flowable<List<SearchResult>> = searchQuery.asFlow()
        .flatMapLatest { q -> getSearchResults(q, location) }
        .flowOn(appSchedulers.io.asCoroutineDispatcher())
        .asFlowable()

    /**
     * Whether the map is active; local results are then sorted by distance.
     */
    private val _isMapActive = MutableStateFlow(false)
    /**
     * Returns the backing MutableStateFlow itself; a search only reads its value when the local
     * results are built, so changing it does not re-sort results already shown.
     */
    val isMapActive: MutableStateFlow<Boolean> get() = _isMapActive

    /**
     * Location flow shared in the view model scope.
     */
    val location: StateFlow<Location?> = locationService.sharedLocationFlow.map { it?.lastLocation }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Dedicated result item if no results are found.
     */
    val noResultsItem = SearchResult(id = -1, type = 2)

    /**
     * Local centers and place predictions for the query, combined into one list.
     */
    private fun getSearchResults(query: String, locationSource: StateFlow<Location?>) = flow {
        // Takes only the first emission of the filter settings, so a search keeps the settings it
        // started with.
        val centerFilterSettings = getCenterFilterSettings.execute().first()
        // Each emission of the DAO's search result produces a new local list, using the location
        // and map flag values current at that moment.
        val localResults = consultingCenterRepository.consultingDao.getConsultingCentersBySearch(query).asFlow().map { centers ->
            getLocalSearchResults(centers, locationSource.value, _isMapActive.value, centerFilterSettings)
        }
        // Emits the predictions once per query; the request runs when the combined flow is
        // collected.
        val autocompleteResults = flow { emit(getAutocompletePredictionResults(query)) }
        // Emits nothing until both sides have emitted once; later DAO emissions are paired with
        // the same predictions list.
        val combined = combine(localResults, autocompleteResults) { localCenters, autocompleteResult ->
            combineResults(localCenters, autocompleteResult)
        }
        // Because typeaheadResults uses flatMapLatest, a newer query cancels this collection
        // together with its pending Places request.
        emitAll(combined)
    }

    /**
     * Fetch location autocompletions from the places api.
     */
    private suspend fun getAutocompletePredictionResults(query: String): List<SearchResult> {
        // An empty query sends no request and contributes no predictions, so only local centers
        // (or the no-results item) remain.
        if (query.isEmpty()) return emptyList()
        // The token is passed both to the request and to await, so cancelling the coroutine also
        // cancels the Places task.
        val cancellationTokenSource = CancellationTokenSource()
        val request = FindAutocompletePredictionsRequest.builder()
            .setCancellationToken(cancellationTokenSource.getToken())
            .setCountries("de")
            .setTypesFilter(listOf(PlaceTypes.CITIES))
            .setQuery(query)
            .build()
        // On any failure the error is logged and the search falls back to local centers only.
        return try {
            val predictions = placesClient.findAutocompletePredictions(request)
                .await(cancellationTokenSource).autocompletePredictions
            // Prediction items get type 0 and carry the placeId needed later by
            // getLatLngForPlaceSuggestion; passing null to the text getters returns plain text
            // without style spans.
            predictions.map {
                SearchResult(
                    type = 0,
                    name = it.getPrimaryText(null).toString(),
                    place = it.getSecondaryText(null).toString(),
                    placeId = it.placeId
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
            emptyList()
        }
    }

    /**
     * Filter and convert the local consulting centers to search result items.
     */
    private suspend fun getLocalSearchResults(
        allConsultingCenters: List<ConsultingCenter>,
        location: Location?,
        isMapActiveInit: Boolean,
        settings: CenterFilterSettings
    ): List<SearchResult> {
        // Without a location, the origin passed to the filter is null, and every result's distance
        // stays null.
        return filterConsultingCenters(
            allConsultingCenters,
            location?.let { LatLng(it.latitude, location.longitude) },
            settings
        ).map { center ->
            yield()
            // Only centers that have both a latitude and a longitude get a map position, address
            // place, distance and the dgs and lorm fields.
            with(center) {
                val lat = coordinates?.lat
                val lon = coordinates?.lon
                if (lat != null && lon != null) {
                    SearchResult(
                        id = nid,
                        type = 1,
                        name = title ?: "",
                        location = LatLng(lat, lon),
                        place = address.place ?: "",
                        distance = location?.let { getDistanceBetween(lat, lon, it.latitude, it.longitude) },
                        dgsKey = dgsKey,
                        lormAvailable = isLormConsultingPossible,
                        dgsDescription = dgsDescription,
                        lormDescription = lormDescription
                    )
                } else {
                    // A center lacking either coordinate still appears by id and name, with all
                    // other fields left at their defaults.
                    SearchResult(
                        id = nid,
                        type = 1,
                        name = title ?: "",
                    )
                }
            }
        }.let {
            // Sorting by a nullable distance places null distances first. For example, distances
            // null, 2.0 and 1.0 are ordered null, 1.0, 2.0. Equal distances are ordered by
            // lower-cased name.
            if (isMapActiveInit) it.sortedWith(
                compareBy<SearchResult> { r -> r.distance }
                    .thenBy { r -> r.name?.lowercase() }
            ) else it
        }
    }

    /**
     * Calls the places api to get the latlng for a suggestion result item place id.
     */
    suspend fun getLatLngForPlaceSuggestion(placeId: String): LatLng? {
        // Only the location field is requested.
        val fields = arrayListOf(Place.Field.LOCATION)
        val cancellationTokenSource = CancellationTokenSource()
        val request = FetchPlaceRequest
            .builder(placeId, fields)
            .setCancellationToken(cancellationTokenSource.getToken())
            .build()
        // Any failure, including an unknown place id, is logged and turned into null.
        val place = try {
            placesClient
                .fetchPlace(request)
                .await(cancellationTokenSource)
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
        // Null when the fetch failed or the place has no location.
        return place?.place?.location
    }

    /**
     * Combine the filtered data and the google places typeauto completion result to a single list.
     */
    private fun combineResults(
        localCenters: List<SearchResult>,
        autocompleteResult: List<SearchResult>
    ) = (localCenters + autocompleteResult).ifEmpty { listOf(noResultsItem) }

    /**
     * Sets the query of the typeahead search.
     */
    fun onSearchTextChanged(text: String) {
        // Setting this value makes typeaheadResults start a new search for the text.
        searchQuery.value = text
    }

    /**
     * The details of the center last asked for with [loadDetails]; null until they are loaded.
     */
    val consultingCenterDetails = MutableStateFlow<ConsultingCenterDetails?>(null)
    /**
     * Holds the collection started by the last loadDetails call so that a later call can stop it.
     */
    private var loadDetailsJob: Job? = null

    /**
     * Loads the details of a center into [consultingCenterDetails], replacing an earlier load.
     */
    fun loadDetails(id: Int) {
        // Cancelling first keeps a slower, older collection from overwriting the details of the
        // newly requested center.
        loadDetailsJob?.cancel()
        loadDetailsJob = viewModelScope.launch {
            // Keeps collecting, so later emissions for the same id keep updating the state flow
            // until the next call or until the scope ends.
            getConsultingCenterDetails(id).collect { consultingCenterDetails.value = it }
        }
    }

    /**
     * The center id stored for the user, if there is one.
     */
    fun userCenterId(user: User): Maybe<Int> = user.centerID?.let { Maybe.just(it) } ?: Maybe.empty()

    /**
     * Writes the given center id to the stored user through the user DAO.
     */
    fun filterOldDate(userCenterId: Int) =
        userRepository.userDao.updateCenter(centerID = userCenterId)

    /**
     * All stored centers; the map filters them itself.
     */
    fun consultingCentersForUser(): Flowable<List<ConsultingCenter>> =
        consultingCenterRepository.allCenters.asFlowable()

    /**
     * The given centers filtered with the given settings around the current location.
     */
    fun filterConsultingCenterList(settings: CenterFilterSettings, centers: List<ConsultingCenter>) =
        filterConsultingCenters(centers, location.value?.let { LatLng(it.latitude, it.longitude) }, settings)

    /**
     * Get the center filtering settings.
     */
    fun centerFilterSettings(): Flowable<CenterFilterSettings> {
        // Wrapping the call in flow defers execute() until the Flowable is subscribed, and the
        // settings are then produced on the computation scheduler.
        return flow { emitAll(getCenterFilterSettings.execute()) }
            .flowOn(appSchedulers.computation.asCoroutineDispatcher())
            .asFlowable()
    }

    /**
     * Placed in the companion so the filter and its dgs check can be used without an instance.
     */
    companion object {
        /**
         * Filters the consulting centers by distance, video, lorm and dgs settings.
         */
        fun filterConsultingCenters(
            allConsultingCenter: List<ConsultingCenter>,
            origin: LatLng?,
            centerFilterSettings: CenterFilterSettings,
        ): ArrayList<ConsultingCenter> {
            // The distance setting supplies the radius as its distance value unless it is
            // DISABLED.
            val distanceFilterSetting = centerFilterSettings.distanceFilterSetting
            val dgsFilterSetting = centerFilterSettings.dgsFilterSetting

            // The result is copied into a new ArrayList that the caller may modify.
            return allConsultingCenter.filter {
                // A center without coordinates yields false from the elvis branch and is always
                // excluded.
                it.coordinates?.let { coordinates ->
                    origin?.let { filterOriginLatLng ->
                        distanceFilterSetting == DistanceFilterSetting.DISABLED ||
                            getDistanceBetween(
                                filterOriginLatLng.latitude,
                                filterOriginLatLng.longitude,
                                coordinates.lat,
                                coordinates.lon
                            ) < distanceFilterSetting.distance
                    } ?: true && (!centerFilterSettings.filterVideosSetting || it.isVideoConsultingPossible)
                            && (!centerFilterSettings.filterLormsSetting || it.isLormConsultingPossible)
                            && lang(
                        when (it.dgsKey) {
                            "dgs-m" -> DgsFilterSetting.MOTHERTONGUE
                            "dgs-d" -> DgsFilterSetting.DOLMETSCH
                            "dgs-b1" -> DgsFilterSetting.ADVANCED
                            else -> null
                        }, dgsFilterSetting.first(), dgsFilterSetting
                    )
                } ?: false
            }.toCollection(ArrayList())
        }

        /**
         * Without a dgs filter every center matches; otherwise the center's setting must be selected.
         */
        fun <T> lang(d: T?, filterOption: T, dgsFilterSetting: List<T>): Boolean =
            if (filterOption != DgsFilterSetting.NONE && d != null) {
                dgsFilterSetting.contains(d)
            } else {
                filterOption == DgsFilterSetting.NONE
            }
    }
}
