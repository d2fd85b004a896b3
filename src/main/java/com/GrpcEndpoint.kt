package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A gRPC endpoint of the app's configuration (the realtime channels): the services it serves, on
 * [host]:[port]; ChannelRegistry builds one channel for it.
 */
@Serializable
@SerialName("com.pellaza.coreNetwork.staging.GrpcEndpoint")
data class GrpcEndpoint(
    @JvmField val services: ApiServices,
    @JvmField val host: String,
    @JvmField val port: Int,
    /** Built with its own TLS socket factory (platform trust) instead of an mTLS key's. */
    @JvmField val unsafe: Boolean = false,
    /** No TLS at all. */
    @JvmField val plaintext: Boolean = false,
    /** The index of the client mTLS key (the graph's TLS configs) the channel authenticates with. */
    @JvmField val mtlsKeyIndex: Int? = null,
    /** Only the auth headers go with its calls: the FilteredInterceptor steps are left out. */
    @JvmField val authHeadersOnly: Boolean = false,
) : Endpoint
