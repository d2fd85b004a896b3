package com.pellaza.serviceData.api.models

import kotlinx.serialization.Serializable

/** The server's answer to v2/domain: the site's [domain] for the licence and its [location]. */
@Serializable
data class DomainResponse(
    val domain: String = "",
    val location: String = "",
)
