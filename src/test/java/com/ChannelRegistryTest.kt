/*
 * Builds ChannelRegistry from two gRPC endpoints, one serving String and Int and the other Long,
 * then checks which channel each service gets. Services on the same endpoint share one channel
 * object, and a service that no endpoint lists gets IllegalArgumentException.
 */
package com

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each service gets its endpoint's channel (one channel an endpoint); a service no endpoint serves is refused. */
@RunWith(RobolectricTestRunner::class)
class ChannelRegistryTest {

    @Test
    fun servicesGetTheirEndpointsChannel() {
        val hosts = object : AppIdProvider {
            override fun getEndpoints() = ArrayList<RestEndpoint>()
            override fun clientId() = 0
            override fun clientSecret() = ""
            // Only endpoints() is filled in; getEndpoints() gives no REST endpoints.
            override fun endpoints() = arrayListOf(
                GrpcEndpoint(ApiServices(listOf(String::class, Int::class)), "localhost", 50051, plaintext = true),
                GrpcEndpoint(ApiServices(listOf(Long::class)), "localhost", 50052, plaintext = true),
            )
        }
        val registry = ChannelRegistry(
            ApplicationProvider.getApplicationContext(), hosts, emptyList<SocketMiddleware>(),
            { emptyList<TlsConfig>() }, UserAgentProvider { "test" },
        )

        // authority() is the endpoint's host and port joined by a colon.
        assertEquals("localhost:50051", registry.getChannel(String::class).authority())
        assertSame(registry.getChannel(String::class), registry.getChannel(Int::class))
        assertEquals("localhost:50052", registry.getChannel(Long::class).authority())
        assertThrows(IllegalArgumentException::class.java) { registry.getChannel(Double::class) }
        // Shuts down every channel the lookups created, so none stay open after the test.
        registry.channels.values.forEach { it.shutdownNow() }
    }
}
