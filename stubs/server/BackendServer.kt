/*
 * Stands in for the app's backend server (the host BackendRetrofitFactory names, every interface in
 * com.lornemex.campus.lite.api) and for the Imgur-style image host of ImgurRetrofitFactory
 * (POST /3/upload), which cannot be had here. One JDK HttpServer on 127.0.0.1 keeps all state in
 * memory and answers from what the requests did: accounts, bookmarks, notes, forum, inbox, home,
 * missions, and the law data the app ships (law.realm). Success is HTTP 200 with a JSON body;
 * errors answer JSON {message, error}, which ApiErrorParser reads, and 401 when the Authorization
 * token is missing or unknown. The app reaches it when the system property campus.api.baseUrl holds
 * its base URL. Start: main(port, law file), see README.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.logging.Logger

/** An answer other than 200: the status and the {message, error} body. */
class ApiError(val code: Int, message: String, val error: String = message) : Exception(message)

/** One request as the handlers read it. */
class Request(val exchange: HttpExchange, private val server: BackendServer) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val bytes: ByteArray = exchange.requestBody.readBytes()
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
    }

    val text: String get() = String(bytes, Charsets.UTF_8)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A query parameter, or 400 when it is missing. */
    fun q(name: String): String = query[name] ?: throw ApiError(400, "missing parameter $name")

    fun <T> body(type: Class<T>): T =
        try { server.gson.fromJson(text, type) ?: throw ApiError(400, "missing body") }
        catch (e: com.google.gson.JsonParseException) { throw ApiError(400, "malformed body", e.message ?: "") }

    fun json(): JsonObject =
        try { JsonParser.parseString(text).asJsonObject }
        catch (e: Exception) { throw ApiError(400, "malformed body", e.message ?: "") }

    /** The account whose token the Authorization header carries, or 401. */
    fun account(): Account {
        val token = header("Authorization")
        if (token.isNullOrEmpty()) throw ApiError(401, "login required", "missing Authorization")
        return server.accounts.byToken(token) ?: throw ApiError(401, "login expired", "unknown token")
    }

    /** The account when a known token is sent, else null (public reads that tell "mine"). */
    fun accountOrNull(): Account? = header("Authorization")?.let { server.accounts.byToken(it) }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

/** A binary answer (served images). */
class Raw(val contentType: String, val bytes: ByteArray)

class BackendServer(port: Int = 0, lawData: LawData = LawData.load(null)) {

    val gson: Gson = GsonBuilder().serializeNulls().create()
    val log: Logger = Logger.getLogger("server.BackendServer")

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = HashMap<String, (Request) -> Any?>()

    val accounts = Accounts(this)
    val inbox = Inbox(this)
    val bookmarks = Bookmarks(this)
    val notes = Notes(this)
    val forum = Forum(this)
    val home = Home(this)
    val law = LawService(this, lawData)
    val uploads = Uploads(this)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        accounts.install()
        inbox.install()
        bookmarks.install()
        notes.install()
        forum.install()
        home.install()
        law.install()
        uploads.install()
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4)
    }

    fun route(method: String, path: String, handler: (Request) -> Any?) {
        routes["$method $path"] = handler
    }

    fun start(): BackendServer { http.start(); log.info("listening on $baseUrl"); return this }

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        var code = 200
        var type = "application/json; charset=utf-8"
        var out: ByteArray
        try {
            val request = Request(exchange, this)
            val handler = routes["${request.method} ${request.path}"]
                ?: routes.entries.firstOrNull { (key, _) ->
                    key.endsWith("*") && "${request.method} ${request.path}".startsWith(key.dropLast(1))
                }?.value
                ?: throw ApiError(404, "no such endpoint", "${request.method} ${request.path}")
            // One lock for the whole in-memory state: handlers are short.
            val result = synchronized(this) { handler(request) }
            if (result is Raw) {
                type = result.contentType
                out = result.bytes
            } else {
                out = gson.toJson(result ?: JsonObject()).toByteArray(Charsets.UTF_8)
            }
        } catch (e: ApiError) {
            code = e.code
            val body = JsonObject().apply { addProperty("message", e.message); addProperty("error", e.error) }
            out = if (code == 204) ByteArray(0) else gson.toJson(body).toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            code = 500
            log.warning("${exchange.requestMethod} ${exchange.requestURI}: $e")
            val body = JsonObject().apply { addProperty("message", "server error"); addProperty("error", e.toString()) }
            out = gson.toJson(body).toByteArray(Charsets.UTF_8)
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) exchange.responseBody.use { it.write(out) } else exchange.close()
    }

    companion object {
        fun newId(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 24)

        /** The date form the app reads (DateFormatUtil.formatUtcDate). */
        fun utc(time: Long = System.currentTimeMillis()): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(time))

        /** Gson fills a Kotlin bean without its constructor, so a non-null field may still be null. */
        fun s(value: String?): String = value ?: ""

        /** One page (1-based) of a list and the page count. */
        fun <T> page(items: List<T>, currentPage: String?, pageSize: String?, defaultSize: Int = 10): Pair<List<T>, Int> {
            val size = pageSize?.toIntOrNull()?.takeIf { it > 0 } ?: defaultSize
            val current = currentPage?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            val pages = (items.size + size - 1) / size
            return items.drop((current - 1) * size).take(size) to pages
        }

        /** Starts the server: args = [port] [law.realm file]; logs to the console. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val file = File(args.getOrNull(1) ?: "src/main/assets/law.realm")
            BackendServer(port, LawData.load(file.takeIf { it.exists() })).start()
        }
    }
}
