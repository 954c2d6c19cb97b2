/*
 * Builds the filter view model with a real database, user repository and get and update use cases,
 * and saves three filter choices. It then closes the database and builds everything again through
 * start to read the choices back. A second round resets the choices and reads the stored row
 * directly through the get use case, bypassing the view model. Each round gets its own database
 * object from start.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.dagger.DataModule
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.data.source.local.AppDb
import de.sydevik.teilhabeberatung.domain.GetCenterFilterSettingsUseCase
import de.sydevik.teilhabeberatung.domain.UpdateCenterFilterSettingsUseCase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4: the filter setting is stored in the user row, survives a restart and can be cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSettingsTest {
    /**
     * A getter, so each use asks the provider again.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val schedulers = AndroidAppSchedulers()
    private val moshi = DataModule.provideMoshi()

    /** What the app builds at each start: database, user row, filter view model. */
    private fun start(): Pair<AppDb, FilterViewModel> {
        val db = DataModule.provideAppDb(context, moshi)
        val users = UserRepository(db.userDao(), schedulers)
        // The user row is written asynchronously.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to 10 s for the user row. Any error of the lookup, such as no row yet, becomes
        // false, and subscribeOn(io) keeps the blocking query off the main thread. If the deadline
        // passes, the loop simply ends and start goes on without the row.
        while (!db.userDao().getUserByIdSingle().subscribeOn(Schedulers.io()).map { true }.onErrorReturnItem(false).blockingGet() &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        val get = GetCenterFilterSettingsUseCase(users, moshi)
        val update = UpdateCenterFilterSettingsUseCase(schedulers, moshi, users)
        // The view model receives saving and loading as lambdas. Saving wraps the update call in a
        // Completable through rxCompletable, and loading calls the get use case.
        val viewModel = FilterViewModel({ settings -> rxCompletable { update(settings) } }, { get() }, schedulers, SavedStateHandle())
        // Drains the main-thread work started by the construction, so the view model's state is
        // settled before the caller uses it.
        idle()
        return db to viewModel
    }

    /**
     * Thirty rounds of a 10 ms sleep and a main-looper drain give background work at least 300 ms
     * to post its results.
     */
    private fun idle() = repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun settingIsKeptAcrossRestartAndClearingRestoresDefaults() {
        val (db, viewModel) = start()
        viewModel.setSelectedDistanceFilterSetting(DistanceFilterSetting.KM_20)
        viewModel.setSelectedDgsFilterSetting(DgsFilterSetting.MOTHERTONGUE)
        viewModel.setSelectedVideoFilterSetting(true)
        // Waits until the apply completes, so the write is done before the database is closed.
        viewModel.applyCurrentFilterSettings().blockingAwait()
        db.close()

        // A second start on the same context plays the part of an app restart.
        val (db2, restarted) = start()
        assertEquals(DistanceFilterSetting.KM_20, restarted.distanceFilterSetting.value)
        assertEquals(listOf(DgsFilterSetting.MOTHERTONGUE), restarted.dgsFilterSetting.value)
        assertEquals(true, restarted.videoFilterSetting.value)
        // Lorm was never set, so this checks that its untouched value comes back as false.
        assertEquals(false, restarted.lormFilterSetting.value)

        // Clearing means choosing DISABLED, NONE and false explicitly, then applying as before.
        restarted.setSelectedDistanceFilterSetting(DistanceFilterSetting.DISABLED)
        restarted.setSelectedDgsFilterSetting(DgsFilterSetting.NONE)
        restarted.setSelectedVideoFilterSetting(false)
        restarted.applyCurrentFilterSettings().blockingAwait()
        // Reads through a new repository over db2 instead of the view model, so the check sees
        // what was stored, not the view model's in-memory state.
        val cleared = GetCenterFilterSettingsUseCase(UserRepository(db2.userDao(), schedulers), moshi)().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(DistanceFilterSetting.DISABLED, cleared.distanceFilterSetting)
        // A cleared DGS setting is stored as a one-element list holding NONE, not as an empty
        // list.
        assertEquals(listOf(DgsFilterSetting.NONE), cleared.dgsFilterSetting)
        assertEquals(false, cleared.filterVideosSetting)
        db2.close()
    }
}
