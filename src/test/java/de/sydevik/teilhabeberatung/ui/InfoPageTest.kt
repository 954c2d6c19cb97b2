/*
 * Launches DetailActivity for a local web page and checks the WebView's URL, the title and the
 * opt-out switch. open builds the launch intent with the fragment type, link and title extras, and
 * each test closes the scenario through use. The link name maps to an asset under html/ with a
 * .html suffix, as both lastLoadedUrl checks show.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Needs DetailActivity, LocalWebViewFragment and the Hilt component in the build (runs on App). */
@RunWith(RobolectricTestRunner::class)
class InfoPageTest {

    /**
     * Returns an ActivityScenario, which is Closeable. Callers close it so the activity is torn
     * down between tests.
     */
    private fun open(link: String, title: String) = ActivityScenario.launch<DetailActivity>(
        Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra("fragment_type", "LocalWebView")
            .putExtra("link", link)
            .putExtra("fragment_title", title)
    )

    @Test
    fun anInfoPageLoadsItsLocalHtml() {
        open("impressum", "Impressum").use { scenario ->
            scenario.onActivity { activity ->
                val webView = activity.findViewById<WebView>(R.id.web_view)
                // lastLoadedUrl records the URL passed to loadUrl; the shadow WebView does not
                // render it, hence the separate asset check.
                assertEquals("file:///android_asset/html/impressum.html", shadowOf(webView).lastLoadedUrl)
                // Guards against a URL that matches but names a missing or empty asset.
                assertTrue(activity.assets.open("html/impressum.html").use { it.readBytes() }.isNotEmpty())
                assertEquals("Impressum", activity.title)
                // The opt-out switch belongs to the privacy page only.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.opt_out_view)!!.visibility)
            }
        }
    }

    @Test
    fun thePrivacyPageShowsTheOptOutSwitch() {
        open("datenschutz", "Datenschutz").use { scenario ->
            scenario.onActivity { activity ->
                val webView = activity.findViewById<WebView>(R.id.web_view)
                assertEquals("file:///android_asset/html/datenschutz.html", shadowOf(webView).lastLoadedUrl)
                // The same layout holds the switch on both pages; only the link decides whether it
                // is visible.
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.opt_out_view)!!.visibility)
            }
        }
    }
}
