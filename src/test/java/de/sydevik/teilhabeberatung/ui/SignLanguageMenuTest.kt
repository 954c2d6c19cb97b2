/*
 * Opens DetailActivity on the privacy web page and checks that the toolbar's sign-language item
 * starts the video player with that page's video URL. The toolbar is found by a breadth-first walk
 * from the window's decor view. The menu is polled until it is filled, the item is matched by its
 * string title, and started intents are drained until the video activity's intent appears.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import de.sydevik.teilhabeberatung.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Needs DetailActivity in the build and the app's Hilt component (YoutubeHelper injected). */
@RunWith(RobolectricTestRunner::class)
class SignLanguageMenuTest {
    @Test
    fun theSignLanguageMenuItemStartsThePlayerWithTheScreensVideoUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra("fragment_type", "LocalWebView").putExtra("link", "datenschutz")
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // This is the breadth-first queue of views still to visit. removeAt throws if the tree
        // holds no MaterialToolbar.
        val views = ArrayList<View>(listOf(activity.window.decorView))
        var toolbar: MaterialToolbar? = null
        while (toolbar == null) views.removeAt(0).let { if (it is MaterialToolbar) toolbar = it else if (it is ViewGroup) views += it.children }
        // The menu is inflated once the sign links are read (off the main thread).
        repeat(500) { if (toolbar!!.menu.size() == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // The loop above waits up to 500 × 10 ms, about 5 s. first throws if the item is still
        // missing after that.
        val item = toolbar!!.menu.children.first { it.title == activity.getString(R.string.toolbar_icon_sign_language) }

        // Runs the item's action as a tap would, without a view click.
        toolbar!!.menu.performIdentifierAction(item.itemId, 0)

        // Other activities may have been started first. The sequence ends at null, so first throws
        // if the player was never started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == EutbVideoActivity::class.java.name }
        assertEquals("https://video.example/teilhabeberatung/gebaerdensprache/datenschutz.mp4", started.getStringExtra("videoUrl"))
    }
}
