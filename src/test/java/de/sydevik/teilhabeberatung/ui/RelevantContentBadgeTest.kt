/*
 * Checks that the news tab's badge counts the content the stub server marks as changed since the
 * last check, and that the count drops once that page is read. The class copies the stub data into
 * a temp directory and serves it from there. This lets serverMarks rewrite relevant_content.json
 * between refreshes without touching the repository's files. badge waits until the app's
 * relevant-content list has the expected size, then starts a fresh main screen. It reads the count
 * from the first content description that matches the article pattern.
 */
package de.sydevik.teilhabeberatung.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.host.HostRunner
import de.sydevik.teilhabeberatung.semanticsNodes
import de.sydevik.teilhabeberatung.stubs.StubBackend
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 13: the news tab's badge counts the content the server changed after the last check. */
@RunWith(HostRunner::class)
class RelevantContentBadgeTest {
    companion object {
        /**
         * Copied once per class. Overwrite is on, so files already in the new temp dir are
         * replaced.
         */
        private val data = Files.createTempDirectory("stubs").toFile().also { File("stubs/data").copyRecursively(it, true) }
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() { backend = StubBackend(data).start(); System.setProperty(Backend.PROPERTY, backend.baseUrl) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app: App get() = ApplicationProvider.getApplicationContext()

    /**
     * Replaces the served file with a single news entry for the news page, changed at the given
     * timestamp.
     */
    private fun serverMarks(modifiedAt: String) = File(data, "relevant_content.json")
        .writeText("""[{"id": "news", "pages": ["axp/unique-key/aktuelles"], "modified_at": "$modifiedAt"}]""")

    /** The new articles the news tab's badge tells of, on a main screen started now. */
    private fun badge(expected: Int): Int {
        // Waits up to 200 × 20 ms, about 4 s, without failing. The count check then fails if the
        // list never reached the expected size.
        repeat(200) { if (app.axp.relevantContent.value?.size != expected) Thread.sleep(20) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val descriptions = semanticsNodes(activity, merging = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The pattern takes both singular and plural, so "1 neuer Artikel" gives 1. With no match
        // the badge counts as 0.
        return descriptions.firstNotNullOfOrNull { Regex("(\\d+) neuer? Artikel").find(it) }?.groupValues?.get(1)?.toInt() ?: 0
    }

    @Test
    fun contentChangedAfterTheLastCheckRaisesTheBadgeAndReadingItLowersIt() {
        // An earlier timestamp, not newer than the last check, leaves the badge at 0.
        serverMarks("2024-05-06T09:45:00+02:00")
        runBlocking { app.axp.refreshRelevantContent() }
        assertEquals(0, badge(0))

        // A later timestamp marks the news page as changed, so exactly one article is counted.
        serverMarks("2024-06-03T08:00:00+02:00")
        runBlocking { app.axp.refreshRelevantContent() }
        assertEquals(1, badge(1))

        // The news tab opens its page.
        runBlocking { app.axp.contentProvider.getLocal("axp/unique-key/aktuelles") }
        assertEquals(0, badge(0))
    }
}
