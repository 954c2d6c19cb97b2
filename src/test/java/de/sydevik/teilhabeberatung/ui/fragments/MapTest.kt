package de.sydevik.teilhabeberatung.ui.fragments

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.BackendRule
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.ui.MainActivity
import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.playservices.PlayServicesStandIn

/** Jobs 2 and 3: the consulting tab's map puts a marker on each synced center; a marker's info window, or a center picked
 * from the search bar's results, opens the center's details; a result's Lorm icon its info sheet; the filter button the
 * filter screen; the sheet's appointment button the appointment form. A search row shows its place again after the "nothing found" row. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun mapShowsEachCenterAndAMarkerOrSearchResultOpensItsDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ShadowChoreographer.setPaused(true)
        PlayServicesStandIn.install()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        runBlocking { OnboardingPreferences(app).setMapEnabled(true) }
        app.consultingCenterRepository.updateAllCenters()
        idleUntil { !app.consultingCenterRepository.areCentersLoading.value }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val centers = runBlocking { app.consultingCenterRepository.allCenters.first() }
        val positions = centers.map { LatLng(it.coordinates!!.lat, it.coordinates!!.lon) }.toSet()
        idleUntil { PlayServicesStandIn.maps.lastOrNull()?.markers?.map { it.position }?.toSet() == positions }
        val map = PlayServicesStandIn.maps.last()
        assertEquals(positions, map.markers.map { it.position }.toSet())

        val munich = centers.first { it.title == "EUTB München" }
        val marker = map.markers.first { it.position == LatLng(munich.coordinates!!.lat, munich.coordinates!!.lon) }
        map.click(marker)
        map.clickInfoWindow(marker)
        val title = { activity.findViewById<TextView>(R.id.bsheet_title)?.text?.toString() }
        idleUntil { title() == "EUTB München" }
        assertEquals("EUTB München", title())

        // A center picked from the search bar's results opens its details the same way (the list's item click).
        activity.findViewById<EditText>(R.id.search_text)!!.apply { requestFocus(); setText("Erf") }
        val results = activity.findViewById<RecyclerView>(R.id.search_list)!!.adapter as SearchToolbarRecyclerAdapter
        val erfurt = { results.currentList.firstOrNull { it.name == "EUTB Erfurt" } }
        idleUntil { erfurt() != null }
        results.onItemClickListener!!(erfurt()!!)
        idleUntil { title() == "EUTB Erfurt" }
        assertEquals("EUTB Erfurt", title())

        // A result's Lorm icon opens the Lorm info sheet under its own title.
        results.onLormIconClickListener!!(erfurt()!!)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Beratung in Lormen", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bottom_sheet_title)!!.text.toString())

        // The filter button opens the filter screen with all its sections.
        activity.findViewById<View>(R.id.filter_button)!!.performClick()
        assertEquals(1234, shadowOf(activity).nextStartedActivity.getIntExtra(MapFragment.FILTER_ID_EXTRA, 0))

        // The sheet's appointment button reaches MainApp's navigation (the map tab hands it on): the form shows.
        activity.findViewById<View>(R.id.bsheet_button_appointment)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.root_meeting) != null }
        assertEquals("appointment", (activity.manager.cache as NavController).currentDestination?.route)
        assertNotNull(activity.findViewById<View>(R.id.root_meeting))
    }

    @Test
    fun aRowBoundAfterTheNothingFoundRowShowsItsPlace() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val adapter = SearchToolbarRecyclerAdapter()
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0) as SearchToolbarRecyclerAdapter.ViewHolder
        adapter.submitList(listOf(SearchResult(id = -1, type = 2)))
        adapter.onBindViewHolder(holder, 0)
        adapter.submitList(listOf(SearchResult(id = 7, type = 1, name = "EUTB Erfurt", place = "Erfurt", distance = 2.5)))
        idleUntil { adapter.currentList.first().id == 7 }
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.videoViewCloseButton.visibility)
        assertEquals("Erfurt · 2,5 km", (holder.binding.videoViewCloseButton as TextView).text.toString())
    }
}
