package com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.MessageLite
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app's ApiFactory (JSON with unknown keys ignored) with every REST service at [server]. */
fun localApiFactory(server: HttpServer) = ApiFactory(emptySet<Any>(), emptyList<Any>(), Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
    localHosts(server, *HostRules.restServices.classes.toTypedArray())) { emptyList<TlsConfig>() }

/** The app's endpoint settings with one REST endpoint, on this test's loopback [server], serving [services]. */
fun localHosts(server: HttpServer, vararg services: KClass<*>): AppIdProvider = object : AppIdProvider {
    override fun getEndpoints() = arrayListOf(
        RestEndpoint(ApiServices(services.toList()), "http://${server.address.hostString}:${server.address.port}/api/"),
    )
    override fun clientId() = 1
    override fun clientSecret() = "secret"
}

/** The app's gRPC channels with one plaintext endpoint on this machine's [port] (a test's gRPC server), serving [services]. */
fun localGrpcChannels(port: Int, vararg services: KClass<*>): ChannelRegistry {
    val hosts = object : AppIdProvider {
        override fun getEndpoints() = ArrayList<RestEndpoint>()
        override fun clientId() = 0
        override fun clientSecret() = ""
        override fun endpoints() = arrayListOf(GrpcEndpoint(ApiServices(services.toList()), "127.0.0.1", port, plaintext = true))
    }
    return ChannelRegistry(ApplicationProvider.getApplicationContext(), hosts, emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
        UserAgentProvider { "test" })
}

/** Answers the exchange with [status] and [body]. */
fun HttpExchange.answer(status: Int, body: String) = answer(status, body.toByteArray())

/** Answers the exchange with [status] and the protobuf [message] (e.g. [instrumentsAnswer]). */
fun HttpExchange.answer(status: Int, message: MessageLite) = answer(status, ByteArrayOutputStream().also { message.writeTo(it) }.toByteArray())

private fun HttpExchange.answer(status: Int, bytes: ByteArray) {
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}

/**
 * Runs the main looper until [done] holds, for at most a minute (the app's coroutines answer on it; each REST call
 * can wait five seconds for the Firebase ids, and a step of several calls on a loaded machine took over twenty); fails the test with [failure] if it does not hold by then.
 */
fun awaitUntil(failure: () -> String = { "condition not met within 60 s" }, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        if (System.currentTimeMillis() >= deadline) throw AssertionError(failure())
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** A started server on this machine's loopback address (a free port) with the test's [endpoints]. */
fun loopbackServer(endpoints: HttpServer.() -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        endpoints()
        start()
    }

/**
 * This server becomes the running app's REST host (the app.api.url setting) and its AI chart analysis host (app.ai.url).
 * The app's graph reads the settings when it is made, which Robolectric does before @Before: call it in @BeforeClass,
 * and [stopServingTheApp] in @AfterClass.
 */
fun HttpServer.servingTheApp(): HttpServer = apply {
    System.setProperty(HostRules.API_URL_SETTING, "http://${address.hostString}:${address.port}/api/")
    System.setProperty(HostRules.AI_URL_SETTING, "http://${address.hostString}:${address.port}/")
}

/** The server serving the app for a test class: `@ClassRule @JvmField val serving = server.servingTheAppInClass()` in its companion. */
fun HttpServer.servingTheAppInClass(): TestRule = object : ExternalResource() {
    override fun before() {
        servingTheApp()
    }

    override fun after() = stopServingTheApp()
}

/** Ends [servingTheApp]: the settings cleared, the server stopped. */
fun HttpServer.stopServingTheApp() {
    System.clearProperty(HostRules.API_URL_SETTING)
    System.clearProperty(HostRules.AI_URL_SETTING)
    stop(0)
}

/**
 * A started loopback server with what a trading screen loads first: user 7's [accounts] (by default account 1, USD, mt5 on
 * server "srv"), the [instrument] (by default EURUSD: 5 digits, ticker EUR/USD; each request's path and query kept in
 * [instrumentRequests]) and no favourites; [endpoints] adds the test's own.
 */
fun tradingServer(
    instrument: MarketCacheProto.SymbolInfo = symbolInfo("EURUSD") { digits = 5; ticker = "EUR/USD" },
    accounts: String = """{"items":[{"id":1,"currency":"USD","name":"std","server":"srv","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""",
    instrumentRequests: MutableList<String>? = null,
    endpoints: HttpServer.() -> Unit,
): HttpServer =
    loopbackServer {
        createContext("/api/v1/users/7/accounts") { it.answer(200, accounts) }
        createContext("/api/v1/instruments/protobuf") {
            instrumentRequests?.add("${it.requestURI.path}?${it.requestURI.query}")
            it.answer(200, instrumentsAnswer(77L, instrument))
        }
        createContext("/api/v2/instruments/favorites") { it.answer(200, """{"symbols":[]}""") }
        endpoints()
    }

/**
 * A [tradingServer] that accepts each of the trading [actions] (its request body kept in [bodies] by action) and whose
 * order-result lookup finds position 42 (EURUSD, buy 0.1 at 1.1, stop loss 1.05).
 */
fun acceptingTradingServer(bodies: MutableMap<String, String>, vararg actions: String): HttpServer = tradingServer {
    for (action in actions) {
        createContext("/api/secure/trading/orderx/v1/$action") { exchange ->
            bodies[action] = exchange.requestBody.readBytes().decodeToString()
            exchange.answer(200, """{"uuid":"u1","login":1,"serverType":"real","status":"accepted","status_code":"ACCEPTED"}""")
        }
    }
    createContext("/api/secure/trading/orderx/v1/position-result") {
        it.answer(200, """{"errors":[],"refuses":[],"positions":[{"position":42,"action":"BUY","priceOpen":"1.1","priceSL":"1.05",
            |"priceTP":"0","profit":"1.5","storage":"0","symbol":"EURUSD","timeCreate":"2026-01-02T03:04:05Z","uuid":"u1",
            |"volume":"0.1"}]}""".trimMargin())
    }
}

/** Signed-in user 7's accounts and markets on a [tradingServer] (its REST [services] besides accounts and instruments), stored in [prefsName]. */
class LocalTrading(server: HttpServer, prefsName: String, vararg services: KClass<*>) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val json = Json { ignoreUnknownKeys = true }
    val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
        localHosts(server, AccountsApi::class, InstrumentsApi::class, *services)) { emptyList<TlsConfig>() }
    val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", accountId = 7, updatedAt = 7)
    }
    val accounts = AccountsRepository(session, object : AccountFilter {
        override fun filter(account: Account) = true
    }, apiFactory)
    val prefs = PrefsKeyValueStore(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE), json)
    val channels =
        ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, UserAgentProvider { "test" })
    val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), apiFactory, channels, session)
}
