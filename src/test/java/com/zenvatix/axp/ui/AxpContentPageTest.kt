/*
 * End-to-end Robolectric test of the content page UI. A local HttpServer serves canned JSON by
 * path, and an AxpFragment inside a FragmentActivity shows the pages through an Axp built from a
 * remote source and an on-device cache. The test drives the screen through its Compose semantics
 * tree. setUp registers the text, teaser and list compositions before showPage builds any
 * fragment. waitFor polls by advancing the main looper, sleeping and drawing. The single test
 * walks through rendering, following a teaser link, a remote search, a failing search with retry,
 * lists with an in-page search, and a reload from the cache with the server stopped.
 */
package com.zenvatix.axp.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.RemoteAxpDataSource
import com.zenvatix.axp.RemoteAxpDataSourceSearch
import com.zenvatix.axp.sqldelight.AndroidDriverFactory
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import de.sydevik.teilhabeberatung.semanticsNodes
import de.sydevik.teilhabeberatung.views
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A content page served on 127.0.0.1, shown by AxpFragment with the compositions App registers. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AxpContentPageTest {
    /**
     * Keys are request paths as the server sees them, without the query. The /search entry answers
     * every search query with the same single TEXT element.
     */
    private val pages = mapOf(
        "/axp_consulting" to """{"type": "CONTENT", "title": "Beratung",
            "items": [{"type": "TITLE", "text": "Wir beraten Sie"}, {"type": "TEXT", "text": "Kostenlos und unabhängig"},
              {"type": "TEASER", "title": "Aktuelles aus der Beratung", "url": "axp/unique-key/aktuelles"},
              {"type": "TEASER", "title": "Leistungen im Überblick", "url": "axp/leistungen"}]}""",
        "/axp/unique-key/aktuelles" to """{"type": "CONTENT", "title": "Aktuelles",
            "search": {"type": "SEARCH", "placeholder": "Inhalte durchsuchen", "url": "/search?q=%1"},
            "items": [{"type": "TITLE", "text": "Neuigkeiten"}]}""",
        "/search" to """[{"type": "TEXT", "text": "Termin vereinbaren"}]""",
        "/axp/leistungen" to """{"type": "CONTENT", "title": "Leistungen",
            "search": {"type": "SEARCH", "placeholder": "Seite durchsuchen"},
            "items": [{"type": "LIST", "style": "ORDERED", "items": [{"type": "TEASER", "title": "Listeneintrag A"}, {"type": "TEASER", "title": "Listeneintrag B"}]},
              {"type": "LIST", "items": []}, {"type": "TEXT", "text": "Persönliches Budget"}]}""",
    )
    private var server: HttpServer? = null
    private lateinit var cache: AxpDatabaseCache
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        startServer()
        // One cache instance serves every showPage call in the test, which lets the last step load
        // the page without the server.
        cache = AxpDatabaseCache(AndroidDriverFactory(ApplicationProvider.getApplicationContext(), 1))
        // These registrations on AxpUI cover the element types the pages use: text and headline,
        // teaser, and list.
        AxpUI.apply {
            registerComposition("text.default", ComposableSingletonsTextKt.lambda_1)
            registerComposition("text.headline", ComposableSingletonsTextKt.lambda_4)
            registerElementMappings(textElementMappings)
            registerComposition("teaser.default", ComposableSingletonsTeasersKt.lambda_12)
            registerElementMappings(teaserElementMappings)
            registerComposition("list", ComposableSingletonsListsKt.lambda_1)
            registerElementMappings(listElementMappings)
        }
    }

    @After
    fun tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server?.stop(0)
    }

    private fun startServer() {
        // Port 0 lets the system pick a free port, so showPage reads the port back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                // A search for "Ausfall" fails.
                val body = pages[exchange.requestURI.path]?.takeUnless { "Ausfall" in exchange.requestURI.query.orEmpty() }?.toByteArray()
                // A length of -1 tells HttpServer that no body follows, which is how the 404 goes
                // out empty.
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
                exchange.close()
            }
            start()
        }
    }

    private fun showPage(route: String) {
        val base = "http://127.0.0.1:${server!!.address.port}/"
        val client = HttpClient(Android)
        // AxpConfig gets null, empty or no-op values everywhere, so only fetching, caching and
        // rendering take part.
        val config = AxpConfig({ null }, { null }, { null }, null, { false }, emptyList<String>(), { }, { _, _ -> }, { it }, null)
        val axp = Axp(RemoteAxpDataSource(client, base, RemoteAxpDataSourceSearch(client, base)), cache, config)
        // Each call builds a fresh activity, so a second showPage starts from the given route
        // instead of from the previous page.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so waitFor can start looking for its
        // content at once.
        activity.supportFragmentManager.commitNow {
            add(android.R.id.content, AxpFragment().apply {
                this.axp = axp
                arguments = bundleOf("axpUri" to route)
            })
        }
    }

    private fun nodes(): List<SemanticsNode> = semanticsNodes(activity)

    /**
     * A label joins a node's texts and content descriptions with spaces. A node matches
     * waitForText only if this joined label equals the text exactly.
     */
    private fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** Lets the page load (real time for the server, looper time for the UI) until [found] holds. */
    private fun <T> waitFor(what: String, found: () -> T?): T {
        // There are up to 100 rounds of 100 ms looper time plus 20 ms of real sleep. The server
        // therefore gets about two seconds of real time before the AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // Draws the screen, as a frame would, so the semantics show the content laid out anew.
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            // Any non-null result ends the wait at once. Boolean checks elsewhere use takeIf so
            // that false reads as null and polling goes on.
            found()?.let { return it }
        }
        throw AssertionError("\"$what\" not shown; shown: ${nodes().map(::label).filter { it.isNotBlank() }}")
    }

    private fun waitForText(text: String) = waitFor(text) { nodes().firstOrNull { label(it) == text } }

    private fun tap(text: String) {
        var node: SemanticsNode? = waitForText(text)
        // Text nodes usually carry no click action, so the walk climbs to the nearest ancestor
        // that has OnClick. If no ancestor has one, the !! fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun search(placeholder: String, text: String) {
        tap(placeholder)
        // The search field is a classic EditText, so it is found in the view tree rather than in
        // semantics. The first one found is used.
        waitFor("search field") { views(activity.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText(text)
    }

    /**
     * One test for the jobs: Compose under Robolectric recomposes only in the first test a
     * JVM runs (its UI dispatcher keeps that test's main looper and Choreographer).
     */
    @Test
    fun pageRendersOpensTeaserLinkSearchesListsAndComesFromTheCacheWithTheServerStopped() {
        // A page from the server shows its headline, text and teaser.
        showPage("axp://axp_consulting")
        // Waiting for both texts checks the headline and the body text of the start page.
        waitForText("Wir beraten Sie")
        waitForText("Kostenlos und unabhängig")

        // The teaser's link opens its page, which offers the search (the start page shows no
        // top bar actions).
        tap("Aktuelles aus der Beratung")
        // Neuigkeiten is the only item of the linked page, so it proves that the navigation
        // happened.
        waitForText("Neuigkeiten")

        // A search lists the matching elements instead of the page's.
        search("Inhalte durchsuchen", "Termin")
        waitForText("Termin vereinbaren")
        // none checks every node, so this fails if the page's headline is still anywhere in the
        // tree.
        assertTrue(nodes().none { label(it) == "Neuigkeiten" })

        // A failed search shows the error; its retry brings the page back.
        views(activity.window.decorView).filterIsInstance<EditText>().first().setText("Ausfall")
        // Ausfall makes the server answer 404, and the page is expected to show Fehler for it.
        waitForText("Fehler")
        // The retry is taken as the first node with the button role. It is pressed with real touch
        // events at its centre instead of through the semantics action.
        val retry = nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same time and point make one tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, it, retry.x, retry.y, 0))
        }
        waitForText("Neuigkeiten")

        // A list shows each of its items, an empty one nothing; a search without a url filters the page's own elements.
        showPage("axp://axp_consulting")
        tap("Leistungen im Überblick")
        // The node for A is kept so that B's position can be compared with it.
        val first = waitForText("Listeneintrag A")
        // Requiring B's top to be at or below A's bottom checks that the list lays its items out
        // vertically in order.
        waitFor("Listeneintrag B below A") { nodes().firstOrNull { label(it) == "Listeneintrag B" && it.boundsInRoot.top >= first.boundsInRoot.bottom } }
        search("Seite durchsuchen", "Budget")
        // takeIf turns false into null, so waitFor keeps polling until A has disappeared.
        waitFor("filtered page") { nodes().none { label(it) == "Listeneintrag A" }.takeIf { it } }
        waitForText("Persönliches Budget")

        // Opened again with the server stopped, the page comes from the cache.
        server!!.stop(0)
        // With the server stopped, anything shown here can only come from the cache that the first
        // showPage filled.
        showPage("axp://axp_consulting")
        waitForText("Wir beraten Sie")
    }
}
