/*
 * Tests video playback against a StubBackend whose base URL is set as Backend.PROPERTY before each
 * test. Players are tracked in VideoState.playerInstances, which every test reads by its last
 * entry, so teardown releases and clears them all. The teaser test checks that no player exists
 * until the click action runs. The screen tests launch EutbVideoActivity with a videoUrl extra and
 * follow its lifecycle.
 */
package com.zenvatix.axp.ui.video

import de.sydevik.teilhabeberatung.views
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import com.zenvatix.axp.AxpTeaser
import androidx.compose.ui.Modifier
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.stubs.StubBackend
import de.sydevik.teilhabeberatung.ui.EutbVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTeaserTest {
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        backend = StubBackend().start()
        System.setProperty(Backend.PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        // Players are released before the list is cleared, so none is left unreleased and the next
        // test's last() sees only its own player.
        VideoState.playerInstances.forEach { it.player.release() }
        VideoState.playerInstances.clear()
        // Clearing the property keeps later test classes from inheriting this backend's URL.
        System.clearProperty(Backend.PROPERTY)
        backend.stop()
    }

    /**
     * Any?.toString() gives "null" when no media item is set, so a missing item fails the
     * comparison instead of throwing.
     */
    private fun preparedUri() = VideoState.playerInstances.last().player.currentMediaItem?.localConfiguration?.uri.toString()

    /**
     * Walks the view tree from the decor view, parents first, and first() throws when no view of
     * type T exists.
     */
    private inline fun <reified T> find(activity: ComponentActivity): T = views(activity.window.decorView).filterIsInstance<T>().first()

    @Test
    fun aVideoTeaserStartsThePlayerWithTheTeasersUrlOnTap() {
        val teaser = AxpTeaser(style = "VIDEO", text = null, actions = emptyList(), url = "https://video.example/teilhabeberatung/budget.mp4")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertEquals("teaser.video", VideoSectionElementMappings(teaser))
        activity.setContent { VideoKt.lambda_1(Modifier, teaser, null) }
        shadowOf(Looper.getMainLooper()).idle()
        // Composing the teaser alone creates no player; one appears only after the tap below.
        assertTrue(VideoState.playerInstances.isEmpty())

        val owner = find<ViewRootForTest>(activity).semanticsOwner
        // Uses merged nodes; the first node with an OnClick action is taken as the teaser, and its
        // action is invoked as a tap would.
        owner.getAllSemanticsNodes(mergingEnabled = true).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("${backend.baseUrl}/teilhabeberatung/budget.mp4", preparedUri())
        assertTrue(find<PlayerView>(activity).player === VideoState.playerInstances.last().player)
    }

    @Test
    fun theVideoScreenPlaysItsUrlAtOnceWithControls() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("videoUrl", "https://video.example/teilhabeberatung/onboarding_news.mp4")
        val activity = Robolectric.buildActivity(EutbVideoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("${backend.baseUrl}/teilhabeberatung/onboarding_news.mp4", preparedUri())
        val view = find<PlayerView>(activity)
        // Unlike the teaser, the screen's PlayerView must show controls.
        assertTrue(view.useController && view.player === VideoState.playerInstances.last().player)
    }

    @Test
    fun closingTheVideoScreenReleasesItsPlayer() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("videoUrl", "https://video.example/teilhabeberatung/onboarding_news.mp4")
        val controller = Robolectric.buildActivity(EutbVideoActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The player is captured before destroy, so the assertion checks this very object whatever
        // happens to the list.
        val player = VideoState.playerInstances.last().player

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isReleased)
    }
}
