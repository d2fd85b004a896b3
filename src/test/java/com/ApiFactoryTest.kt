/*
 * Starts a loopback HttpServer that answers /api/ping with "pong" and records each request's
 * X-Order header. factory() builds an ApiFactory with one interceptor in its set and one in its
 * list, each appending its own tag to that header. The recorded value therefore shows the order in
 * which the two kinds run. Only PingApi is given a host, so asking for any other service is
 * refused.
 */
package com

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.http.GET

/** The services go to the endpoint the app's host settings give them, through the app's interceptors. */
@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {

    /**
     * This path is relative, so it is resolved under the base URL that localHosts gives PingApi;
     * the server listens on /api/ping.
     */
    interface PingApi {
        @GET("ping")
        suspend fun ping(): FetchResult<ResponseBody>
    }

    /**
     * This service is never passed to localHosts, so it has no endpoint.
     */
    interface OtherApi {
        @GET("other")
        suspend fun other(): FetchResult<ResponseBody>
    }

    private lateinit var server: HttpServer
    private val seenHeaders = mutableListOf<String?>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/ping") { exchange ->
            seenHeaders += exchange.requestHeaders.getFirst("X-Order")
            exchange.answer(200, "pong")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun factory(): ApiFactory {
        val hosts = localHosts(server, PingApi::class)
        // Each interceptor appends its value to any X-Order already set, joined by a comma; the
        // first sets "set" and the second turns it into "set,list".
        fun tag(value: String) = Interceptor { chain ->
            val previous = chain.request().header("X-Order")
            chain.proceed(chain.request().newBuilder().header("X-Order", listOfNotNull(previous, value).joinToString(",")).build())
        }
        // The converter factory adds nothing, so the ResponseBody result is read by Retrofit's
        // built-in converter.
        return ApiFactory(setOf(tag("set")), listOf(tag("list")), object : Converter.Factory() {}, hosts) { emptyList<TlsConfig>() }
    }

    @Test
    fun aServiceCallGoesToItsEndpoint() {
        val result = runBlocking { factory().getService<PingApi>().ping() }
        assertEquals("pong", (result as FetchResult.FetchSuccess).value.string())
        // A single request carrying "set,list" shows the set's interceptors run before the list's,
        // once each.
        assertEquals(listOf("set,list"), seenHeaders)
    }

    @Test
    fun aServiceNoEndpointServesIsRefused() {
        // getService refuses, with IllegalArgumentException, a service for which the host settings
        // give no endpoint.
        assertThrows(IllegalArgumentException::class.java) { factory().getService<OtherApi>() }
    }
}
