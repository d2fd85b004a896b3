/*
 * Serializable shape of a countries list, where each item carries the code, name and flag strings
 * read from JSON.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EconomicCalendarCountriesResponse(
	@SerialName("items") val items: List<CalendarCountry>,
) {

	@Serializable
	data class CalendarCountry(
		@SerialName("code") val code: String,
		@SerialName("name") val name: String,
		@SerialName("flag") val flag: String,
	)
}
