package de.sydevik.teilhabeberatung

import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.stubs.StubBackend
import org.junit.rules.ExternalResource

/**
 * The backend replacement for a test class: started before its tests, with the app pointed at it
 * (the URL is read when the app's component builds the Retrofit service, in App.onCreate).
 */
class BackendRule : ExternalResource() {
    private lateinit var backend: StubBackend
    val baseUrl: String get() = backend.baseUrl

    override fun before() {
        backend = StubBackend().start()
        System.setProperty(Backend.PROPERTY, backend.baseUrl)
    }

    override fun after() = backend.stop()
}
