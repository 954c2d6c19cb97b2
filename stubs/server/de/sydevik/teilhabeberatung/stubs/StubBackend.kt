/*
 * Stand-in for the app's backend servers (a replacement for outside code, not part of the app).
 * A small HTTP server on 127.0.0.1 that answers what the app calls: the TeilhabeberatungService
 * endpoints (centers, change list, consulters, federal states, appointment requests, relevant
 * content), every video (*.mp4: the placeholder stubs/data/video.mp4), the content pages and content search of RemoteAxpDataSource(Search) and the survey
 * page that GetAppSurveyUseCase checks with HEAD. POST /stub/publish?page=P plays the editors
 * publishing page P: its relevant-content entry is modified now. Every answer is computed from the data set in
 * stubs/data and from the request. Start: see README ("Stub backend").
 */
package de.sydevik.teilhabeberatung.stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class StubBackend(private val dataDir: File = File(System.getProperty("stubs.data", "stubs/data"))) {

    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val server = HttpServer.create()

    /** Appointment requests received (the decoded "json" form field), in order. */
    val appointments = mutableListOf<Map<String, Any?>>()

    /** The nids asked for by the last POST /app/beratungsstellen. */
    @Volatile var lastRequestedNids: List<Int> = emptyList()

    /** Pages published while running, with the time: their relevant-content entry is modified then. */
    private val published = HashMap<String, String>()

    /** While set, every request is answered with this HTTP status and an error text. */
    @Volatile var failWithStatus: Int? = null

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(port: Int = 0): StubBackend {
        server.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, "text/plain", "Interner Fehler: ${e.message}")
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        failWithStatus?.let { return respond(ex, it, "text/plain", "Wartungsarbeiten") }
        val path = ex.requestURI.path
        val query = parseForm(ex.requestURI.rawQuery)
        when {
            ex.requestMethod == "GET" && path == "/rest/vocabulary/bs_bundesland" -> json(ex, read("federal_states.json"))
            ex.requestMethod == "GET" && path == "/rest/beratungsstellen" -> json(ex, centers().map {
                mapOf("nid" to nidOf(it).toString(), "changed" to berlinLocal(first(it, "changed")))
            })
            ex.requestMethod == "POST" && path == "/app/beratungsstellen" -> {
                val nids = (formJson(ex)["nids"] as List<*>).map { (it as Number).toInt() }
                lastRequestedNids = nids
                json(ex, centers().filter { nidOf(it) in nids })
            }
            ex.requestMethod == "GET" && path.startsWith("/rest/berater-of-bs/") -> {
                val nid = path.removePrefix("/rest/berater-of-bs/").toInt()
                if (centers().none { nidOf(it) == nid }) return respond(ex, 404, "application/json", "[]")
                json(ex, (read("consulters.json") as Map<*, *>)[nid.toString()] ?: emptyList<Any>())
            }
            ex.requestMethod == "POST" && path == "/app/terminwunsch" -> {
                val request = formJson(ex)
                val nid = (request["bs_id"] as? Number)?.toInt()
                val center = centers().find { nidOf(it) == nid }
                if (center == null) {
                    json(ex, mapOf("response" to 1, "description" to "Unbekannte Beratungsstelle $nid"))
                } else {
                    synchronized(appointments) { appointments.add(request) }
                    println("appointment request received: $request")
                    json(ex, mapOf("response" to 0, "description" to "Ihr Terminwunsch wurde an ${first(center, "title")} gesendet."))
                }
            }
            ex.requestMethod == "GET" && path == "/app/relevant-content" -> json(ex, mapOf("data" to
                (read("relevant_content.json") as List<*>).map { it as Map<*, *> }.map { entry ->
                    mapOf("id" to entry["id"], "modified_at" to ((entry["pages"] as List<*>).firstNotNullOfOrNull { published[it] } ?: entry["modified_at"]),
                        "urls" to (entry["pages"] as List<*>).map { "/$it" })
                }))
            path == (read("survey.json") as Map<*, *>)["path"] && ex.requestMethod in listOf("HEAD", "GET") ->
                if ((read("survey.json") as Map<*, *>)["open"] == true) respond(ex, 200, "text/html", "<h1>Umfrage zur App</h1>")
                else respond(ex, 404, "text/plain", "Keine Umfrage")
            ex.requestMethod == "POST" && path == "/stub/publish" -> query["page"].orEmpty().trim('/').let { page ->
                published[page] = OffsetDateTime.now().withNano(0).toString()
                respond(ex, 200, "text/plain", "published $page")
            }
            ex.requestMethod == "GET" && path == "/search" -> json(ex, search(query["q"].orEmpty()))
            ex.requestMethod == "GET" && path.endsWith(".mp4") -> File(dataDir, "video.mp4").readBytes().let { bytes ->
                ex.responseHeaders.add("Content-Type", "video/mp4")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
            ex.requestMethod == "GET" && pageFile(path).isFile -> respond(ex, 200, "application/json", pageFile(path).readText())
            else -> respond(ex, 404, "text/plain", "Nicht gefunden: $path")
        }
    }

    /** Elements of all content pages whose title or text contains the query, ignoring case. */
    private fun search(q: String): List<Any?> =
        File(dataDir, "content").walkTopDown().filter { it.isFile }.toList().sortedBy { it.name }
            .flatMap { ((anyAdapter.fromJson(it.readText()) as Map<*, *>)["items"] as? List<*>).orEmpty() }
            .filter { item ->
                q.isNotBlank() && listOf("title", "text").any { (item as Map<*, *>)[it]?.toString()?.contains(q, ignoreCase = true) == true }
            }

    private fun pageFile(path: String) = File(File(dataDir, "content"), path.trim('/').removeSuffix(".json") + ".json")

    private fun centers() = (read("centers.json") as List<*>).map { it as Map<*, *> }

    private fun nidOf(center: Map<*, *>) = (first(center, "nid") as Number).toInt()

    private fun first(center: Map<*, *>, field: String) = ((center[field] as List<*>).first() as Map<*, *>)["value"]

    /** "2024-03-04T10:15:00+0100" -> Berlin local time without offset, as the change list gives it. */
    private fun berlinLocal(changed: Any?): String =
        ZonedDateTime.parse(changed.toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
            .withZoneSameInstant(ZoneId.of("Europe/Berlin"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    private fun read(name: String): Any? = anyAdapter.fromJson(File(dataDir, name).readText())

    @Suppress("UNCHECKED_CAST")
    private fun formJson(ex: HttpExchange): Map<String, Any?> {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return anyAdapter.fromJson(parseForm(body)["json"] ?: error("Feld json fehlt")) as Map<String, Any?>
    }

    private fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part -> part.substringBefore('=').decode() to part.substringAfter('=', "").decode() }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private fun json(ex: HttpExchange, value: Any?) =
        respond(ex, 200, "application/json", anyAdapter.toJson(value))

    private fun respond(ex: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        if (ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    companion object {
        /** Runs the stand-in as its own process: `--port N` (default 8089), `--data DIR`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args[it + 1].toInt() } ?: 8089
            val data = args.indexOf("--data").takeIf { it >= 0 }?.let { File(args[it + 1]) }
            val backend = (data?.let { StubBackend(it) } ?: StubBackend()).start(port)
            println("Stub backend listening on ${backend.baseUrl}")
        }
    }
}
