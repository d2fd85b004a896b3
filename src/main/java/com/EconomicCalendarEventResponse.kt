package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single economic calendar event.
 */
@Serializable
@SerialName("com.dorledor.data.economicCalendar.model.EconomicCalendarEventResponse")
data class EconomicCalendarEventResponse(
    /**
     * Identifier of the event.
     */
    val id: Long = 0,

    /**
     * Identifier of the event group, serialized as `eventId`.
     */
    @SerialName("eventId")
    val eventGroupId: Long = 0,

    /**
     * Economic event name.
     */
    val name: String = "",

    /**
     * Currency relevant to an economic event.
     */
    val currency: String = "",

    /**
     * Country relevant to an economic event.
     */
    val countryCode: String = "",

    /**
     * Importance of an economic event.
     */
    val importance: Importance = Importance.LOW,

    /**
     * Actual value of an economic event.
     */
    val actual: String? = null,

    /**
     * Forecast value of an economic event.
     */
    val forecast: String? = null,

    /**
     * Previous value of an economic event.
     */
    val previous: String? = null,

    /**
     * Indicates if this economic event is better than expected, or is `null` if not set.
     */
    val isBetterThanExpectations: Boolean? = null,

    /**
     * Time of the last update.
     */
    val updatedAt: String = "",

    /**
     * Units representing the [actual], [forecast], and [previous] values.
     */
    val unit: String = "",

    /**
     * Indicates if an economic event is a speech.
     */
    val isSpeech: Boolean = false,

    /**
     * Indicates if an economic event is a report.
     */
    val isReport: Boolean = false,

    /**
     * Time of the event.
     */
    val time: DateValue = DateValue(),

    /**
     * Potency of an economic event.
     */
    val potency: String = "",

    /**
     * Indicates if an economic event is deleted.
     */
    val isDeleted: Boolean = false,

    /**
     * Indicates if an economic event can have values.
     */
    val canHaveValues: Boolean = false,

    /**
     * Indicates if an economic event lasts all day.
     */
    val isAllDay: Boolean = false,

    /**
     * Flag of the country relevant to an economic event.
     */
    val countryFlag: String = "",

    /**
     * Event description.
     */
    val description: String = "",

    /**
     * Event description text in HTML format.
     */
    val descriptionHtml: String = "",
)
