package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the structure for a single REST API endpoint configuration.
 */
@Serializable
@SerialName("com.pellaza.coreNetwork.staging.RestEndpoint")
data class RestEndpoint(
    /**
     * The services served by this endpoint.
     */
    val services: ApiServices,

    /**
     * The base URL for the API.
     */
    val apiUrl: String,

    /**
     * Whether the endpoint is marked unsafe. Defaults to `false`.
     */
    val isUnsafe: Boolean = false,

    /**
     * An optional key index for mTLS (mutual TLS).
     */
    val mtlsKeyIndex: Int? = null
) : Endpoint
