/*
 * Shows consulting centers as clustered markers on a Google map, with a typeahead search bar that
 * also takes speech input, a filter chip bar and a bottom sheet for details. Centers arrive from
 * consultingCentersForUser into unfilteredCenterList. Every filter-settings value then goes
 * through fillMap, which refilters that list, rebuilds centersAddedToMap and the cluster manager,
 * and frames the camera either on all centers or around the user's nearest center
 * (zoomingLocation). searchActive switches the back callback, the search subscriptions and the
 * search appearance. googleMap is null until initMapFragment's awaitMap resolves and again after
 * onDestroyView, so map calls use safe calls or return early.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TooltipCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ktx.awaitMap
import com.zenvatix.axp.AxpContentElement
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.databinding.ConsultingCenterContentBinding
import de.sydevik.teilhabeberatung.databinding.FragmentMapBinding
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController
import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter
import de.sydevik.teilhabeberatung.ui.map.FilterActivity
import de.sydevik.teilhabeberatung.ui.map.FilterViewModel
import de.sydevik.teilhabeberatung.ui.viewmodels.MapViewModel
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.ConsultingClusterItem
import de.sydevik.teilhabeberatung.util.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(0) {

    /**
     * Set only inside initMapFragment once awaitMap resolves, and cleared in onDestroyView; it
     * stays null while the map is disabled by the onboarding preference.
     */
    var googleMap: GoogleMap? = null
    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences
    /**
     * Mirrors the centers currently handed to the cluster manager; fillMap rebuilds it from
     * scratch, and zoomingLocation reads it to find the nearest center.
     */
    val centersAddedToMap: MutableList<ConsultingCenter> = mutableListOf()
    var clusterManager: ClusterManager<ConsultingClusterItem>? = null
    val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * Last list emitted by consultingCentersForUser; every refilter starts from this full list
     * rather than from centersAddedToMap, so loosening a filter can bring centers back.
     */
    var unfilteredCenterList: List<ConsultingCenter> = emptyList()

    var interactionListener: SearchToolbarRecyclerAdapter.InteractionListener? = null

    /** Gets the content elements the map hands on to its host. */
    private var onElement: (AxpContentElement) -> Unit = {}

    /** The host's listener for the details sheet's actions and its callback for elements. */
    fun configureListener(listener: SearchToolbarRecyclerAdapter.InteractionListener, onElement: (AxpContentElement) -> Unit) {
        interactionListener = listener
        this.onElement = onElement
    }

    val viewModel: MapViewModel by viewModels(factoryProducer = DefaultViewModelFactoryLambda(this, lazyOf(this)))

    private val filterViewModel: FilterViewModel by viewModels(factoryProducer = DefaultViewModelFactoryLambda(this, lazyOf(this)))

    /**
     * Remembers that the disabled snackbar was shown, so the "enabled" snackbar appears once when
     * providers return: providers off sets it true, on shows the snackbar and resets it, on again
     * shows nothing.
     */
    private var locationDisabled = false

    /**
     * The marker last rendered for selectedMarkerId, kept so the renderer can shrink it back to
     * the small icon when another item becomes selected.
     */
    var selectedMarker: Marker? = null
    /**
     * nid of the selected center; null and -1 both mean no selection. While it is set, fillMap
     * makes no camera move, and the renderer draws that item with the large icon.
     */
    var selectedMarkerId: Int? = null
    lateinit var filterActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var consultingDetailController: ConsultingDetailController

    @Inject
    lateinit var consultingDetailControllerFactory: ConsultingDetailController.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Rx subscriptions tied to the view; onDestroyView calls clear rather than dispose, so the
     * same container stays usable when the view is created again.
     */
    private val disposable = CompositeDisposable()

    /**
     * Registered in onStart for PROVIDERS_CHANGED_ACTION and unregistered in onStop, so toggling
     * GPS or network location rechecks only while the fragment is started.
     */
    private val providerChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            locationEnableCheck()
        }
    }

    @SuppressLint("MissingPermission")
    val appointmentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    val messageScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the launcher exists before callFilterActivity can run. A
        // result refilters only when it is RESULT_OK, carries data and reports
        // EXTRA_HAS_FILTER_CHANGED as true; anything else is ignored.
        filterActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (Activity.RESULT_OK == result.resultCode) {
                    val r = result.data
                    if (r != null) {
                        val hasFilterChanged = r.getBooleanExtra(FilterActivity.EXTRA_HAS_FILTER_CHANGED, false)
                        if (hasFilterChanged) {
                            // A null configuration skips refiltering. The center list is passed as
                            // a copy made by toList, so later replacement of unfilteredCenterList
                            // does not touch it.
                            filterViewModel.convertFilterSettingsIntoConfiguration()?.let {
                                viewModel.filterConsultingCenterList(it, unfilteredCenterList.toList())
                            }
                        }
                    }
                }
            }
    }

    /**
     * Runs the reload on the Rx io scheduler used as a coroutine dispatcher; the reload itself
     * switches back to the main thread for every map change.
     */
    suspend fun initCenterDataAsync() {
        withContext(Schedulers.io().asCoroutineDispatcher()) {
            reloadMapWithCurrentFilterSettings()
        }
    }

    /**
     * Loads the stored filter settings into the filter view model, waits for the first settings
     * value and fills the map with it. On any failure it logs and empties the markers, so no stale
     * centers remain visible.
     */
    private suspend fun reloadMapWithCurrentFilterSettings() {
        try {
            filterViewModel.loadFilterSettings()
            // awaitFirst suspends until the first emission and throws if the stream ends without
            // one; the catch below handles that the same as any other error.
            val settings = viewModel.centerFilterSettings().awaitFirst()
            withContext(AndroidSchedulers.mainThread().asCoroutineDispatcher()) {
                fillMap(unfilteredCenterList, settings)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            withContext(AndroidSchedulers.mainThread().asCoroutineDispatcher()) {
                centersAddedToMap.clear()
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
        }
    }

    // Runs the action each time the center sync reports that loading has finished.
    fun doOnCenterSyncFinished(fragmentBinding: FragmentMapBinding, action: suspend () -> Unit) {
        // Every false emission runs the action again, so each completed sync reloads the map; the
        // collection ends with the view lifecycle scope.
        viewModel.areCentersLoading
            .onEach { isLoading ->
                if (!isLoading) {
                    action()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Filters the given centers with the last known location and the settings, then rebuilds
     * markers. Camera: with no known location and no selection it frames all centers unless a
     * saved position exists; otherwise, with no selection, an added fragment and location
     * permission, it calls zoomingLocation. Example: 3 centers, no location, no selection,
     * savedPosition null gives one animation to the bounds of those 3.
     */
    fun fillMap(centers: List<ConsultingCenter>, settings: CenterFilterSettings) {
        val boundsBuilder = LatLngBounds.Builder()
        val filteredCenters = MapViewModel.filterConsultingCenters(centers, getLastKnownLocation(), settings)
        centersAddedToMap.clear()
        clusterManager?.clearItems()
        var hasCenters = false
        for (center in filteredCenters) {
            // Every center that passes the filter must carry coordinates; the non-null assertion
            // throws otherwise.
            val coordinates = center.coordinates!!
            val position = LatLng(coordinates.lat, coordinates.lon)
            val title = center.title ?: getString(R.string.consulting_center_marker_default_title)
            // Keyed by nid, the same id that selectedMarkerId and the renderer compare against.
            val clusterItem = ConsultingClusterItem(center.nid, coordinates.lat, coordinates.lon, title)
            centersAddedToMap.add(center)
            clusterManager?.addItem(clusterItem)
            boundsBuilder.include(position)
            hasCenters = true
        }
        // One cluster pass after the whole batch of clear and add calls redraws the markers once
        // instead of per item.
        clusterManager?.cluster()
        Timber.d("Consulting centers added to the map")
        if (hasCenters && getLastKnownLocation() == null) {
            val markerId = selectedMarkerId
            if (markerId == null || markerId == -1) {
                val bounds = boundsBuilder.build()
                // The padding is set on the map itself, and the bounds update below uses 0, so
                // markers keep a map_padding margin from the edges.
                val mapPadding = resources.getDimensionPixelSize(R.dimen.map_padding)
                googleMap?.setPadding(mapPadding, mapPadding, mapPadding, mapPadding)
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0)
                // savedPosition is the camera stored in onStop; when it exists, the map keeps it
                // instead of jumping to show all centers.
                if (MapFragmentKt.savedPosition == null) {
                    googleMap?.animateCamera(cameraUpdate)
                }
            }
        }
        val markerId = selectedMarkerId
        // && binds tighter than ||, so this returns when a real selection exists (not null, not
        // -1), when the fragment is not added, or when no location permission is granted.
        if (markerId != null && markerId != -1 || !isAdded || !checkLocationPermission()) {
            return
        }
        zoomingLocation()
    }

    /**
     * Drops the map reference, marks the map inactive in the view model and clears the Rx
     * subscriptions; flows launched in viewLifecycleOwner.lifecycleScope end on their own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        googleMap = null
        viewModel.isMapActive.update { false }
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (onboardingPreferences.isMapEnabled()) {
            initMapFragment()
        } else {
            // With the map disabled, fillMap still runs after each sync, so centersAddedToMap
            // follows the filters while the null cluster manager means no markers are drawn.
            binding.mapDisabledInfo.visibility = View.VISIBLE
            binding.fabMyLocation.visibility = View.GONE
            centersAddedToMap.clear()
            clusterManager?.clearItems()
            doOnCenterSyncFinished(binding) { initCenterDataAsync() }
        }

        // Each new settings value goes first to MapFragmentFilterSettingsLambda, then refills the
        // map from the full list on the main thread.
        viewModel.centerFilterSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.d("Filter settings stream completed") },
                onNext = { settings ->
                    MapFragmentFilterSettingsLambda(this)(settings)
                    fillMap(unfilteredCenterList, settings)
                }
            )
            .addTo(disposable)
        // Initial load through the io dispatcher; the reload near the end of this method runs the
        // same path directly on the lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            initCenterDataAsync()
        }
        // The filter button opens the filter screen with all sections; chips with options open it at
        // their own position, the others apply their filter in place.
        binding.filterButton.setOnClickListener(MapFragmentClickListener(2, this))
        // The chip's filter label ordinal is the position handed to the filter screen.
        binding.filterChipBar.onChipSelectionChanged = { chip, _ -> if (chip.hasOptions) callFilterActivity(chip.filterLabel.ordinal) }
        binding.fabMyLocation.setOnClickListener { zoomingLocation() }
        // The location button is only shown while the bottom sheet is hidden and no search is active.
        combine(
            getBottomSheetBehavior().stateUpdates().map { it == BottomSheetBehavior.STATE_HIDDEN },
            viewModel.searchActive.asFlow()
        ) { bottomSheetHidden, searchActive -> bottomSheetHidden && searchActive != true }
            .onEach(MapFragmentFabVisibility(this)::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val adapter = SearchToolbarRecyclerAdapter()
        // The mic button is disabled while typeaheads load; a null value counts as not loading.
        viewModel.isLoadingTypeaheads.observe(viewLifecycleOwner) { isLoading ->
            binding.searchBarMap.videoViewError.isEnabled = isLoading != true
        }
        // The recognizer result comes back through onActivityResult under SPEECH_REQUEST_CODE,
        // with free-form speech requested as the language model.
        binding.searchBarMap.videoViewError.setOnClickListener {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            startActivityForResult(speechIntent, SPEECH_REQUEST_CODE)
        }
        val micButton = binding.searchBarMap.videoViewError
        (micButton as ImageButton).setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_mic))
        micButton.contentDescription = getString(R.string.description_speech_icon)
        // Tooltips copy the buttons' content descriptions, so this must run after the mic
        // description is set above.
        updateButtonTooltips()
        // Starts disabled and is enabled only while searchActive is true, so back leaves search
        // mode before it can leave the screen.
        val backToMapCallback = BackToMapCallback(this, adapter)
        // A nested container for search-scoped subscriptions: it is cleared whenever search ends,
        // while the parent disposable clears it with everything else in onDestroyView.
        val searchDisposable = CompositeDisposable()
        disposable.add(searchDisposable)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchActive.asFlow().collect { searchActive ->
                backToMapCallback.isEnabled = searchActive == true
                if (searchActive != true) {
                    searchDisposable.clear()
                }
            }
        }
        val searchTextView = getSearchTextView()
        searchTextView.accessibilityDelegate = SearchTextAccessibilityDelegate(this, searchTextView)
        // view3 is cast to RecyclerView; a divider goes between the vertical result rows.
        val consultingList = binding.consultingListSearch.view3 as RecyclerView
        consultingList.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        )
        // Picking a result records the center's nid as the selected marker, leaves search mode and
        // opens the result (a center's details) through the search-result handler.
        adapter.onItemClickListener = { center ->
            selectedMarkerId = center.id
            updateForSearchAppearance(false)
            MapFragmentBottomSheetLambda(this, 2)(center)
        }
        // DGS and LORM icon taps go to the same sheet handler with selectors 3 and 4; showDgsInfo
        // below uses selector 3 as well.
        adapter.onDgsIconClickListener = MapFragmentBottomSheetLambda(this, 3)
        adapter.onLormIconClickListener = MapFragmentBottomSheetLambda(this, 4)
        consultingList.adapter = adapter
        // Every typeahead result list fills the search list and its count text.
        disposable.add(
            viewModel.typeaheadResults
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it) }, onNext = { showSearchResults(it, adapter) })
        )
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToMapCallback)
        searchTextView.onFocusChangeListener = MapFragmentFocusChangeListener(0, this)
        binding.searchBarMap.videoViewCloseButton.setOnClickListener {
            if (backToMapCallback.isEnabled) {
                backToMapCallback.handleOnBackPressed()
            } else {
                getSearchTextView().requestFocus()
            }
        }
        // Each edit forwards the full text to the view model; a null Editable becomes an empty
        // string.
        searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onSearchTextChanged(s?.toString().orEmpty())
            }
        })

        // After each layout of the header, the peek height follows its height, so the collapsed
        // sheet shows exactly the header.
        getConsultingCenterBinding().bsheetHeader.addOnLayoutChangeListener { header, _, _, _, _, _, _, _, _ ->
            getBottomSheetBehavior().peekHeight = header.height
        }
        getConsultingCenterBinding().bsheetHeader.setOnClickListener(MapFragmentClickListener(5, this))
        val bottomSheetNavigationIcon = getConsultingCenterBinding().bottomSheetNavigationIcon
        val arrowUp = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_keyboard_arrow_up_36dp)
        val arrowDown = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_keyboard_arrow_down_36dp)
        val bottomSheetBehavior = getBottomSheetBehavior()
        // The sheet starts hidden; the collector below shows the down arrow only while expanded
        // and the up arrow in every other state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.stateUpdates()
            .onEach { state ->
                bottomSheetNavigationIcon.setImageDrawable(
                    if (state == BottomSheetBehavior.STATE_EXPANDED) arrowDown else arrowUp
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Created only after the bindings exist, because the controller works on the sheet's
        // content binding.
        consultingDetailController = consultingDetailControllerFactory.create(getConsultingCenterBinding())
        // The details a marker or search result asked for open in the bottom sheet.
        viewModel.consultingCenterDetails.filterNotNull()
            .onEach(MapFragmentBottomSheetLambda(this, 0))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only stores the list; the map refreshes on the next fillMap call, for example after a
        // settings change or a finished sync.
        disposable.add(
            viewModel.consultingCentersForUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { centers -> unfilteredCenterList = centers }
                )
        )
        binding.dataPrivacyButton.setOnClickListener(MapFragmentClickListener(0, this))
        // The preference is written asynchronously, while the info panel, the location button and
        // the map switch over at once.
        binding.buttonActivateMap.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { onboardingPreferences.setMapEnabled(true) }
            binding.mapDisabledInfo.visibility = View.GONE
            binding.fabMyLocation.visibility = View.VISIBLE
            initMapFragment()
        }
        // Runs on the lifecycle scope's main dispatcher; fillMap still switches explicitly to the
        // Rx main-thread dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            reloadMapWithCurrentFilterSettings()
        }
    }

    /**
     * Copies each search-bar button's content description into its tooltip; texts changed later
     * are not copied until this runs again.
     */
    private fun updateButtonTooltips() {
        TooltipCompat.setTooltipText(
            binding.searchBarMap.videoViewError,
            binding.searchBarMap.videoViewError.contentDescription
        )
        TooltipCompat.setTooltipText(
            binding.searchBarMap.videoViewCloseButton,
            binding.searchBarMap.videoViewCloseButton.contentDescription
        )
    }

    /**
     * requireContext throws when the fragment is detached, and requireNotNull throws if no
     * AccessibilityManager is returned.
     */
    val isTouchExplorationEnabled: Boolean
        get() {
            val am = requireNotNull(
                ContextCompat.getSystemService(requireContext(), AccessibilityManager::class.java)
            )
            return am.isTouchExplorationEnabled
        }

    /**
     * Only the speech request code is handled. On RESULT_OK the first recognition result fills the
     * field, or an empty string when there is none, and the cursor moves to the end; other result
     * codes change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SPEECH_REQUEST_CODE -> {
                val result =
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        getSearchTextView().setText(result?.get(0) ?: "")
                        getSearchTextView().requestFocus()
                        getSearchTextView().setSelection(getSearchTextView().text.length)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun zoomingLocation() {
        val map = googleMap ?: return
        if (getLastKnownLocation() == null) {
            return
        }
        val centerList = centersAddedToMap
        if (centerList.isEmpty()) {
            return
        }
        map.isMyLocationEnabled = true
        // The Ref.ObjectRef holds the collecting job so activate and deactivate share it.
        val zoomingState = ZoomingLocationState(Ref.ObjectRef(), this)
        // The blue-dot layer takes its positions from the view model rather than the platform
        // provider: each location goes to the map's listener while the view is at least STARTED.
        map.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener) {
                zoomingState.locationSourceJob.element = viewModel.location
                    .filterNotNull()
                    .map { listener.onLocationChanged(it) }
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            // Cancels and forgets the job, so a later activate starts a fresh collection.
            override fun deactivate() {
                zoomingState.locationSourceJob.element?.cancel()
                zoomingState.locationSourceJob.element = null
            }
        })
        Timber.d("My location enabled: ${map.isMyLocationEnabled}")
        // Nearest center to the user's position.
        val firstConsultingCenterLocation = centerList.sortedWith(
            compareBy { center ->
                SphericalUtil.computeDistanceBetween(
                    getLastKnownLocation()!!,
                    LatLng(center.coordinates!!.lat, center.coordinates!!.lon)
                )
            }
        )[0]
        val coordinates = firstConsultingCenterLocation.coordinates!!
        val distance =
            SphericalUtil.computeDistanceBetween(
                getLastKnownLocation()!!,
                LatLng(coordinates.lat, coordinates.lon)
            )
        // Corners lie at the nearest-center distance along headings 225 and 45. Example: 2 km
        // gives corners 2 km to the southwest and northeast, each about 1.41 km south and west, or
        // north and east, of the user.
        val southWest =
            SphericalUtil.computeOffset(
                getLastKnownLocation()!!,
                distance,
                225.0
            )
        val northEast =
            SphericalUtil.computeOffset(
                getLastKnownLocation()!!,
                distance,
                45.0
            )
        val bounds = LatLngBounds.builder()
            .include(southWest)
            .include(northEast)
            .build()
        val padding = 0
        val view = binding.map.rootView
        // Both values are passed as the width and height in pixels of the area the bounds must
        // fit, which is 70% of the root view. Example: a 1080 x 2160 root gives 756 x 1512.
        val horizontalPadding: Double = view.width - view.width * 0.3
        val verticalPadding: Double = view.height - view.height * 0.3
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                horizontalPadding.toInt(),
                verticalPadding.toInt(),
                padding
            )
        )
    }

    /**
     * The position travels as FILTER_ID_EXTRA with custom enter and exit animations; the result is
     * handled by the launcher set up in onCreate.
     */
    fun callFilterActivity(position: Int) {
        val intent = Intent(requireContext(), FilterActivity::class.java)
        intent.putExtra(FILTER_ID_EXTRA, position)
        val filterOptions =
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_in,
                R.anim.activity_out
            )
        filterActivityLauncher.launch(intent, filterOptions)
    }

    /**
     * Either the fine or the coarse location permission counts as granted.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_ID -> {
                // An empty result array, as from a cancelled request, is ignored; only the first
                // grant result is checked.
                if (grantResults.isEmpty()) return

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationEnableCheck()
                }
            }
        }
    }

    /**
     * Returns when detached. Location counts as enabled when either the GPS or the network
     * provider is on. The flag is updated even when no view exists to show a snackbar.
     */
    private fun locationEnableCheck() {
        val context = context ?: return
        val lm = requireNotNull(
            ContextCompat.getSystemService(context, LocationManager::class.java)
        )
        val locationEnabled =
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        Timber.i("Location Enabled $locationEnabled --- $locationDisabled")
        if (locationEnabled && locationDisabled) {
            val messageString = resources.getString(R.string.msg_location_enable)
            getView()?.let { view ->
                val snackBar =
                    Snackbar.make(
                        view,
                        messageString,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                snackBar.view.announceForAccessibility(messageString)
                val snackBarView = snackBar.view
                val textView =
                    snackBarView.findViewById<TextView>(R.id.snackbar_text)
                textView?.setTextColor(Color.parseColor("#ffffff"))
                snackBar.show()
            }
            locationDisabled = false
        } else if (!locationEnabled) {
            // The disabled snackbar stays until dismissed and offers an action that opens the
            // system location settings.
            val messageString = resources.getString(R.string.error_msg_location_disabled)
            val actionString = resources.getString(R.string.activate)
            getView()?.let { view ->
                val snackbar =
                    Snackbar.make(view, messageString, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(actionString) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                val snackbarView = snackbar.view
                snackbarView.announceForAccessibility(messageString)
                val textView =
                    snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView?.setTextColor(Color.parseColor("#ffffff"))
                snackbar.show()
            }
            locationDisabled = true
        }
    }

    /**
     * Saves the camera into the shared savedPosition, which fillMap consults, or null when there
     * is no map; the receiver registered in onStart is unregistered here.
     */
    override fun onStop() {
        super.onStop()
        MapFragmentKt.savedPosition = googleMap?.cameraPosition
        this.context?.unregisterReceiver(providerChangeReceiver)
    }

    /**
     * Each call replaces the map container with a new SupportMapFragment and waits for its map on
     * the view lifecycle scope, so setup is cancelled if the view goes away first.
     */
    fun initMapFragment() {
        val mapFragment = SupportMapFragment()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.map, mapFragment).commit()
        viewLifecycleOwner.lifecycleScope.launch {
            val map = mapFragment.awaitMap()
            googleMap = map
            // Settings, cluster manager with renderer and listeners, camera, centers (MapFragmentMapSetup)
            MapFragmentMapSetup(this@MapFragment, map)()
        }
    }

    /**
     * Does nothing while the map is disabled. Showing scales to 1 and makes the button visible at
     * the start; hiding scales to 0 around the center, staggered 50 ms per index, and ends
     * INVISIBLE, so the layout space stays reserved.
     */
    fun setFabsVisible(show: Boolean) {
        if (!onboardingPreferences.isMapEnabled()) {
            return
        }
        val fabs = listOf(binding.fabMyLocation)
        val animDuration = 200L
        val animStagger = 50L

        if (show) {
            fabs.forEach { fab ->
                fab.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(animDuration)
                    .withStartAction { fab.visibility = View.VISIBLE }
            }
        } else {
            fabs.forEachIndexed { index, fab ->
                fab.pivotX = fab.width.toFloat() / 2f
                fab.pivotY = fab.height.toFloat() / 2f
                fab.animate()
                    .scaleX(0f).scaleY(0f)
                    .setStartDelay(index * animStagger)
                    .setDuration(animDuration)
                    .withEndAction { fab.visibility = View.INVISIBLE }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun updateForSearchAppearance(searchVisible: Boolean) {
        // Only leaving search writes searchActive, which disables the back callback through its
        // collector; entering search leaves the flag as it is.
        if (!searchVisible) {
            viewModel.searchActive.value = false
        }

        setFabsVisible(!searchVisible)
        // During search the map and its descendants are hidden from accessibility services so they
        // only reach the result list.
        binding.map.setImportantForAccessibility(
            if (searchVisible) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        )
        TransitionManager.beginDelayedTransition(binding.consultingListSearch.root as LinearLayout)
        binding.consultingListSearch.root.visibility =
            if (searchVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

        (binding.searchBarMap.videoView as MaterialCardView).run {
            strokeWidth = if (searchVisible) {
                resources.getDimensionPixelSize(R.dimen.search_bar_stroke_width)
            } else {
                0
            }
            // Stroke color is colorOnSurface with alpha 0x80, about half opacity.
            strokeColor = ColorUtils.setAlphaComponent(
                MaterialColors.getColor(
                    this,
                    R.attr.colorOnSurface
                ),
                0x80
            )
            cardElevation = if (searchVisible) {
                0f
            } else {
                resources.getDimension(R.dimen.search_bar_elevation)
            }
        }
        // Every change of search appearance hides the bottom sheet.
        getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
        updateSearchBarIcon(searchVisible)
    }

    /**
     * During search the button shows a back arrow described as "back to map"; otherwise it shows
     * the search icon and its description.
     */
    private fun updateSearchBarIcon(searchVisible: Boolean) {
        val backIcon =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_baseline_arrow_back_24
            )
        val searchIcon =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search)
        (binding.searchBarMap.videoViewCloseButton as ImageButton).run {
            setImageDrawable(
                if (searchVisible) {
                    backIcon
                } else {
                    searchIcon
                }
            )
            contentDescription = getString(
                if (searchVisible) {
                    R.string.back_to_map_view
                } else {
                    R.string.description_search_icon
                }
            )
        }
    }

    /**
     * BottomSheetBehavior.from throws if the sheet root's layout params carry no
     * BottomSheetBehavior.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return BottomSheetBehavior.from(binding.bottomSheetMap.root)
    }

    /**
     * sectionHeaderTitleTv is cast to the sheet's content binding.
     */
    fun getConsultingCenterBinding(): ConsultingCenterContentBinding {
        return binding.bottomSheetMap.sectionHeaderTitleTv as ConsultingCenterContentBinding
    }

    /**
     * Registers the provider receiver to match onStop's unregistration.
     */
    override fun onStart() {
        super.onStart()
        context?.run {
            registerReceiver(
                providerChangeReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }

        // With touch exploration on, the search field takes focus so the screen reader starts
        // there; otherwise the search icon is reset.
        if (isTouchExplorationEnabled) {
            getSearchTextView().requestFocus()
        } else {
            updateSearchBarIcon(false)
        }

        // The provider check runs only with location permission; without it, no location snackbar
        // appears on start.
        if (checkLocationPermission()) {
            locationEnableCheck()
        }
    }

    /**
     * Shows the DGS info sheet for a key and its description.
     */
    fun showDgsInfo(dgsKey: String?, dgsDescr: String?) =
        MapFragmentBottomSheetLambda(this, 3)(SearchResult(type = 0, dgsKey = dgsKey, dgsDescription = dgsDescr))

    /**
     * videoYoutubeView is cast to the EditText that holds the search query.
     */
    fun getSearchTextView(): EditText = binding.searchBarMap.videoYoutubeView as EditText

    /**
     * Shows [list] in the search list. The count text names the query, or omits it while the
     * query is empty; a list holding only noResultsItem counts 0.
     */
    private fun showSearchResults(list: List<SearchResult>, adapter: SearchToolbarRecyclerAdapter) {
        val query = getSearchTextView().text.toString()
        // Example: 5 results give 5, a list holding only noResultsItem gives 0, and an empty list
        // gives 0.
        val count = if (list.isNotEmpty() && list.first() != viewModel.noResultsItem) list.size else 0
        binding.consultingListSearch.optOutSwitch.text = if (query.isEmpty()) {
            getString(R.string.search_results_description_empty_search, count)
        } else {
            getString(R.string.search_results_description, count, query)
        }
        adapter.submitList(list)
    }

    /**
     * Reads the view model's current location on each call and is null until one has arrived;
     * zoomingLocation asserts non-null only after its own null check.
     */
    fun getLastKnownLocation(): LatLng? {
        return viewModel.location.value?.let {
            LatLng(it.latitude, it.longitude)
        }
    }

    /**
     * Marker icons follow selectedMarkerId, and the marker drawn for the selected item is stored
     * in selectedMarker.
     */
    inner class CustomClusterRenderer(
        map: GoogleMap,
        manager: ClusterManager<ConsultingClusterItem>
    ) :
        DefaultClusterRenderer<ConsultingClusterItem>(
            requireContext(), map, manager
        ) {

        /**
         * No selection draws the small icon, as does an item that is not selected. The selected
         * item first resets the previous selectedMarker to small, logging at debug level if that
         * fails, and is then drawn with the large icon.
         */
        override fun onBeforeClusterItemRendered(
            item: ConsultingClusterItem,
            markerOptions: MarkerOptions
        ) {
            if (selectedMarkerId == null) {
                markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_consulting_map_marker_small
                    )
                )
            } else if (item.id != selectedMarkerId) {
                markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_consulting_map_marker_small
                    )
                )
            } else {
                // Reset the previously selected marker to the small icon
                try {
                    selectedMarker?.let {
                        it.setIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_consulting_map_marker_small
                            )
                        )
                    }
                } catch (t: Throwable) {
                    Timber.d(t.message)
                }
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_consulting_map_marker))
            }
        }

        /**
         * Every cluster marker gets the same title and an icon from getDescriptorForCluster.
         */
        override fun onBeforeClusterRendered(
            cluster: Cluster<ConsultingClusterItem>,
            markerOptions: MarkerOptions
        ) {
            markerOptions.title(getString(R.string.marker_title)).icon(
                getDescriptorForCluster(
                    cluster
                )
            )
        }

        /**
         * Stores the marker of the selected item so the next selection can shrink it.
         */
        override fun onClusterItemRendered(clusterItem: ConsultingClusterItem, marker: Marker) {
            if (selectedMarkerId != null && selectedMarkerId == clusterItem.id) {
                selectedMarker = marker
            }
        }
    }

    companion object {
        /**
         * Request codes for onRequestPermissionsResult and the speech result; FILTER_ID_EXTRA
         * carries the filter position to FilterActivity.
         */
        const val LOCATION_PERMISSION_REQUEST_ID = 101
        const val SPEECH_REQUEST_CODE = 100
        const val FILTER_ID_EXTRA = "extra_filter_id"
    }
}
