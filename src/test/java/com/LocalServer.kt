package com

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlin.reflect.KClass
import org.robolectric.Shadows.shadowOf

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
        AppForegroundState { "test" })
}

/** Answers the exchange with [status] and [body]. */
fun HttpExchange.answer(status: Int, body: String) {
    val bytes = body.toByteArray()
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}

/** Runs the main looper until [done] holds, for at most twenty seconds (the app's coroutines answer on it; a loaded machine can need more than five). */
fun awaitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
