/*
 * Starts a StubBackend over a copy of the stub data, points the backend property at it, and loads
 * every center into a new database through the repository. The tests then check the map view
 * model's typeahead and its two filter paths. setUp blocks until loading ends or 20 s pass.
 * tearDown closes the database, stops the backend and clears the property, so later tests never
 * see a stopped server's address. Places come from the local fixed list, and the device location
 * comes from Robolectric's simulated GPS.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.dagger.DataModule
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.data.source.local.AppDb
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.domain.GetCenterFilterSettingsUseCase
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase
import de.sydevik.teilhabeberatung.places.LocalPlacesClient
import de.sydevik.teilhabeberatung.stubs.StubBackend
import de.sydevik.teilhabeberatung.util.LocationService
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.playservices.PlayServicesStandIn

/** Jobs 3 and 4: the map's typeahead (centers through the DAO's search, places) and the center filter, also by the
 * distance from the device's location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSearchAndFilterTest {
    /**
     * JUnit deletes this folder after each test, so each test starts from an untouched copy of the
     * data.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var backend: StubBackend
    private lateinit var db: AppDb
    private lateinit var repository: ConsultingCenterRepository
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        val data = tmp.newFolder("data")
        // Serves a copy, so the stubs/data folder, resolved against the JVM's working directory,
        // stays as it is whatever happens to the files during a test.
        File("stubs/data").copyRecursively(data)
        backend = StubBackend(data).start()
        // Set after start, so baseUrl carries the address the running backend has, and set before
        // the service below is built.
        System.setProperty(Backend.PROPERTY, backend.baseUrl)
        val moshi = DataModule.provideMoshi()
        db = DataModule.provideAppDb(context, moshi)
        val service = DataModule.provideTeilhabeberatungService(DataModule.provideOkHttpClient(), moshi)
        repository = ConsultingCenterRepository(db, db.consultingCenterDao(), db.federalStateDao(), moshi, service,
            AndroidAppSchedulers(), { DataModule.provideSharedPreferences(context) })
        // Loading runs in the background. The loop drains the main looper while areCentersLoading
        // is true, with a 20 s cap after which the tests run on whatever has arrived.
        repository.updateAllCenters()
        val deadline = System.currentTimeMillis() + 20_000
        while (repository.areCentersLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @After
    fun tearDown() { db.close(); backend.stop(); System.clearProperty(Backend.PROPERTY) }

    /**
     * Built new for each test, so neither typeahead nor location state carries over between tests.
     */
    private fun mapViewModel(): MapViewModel {
        val schedulers = AndroidAppSchedulers()
        val users = UserRepository(db.userDao(), schedulers)
        return MapViewModel(repository, GetCenterFilterSettingsUseCase(users, DataModule.provideMoshi()), users, schedulers,
            GetConsultingCenterDetailsUseCase(repository, schedulers), LocalPlacesClient.create(), LocationService(context),
            SavedStateHandle())
    }

    @Test
    fun typedQueryListsMatchingCentersAndPlaces() {
        val viewModel = mapViewModel()
        var results = emptyList<SearchResult>()
        // Subscribes before typing so results from the typed text reach this variable; each
        // emission replaces the whole list.
        val subscription = viewModel.typeaheadResults.subscribe { results = it }
        viewModel.onSearchTextChanged("München")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until at least one type-0 result is present, for at most 10 s.
        while (results.none { it.type == 0 } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Disposed before asserting, so the subscription does not outlive the test.
        subscription.dispose()
        // Type 1 and type 0 are checked separately and by name, and each must match exactly one
        // entry.
        assertEquals(listOf("EUTB München"), results.filter { it.type == 1 }.map { it.name })
        assertEquals(listOf("München"), results.filter { it.type == 0 }.map { it.name })
    }

    @Test
    fun filterHidesCentersThatDoNotMatchAndClearingShowsAll() {
        // Reads every stored center off the main thread for the companion's filter function, which
        // needs no view model.
        val centers = db.consultingCenterDao().getConsultingCenters().subscribeOn(Schedulers.io()).blockingGet()
        val video = CenterFilterSettings(DistanceFilterSetting.DISABLED, listOf(DgsFilterSetting.NONE), filterVideosSetting = true)
        // Passes no location, paired here with the DISABLED distance setting.
        val shown = MapViewModel.filterConsultingCenters(centers, null, video)
        // Comparing nid lists also checks order: centers.filter keeps the stored order, so the
        // filter must keep it too.
        assertEquals(centers.filter { it.isVideoConsultingPossible }.map { it.nid }, shown.map { it.nid })
        // filterVideosSetting stays at its default, and with nothing else selected every center
        // must remain.
        val all = CenterFilterSettings(DistanceFilterSetting.DISABLED, listOf(DgsFilterSetting.NONE))
        assertEquals(centers.map { it.nid }, MapViewModel.filterConsultingCenters(centers, null, all).map { it.nid })
    }

    @Test
    fun distanceFilterKeepsTheCentersWithinTheDistanceOfTheDevicesLocation() {
        PlayServicesStandIn.installLocation(context, shadowOf(context as Application)::setComponentNameAndServiceForBindServiceForIntent)
        shadowOf(context.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.98; longitude = 11.03 })
        val viewModel = mapViewModel()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most 10 s for the view model to take up a location before filtering.
        while (viewModel.location.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val centers = db.consultingCenterDao().getConsultingCenters().subscribeOn(Schedulers.io()).blockingGet()
        val near = CenterFilterSettings(DistanceFilterSetting.KM_5, listOf(DgsFilterSetting.NONE))
        // Unlike the companion call above, no location is passed here; the check only runs after
        // the view model's location was awaited.
        assertEquals(listOf("EUTB Erfurt"), viewModel.filterConsultingCenterList(near, centers).map { it.title })
    }
}
