package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each country needs code, name and flag strings, and a missing field fails decoding.
 */
@Serializable
internal data class EconomicCalendarCountriesResponse(
	@SerialName("items") val items: List<CalendarCountry>,
) {

	@Serializable
	internal data class CalendarCountry(
		@SerialName("code") val code: String,
		@SerialName("name") val name: String,
		@SerialName("flag") val flag: String,
	)
}
