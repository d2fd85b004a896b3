package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of an account's country-change request (the serializers name it
 * CountryUpdateStatusResponse). No status: no request (what the service's code 30006 means).
 */
@Serializable
data class CountryDetails(
    val status: CountriesStatus? = null,
)

/** A country-change request's status; NEW is a request still in progress. */
@Serializable
enum class CountriesStatus {
    @SerialName("new") NEW,
    @SerialName("rejected") REJECTED,
    @SerialName("completed") COMPLETED,
    @SerialName("cancelled") CANCELLED,
    @SerialName("invalid") INVALID,
}
