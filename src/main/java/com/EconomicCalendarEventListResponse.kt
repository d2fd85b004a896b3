/*
 * Serializable list of economic calendar events; missing fields decode to empty defaults.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class EconomicCalendarEventListResponse(
    val events: List<EconomicCalendarEventResponse> = emptyList(),
    val updatedAt: String = ""
)
