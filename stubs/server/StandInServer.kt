// A stand-in of the app's servers for runs on this machine (the start, StartApp): not the real servers, and not part of
// the app. It keeps its state in memory for the run and computes each answer from the earlier calls and the catalogue.
package server

import com.AccountPreview
import com.AccountPreviewSerializer
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** One part of the server (start and auth, markets, trading, funds, profile, features): installs its routes and gRPC services. */
fun interface ServerPart {
    fun install(server: StandInServer)
}

/** An answer: status, body, content type. */
class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
    constructor(status: Int, text: String, contentType: String = "application/json") : this(status, text.toByteArray(), contentType)
}

/** A call's failure as an HTTP answer (thrown by a handler; e.g. 401 for a missing or wrong token). */
class HttpError(val status: Int, val body: String = "") : RuntimeException("HTTP $status $body")

/** One REST call: its path parameters ({name} segments), query, headers and body. */
class Call(
    val server: StandInServer,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val text: String get() = body.decodeToString()

    fun param(name: String): String = params[name] ?: throw HttpError(400, "no $name")
    fun long(name: String): Long = param(name).toLongOrNull() ?: throw HttpError(400, "$name is no number")

    /** The signed-in user of the Bearer token; 401 (which starts the app's token refresh) when there is none or it is unknown. */
    fun user(): User {
        val token = headers["authorization"]?.removePrefix("Bearer ")?.trim() ?: throw HttpError(401)
        return server.state.userOfAccessToken(token) ?: throw HttpError(401)
    }

    /** The signed-in user when the path's {userId} is theirs; 403 for another user's. */
    fun ownUser(): User = user().also { if (it.id != long("userId")) throw HttpError(403) }

    /** The body as the app's class [T] (its own serializer, the app's Json rules). */
    inline fun <reified T> body(): T = server.json.decodeFromString(text)
}

/** The server: REST on a loopback port (under /api/, the AI host under /ai/), gRPC on another, one [state]. */
class StandInServer(val outDir: File, val dataDir: File = File("stubs/server")) {
    /** The app's Json rules (unknown keys ignored, the tariff as its name), defaults written, nulls left out. */
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
        serializersModule = SerializersModule { contextual(AccountPreview::class, AccountPreviewSerializer()) }
    }
    val state = ServerState()
    val outbox = Outbox(File(outDir, "outbox.txt"))

    /** The walked prices of the catalogue's instruments (set by the markets part). */
    lateinit var prices: Prices

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private val services = mutableListOf<ServerServiceDefinition>()
    private var grpcServer: io.grpc.Server? = null
    /** The loopback port the gRPC services take at start (0: a free one). */
    var grpcPort: Int = 0

    val apiUrl: String get() = "http://127.0.0.1:${http.address.port}/api/"
    val aiUrl: String get() = "http://127.0.0.1:${http.address.port}/ai/"
    val grpcAddress: String get() = "127.0.0.1:${grpcServer!!.port}"

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    /** Serves [method] [path]: relative to /api/ (as the Retrofit interfaces write it), or absolute when it starts with "/". */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        val full = if (path.startsWith("/")) path else "/api/$path"
        routes += Route(method, full.trim('/').split('/'), handler)
    }

    /** Serves a gRPC service on the gRPC port. */
    fun grpc(service: ServerServiceDefinition) {
        services += service
    }

    /** [value] as JSON through the app's class. */
    inline fun <reified T> reply(value: T, status: Int = 200): Reply = Reply(status, json.encodeToString(value))

    /** The app's field errors (ErrorResponseMapper's mapException): field to message. */
    fun fieldErrors(vararg errors: Pair<String, String>, status: Int = 422): Reply = Reply(status,
        """{"mapException":{"code":1,"httpStatus":$status,"errors":{${errors.joinToString(",") { (field, message) ->
            "${Json.encodeToString(field)}:[{\"tMessage\":${Json.encodeToString(message)}}]" }}}}}""")

    /** The app's logic error by code (ErrorResponseMapper's exception). */
    fun logicError(code: Int, status: Int = 409, message: String = ""): Reply =
        Reply(status, """{"exception":{"code":$code,"httpStatus":$status,"error":{"tMessage":${Json.encodeToString(message)}}}}""")

    fun start(parts: List<ServerPart> = PARTS): StandInServer {
        outDir.mkdirs()
        parts.forEach { it.install(this) }
        http.createContext("/") { dispatch(it) }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        grpcServer = OkHttpServerBuilder.forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), grpcPort), InsecureServerCredentials.create())
            .apply { services.forEach { addService(it) } }.build().start()
        println("stand-in server: REST $apiUrl, gRPC $grpcAddress, AI $aiUrl, outbox ${outbox.file}")
        return this
    }

    fun stop() {
        grpcServer?.shutdownNow()
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun dispatch(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.path.trim('/').split('/')
            val match = routes.asSequence().filter { it.method == exchange.requestMethod && it.segments.size == segments.size }
                .mapNotNull { route -> matchParams(route.segments, segments)?.let { route to it } }.firstOrNull()
            if (match == null) {
                Reply(404, """{"message":"no such route"}""")
            } else {
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                match.first.handler(Call(this, exchange.requestMethod, exchange.requestURI.path, match.second,
                    query(exchange.requestURI.rawQuery), headers, exchange.requestBody.readBytes()))
            }
        } catch (e: HttpError) {
            Reply(e.status, e.body.ifEmpty { """{"message":"${e.status}"}""" })
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, """{"message":"${e.javaClass.simpleName}"}""")
        }
        log(exchange.requestMethod + " " + exchange.requestURI + " -> " + reply.status)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun matchParams(pattern: List<String>, segments: List<String>): Map<String, String>? {
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = URLDecoder.decode(segments[i], "UTF-8")
            else if (p != segments[i]) return null
        }
        return params
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val at = it.indexOf('=')
        if (at < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, at), "UTF-8") to URLDecoder.decode(it.substring(at + 1), "UTF-8")
    }

    /** A line in the run's server log (outDir/server.log). */
    fun log(line: String) = synchronized(this) { File(outDir, "server.log").appendText(line + "\n") }

    companion object {
        /** The server's parts, each in its own file. */
        val PARTS: List<ServerPart> = listOf(StartPart, AuthPart, MarketsPart, TradingPart, AlertsPart, CalendarPart, FeedPart, AiPart, FundsPart, ProfilePart)
    }
}

/** A protobuf message as a raw answer (the instruments' SymbolInfoBatch). */
fun protoReply(message: com.google.protobuf.MessageLite): Reply =
    Reply(200, ByteArrayOutputStream().also { message.writeTo(it) }.toByteArray(), "application/x-protobuf")
