/*
 * Holds the instruments linked to an economic calendar event, decoded with kotlinx.serialization.
 * Each item is a symbol with an image string.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a response with missing keys still decodes, giving an empty
 * list, an empty symbol or an empty image.
 */
@Serializable
@SerialName("com.dorledor.data.economicCalendar.model.EconomicCalendarEventInstrumentsResponse")
data class EconomicCalendarEventInstrumentsResponse(
    val items: List<CalendarInstrument> = listOf()
) {
    @Serializable
    @SerialName("com.dorledor.data.economicCalendar.model.EconomicCalendarEventInstrumentsResponse.CalendarInstrument")
    data class CalendarInstrument(
        val symbol: InstrumentSymbol = InstrumentSymbol(""),
        val image: String = ""
    )
}
