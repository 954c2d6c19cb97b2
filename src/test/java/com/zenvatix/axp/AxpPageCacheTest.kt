/*
 * Robolectric test that decodes a JSON content page and stores it twice in the SQLDelight-backed
 * cache under one key. It then reads the page back and checks that it survived the round trip and
 * was stored only once.
 */
package com.zenvatix.axp

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvatix.axp.data.AxpJsonPage
import com.zenvatix.axp.sqldelight.AndroidDriverFactory
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AxpPageCacheTest {
    private val pageJson = """
        {"type": "CONTENT", "title": "Aktuelles", "analytics": "news",
         "items": [
           {"type": "TITLE", "text": "Neuigkeiten"},
           {"type": "TEXT", "text": "Beratung vor Ort", "tags": ["a", "b"]},
           {"type": "TEASER", "title": "Termine", "url": "axp/termine", "aspect_ratio": "SQUARE",
            "actions": [{"type": "BUTTON", "text": "Mehr", "url": "axp/termine", "navigation_type": "PUSH"}]},
           {"type": "SECTION", "header": "Themen", "properties": {"color": "blue"},
            "items": [{"type": "RICHTEXT", "text": "<b>Hilfe</b>", "media_type": "HTML", "style": "SMALL"}]},
           {"type": "IMAGE", "image_src": "https://img.example/v.jpg", "url": "https://video.example/v", "navigation_type": "YOUTUBE", "navigation_style": "MODAL",
            "in_app_browser": true, "searchable": false}
         ]}
    """

    @Test
    fun pageStoredTwiceComesBackOnceFromTheCache() = runBlocking {
        // ignoreUnknownKeys lets decoding succeed even if AxpJsonPage has no property for some
        // field of the JSON.
        val page = Json { ignoreUnknownKeys = true }.decodeFromString<AxpJsonPage>(pageJson).toPage("axp/unique-key/aktuelles")
        val cache = AxpDatabaseCache(AndroidDriverFactory(ApplicationProvider.getApplicationContext(), 1))

        cache.persist(page)
        cache.persist(page)
        // single() fails if the cache returned more than one page. This is what checks that
        // persisting the same key twice keeps one entry.
        val cached = cache.getPage("axp/unique-key/aktuelles").first().single() as AxpContentPage

        assertEquals(page, cached)
        // The JSON has five top-level items, and the section's nested RICHTEXT item counts inside
        // the section, not here.
        assertEquals(5, cached.contentElements.size)
        assertEquals("Termine", (cached.contentElements[2] as AxpTeaser).title)
        // The JSON's aspect_ratio SQUARE is expected to come back as 1.0.
        assertEquals(1.0, (cached.contentElements[2] as AxpTeaser).imageAspectRatio)
        // The section's properties map must survive storage as a plain string map.
        assertEquals(mapOf("color" to "blue"), cached.contentElements[3]!!.axpData.properties)
        assertEquals("YOUTUBE", (cached.contentElements[4] as AxpContentImage).navigationType)
    }
}
