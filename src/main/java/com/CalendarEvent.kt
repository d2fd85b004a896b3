package com

/**
 * One economic calendar event as the calendar shows it (written: the list item the first-commit
 * mapper EconomicEventMapper.toCalendarEventItem builds; no file holds the class). Times are epoch
 * milliseconds; the values are already formatted with their prefix and unit.
 */
data class CalendarEvent(
    val id: Long,
    /** The event's group (its releases share it: the history is read by it). */
    val eventId: Long,
    val time: Long,
    val title: String,
    val impact: ImpactItem,
    val countryFlag: String,
    val status: EventStatus,
    /** "Today" or the event's date and time. */
    val timeLabel: String,
    /** The actual value and how it compares with the forecast. */
    val value: EventValueType,
    /** The forecast. */
    val coming: String,
    /** The previous value. */
    val past: String,
    val isPast: Boolean,
    val style: EventStyle,
    val group: String,
) {
    enum class ImpactItem { HIGH, MEDIUM, LOW }

    /** The tags shown beside the title (all day, speech, report). */
    sealed interface EventStatus {
        data object None : EventStatus
        data class Single(val name: String) : EventStatus
        data class Pair(val first: String, val second: String) : EventStatus
    }

    sealed interface EventValueType {
        /** Released, with no comparison known. */
        data class Empty(val value: String) : EventValueType
        data class Better(val value: String) : EventValueType
        data class Worse(val value: String) : EventValueType
        /** Not released yet but expected (the event has values, or it is due within 40 minutes). */
        data class Hidden(val canHaveValues: Boolean) : EventValueType
        /** No value to show. */
        data object None : EventValueType
    }

    enum class EventStyle { FILLED, BORDER }
}

/** The mapper's name of an event's group id (serialized as `eventId`). */
val EconomicCalendarEventResponse.eventId: Long get() = eventGroupId

/** The date format of the calendar's event times (DateFormats' lazily built one). */
val DateFormats.lazyFormat: java.text.SimpleDateFormat get() = lazyFormatter.value
