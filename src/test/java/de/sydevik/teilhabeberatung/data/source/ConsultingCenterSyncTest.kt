/*
 * Runs ConsultingCenterRepository.updateAllCenters against a StubBackend serving a per-test copy
 * of stubs/data, with database, Moshi, HTTP client and service built by DataModule. Because the
 * copy lives in a temporary folder, editServerCenters can rewrite centers.json between syncs.
 * sync() starts an update and polls areCentersLoading while running main-looper work. Results are
 * read back through the DAOs on Schedulers.io() with blocking calls.
 */
package de.sydevik.teilhabeberatung.data.source

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.dagger.DataModule
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.source.local.AppDb
import de.sydevik.teilhabeberatung.stubs.StubBackend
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

/** Job 1: ConsultingCenterRepository.updateAllCenters against the stand-in backend of stubs/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsultingCenterSyncTest {
    /**
     * Each test gets a fresh folder, deleted afterwards, so edits to the served copy never reach
     * the next test.
     */
    @get:Rule val tmp = TemporaryFolder()

    private lateinit var data: File
    private lateinit var backend: StubBackend
    private lateinit var db: AppDb
    private lateinit var repository: ConsultingCenterRepository
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        data = tmp.newFolder("data")
        // The path is relative, so the tests must run with the project directory as the working
        // directory.
        File("stubs/data").copyRecursively(data)
        backend = StubBackend(data).start()
        // The property is set before the providers below are called, so the service they build can
        // pick up this backend's URL.
        System.setProperty(Backend.PROPERTY, backend.baseUrl)
        val moshi = DataModule.provideMoshi()
        db = DataModule.provideAppDb(context, moshi)
        val service = DataModule.provideTeilhabeberatungService(DataModule.provideOkHttpClient(), moshi)
        // The version test writes through DataModule.provideSharedPreferences(context) and expects
        // the repository to read the same store through this lambda.
        repository = ConsultingCenterRepository(db, db.consultingCenterDao(), db.federalStateDao(), moshi, service,
            AndroidAppSchedulers(), { DataModule.provideSharedPreferences(context) })
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
        System.clearProperty(Backend.PROPERTY)
    }

    private fun sync() {
        repository.updateAllCenters()
        // Waits at most 20 s, and each round runs main-looper work and sleeps 20 ms; if loading is
        // still true at the deadline, the assertion fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (repository.areCentersLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("sync finished", false, repository.areCentersLoading.value)
    }

    private fun centers(): Map<Int, ConsultingCenter> =
        db.consultingCenterDao().getConsultingCenters().subscribeOn(Schedulers.io()).blockingGet().associateBy { it.nid }

    private fun editServerCenters(edit: (String) -> String) {
        val file = File(data, "centers.json")
        file.writeText(edit(file.readText()))
    }

    @Test
    fun syncFillsDatabaseWithServerCenters() {
        sync()
        val centers = centers()
        assertEquals(setOf(101, 102, 201, 301), centers.keys)
        val munich = centers.getValue(201)
        assertEquals("EUTB München", munich.title)
        assertEquals(ConsultingCenter.GeoCoordinates(48.1351, 11.571), munich.geoCoordinates)
        assertEquals(2, munich.address.stateId)
        assertEquals("80331", munich.address.postalCode)
        assertEquals(listOf(9), munich.taxonomyCategoryIds)
        assertEquals(true, munich.isVideoConsultingPossible)
        assertEquals(listOf("Bayern", "Berlin", "Thüringen"),
            db.federalStateDao().getAllStates().subscribeOn(Schedulers.io()).blockingFirst().map { it.name })
    }

    @Test
    fun changedCenterIsRefetchedByChangeListAndAllByNewFullSyncVersion() {
        sync()
        // The title changes and the change date moves later, so on the next sync only center 201
        // counts as changed.
        editServerCenters {
            it.replace("EUTB München", "EUTB München-Mitte")
                .replace("2024-02-20T14:30:00+0100", "2024-06-01T09:00:00+0200")
        }
        sync()
        // Only the center whose change date is after the stored one is asked for.
        assertEquals(listOf(201), backend.lastRequestedNids)
        assertEquals("EUTB München-Mitte", centers().getValue(201).title)

        // A stored full-sync version other than the current one asks for every center.
        DataModule.provideSharedPreferences(context).edit().putInt("last_full_sync_version", 184).commit()
        sync()
        // The list is sorted because the order of the full request is not asserted.
        assertEquals(listOf(101, 102, 201, 301), backend.lastRequestedNids.sorted())
        assertEquals(185, DataModule.provideSharedPreferences(context).getInt("last_full_sync_version", 0))
    }

    @Test
    fun errorAnswerLeavesDatabaseAsItWas() {
        sync()
        val before = centers()
        // These edits would change the Erfurt center if a sync applied them, so an unchanged map
        // shows the error answer was dropped.
        editServerCenters { it.replace("EUTB Erfurt", "EUTB Erfurt-Nord").replace("2024-05-06T09:45:00+0200", "2024-07-01T09:45:00+0200") }
        backend.failWithStatus = 500
        sync()
        assertEquals(before, centers())
        assertEquals(3, db.federalStateDao().getAllStates().subscribeOn(Schedulers.io()).blockingFirst().size)
    }
}
