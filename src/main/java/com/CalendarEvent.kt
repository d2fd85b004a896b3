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
    val value: ValueType,
    /** The forecast. */
    val coming: String,
    /** The previous value. */
    val past: String,
    val isPast: Boolean,
    val style: TimeStyle,
    val group: String,
    /** The card's reminder button (nothing in the build sets a reminder: no file holds that job). */
    val onReminderClick: () -> Unit = {},
) {
    // The card's (EconomicCalendarEventKt) names of the fields.
    val valueType: ValueType get() = value
    val eventTime: Long get() = time
    val timeStyle: TimeStyle get() = style
    val valueTitle: String get() = title
    val subtitle: String get() = timeLabel
    val forecast: String get() = coming
    val last: String get() = past
    /** A past event is drawn faded. */
    val muted: Boolean get() = isPast

    /** An event's impact; [code] is its name in the calendar's requests and saved filters. */
    enum class ImpactItem(val code: String) {
        HIGH("high"), MEDIUM("medium"), LOW("low");

        /** The same, under the name the list's loader reads it by. */
        val value: String get() = code
    }

    /** The tags shown beside the title (all day, speech, report). */
    sealed interface EventStatus {
        data object None : EventStatus
        data class One(val text: String) : EventStatus
        data class Two(val first: String, val second: String) : EventStatus

        /** The mapper's names. */
        companion object {
            fun Single(name: String): EventStatus = One(name)
            fun Pair(first: String, second: String): EventStatus = Two(first, second)
        }
    }

    /** The actual value as the card shows it. */
    sealed interface ValueType {
        /** No value to show (a dash). */
        data object Empty : ValueType
        /** Not released yet; [hasActual]: a value is expected (the card then shows loading after the countdown). */
        data class Pending(val hasActual: Boolean) : ValueType
        /** Released, with no comparison known. */
        data class Plain(val value: String) : ValueType
        /** Better than expected. */
        data class Rising(val value: String) : ValueType
        /** Worse than expected. */
        data class Falling(val value: String) : ValueType
    }

    /** The mapper's names of the value types. */
    object EventValueType {
        fun Empty(value: String): ValueType = ValueType.Plain(value)
        fun Better(value: String): ValueType = ValueType.Rising(value)
        fun Worse(value: String): ValueType = ValueType.Falling(value)
        /** Due soon or expected: the countdown runs. */
        fun Hidden(canHaveValues: Boolean): ValueType = ValueType.Pending(canHaveValues)
        val None: ValueType = ValueType.Empty
    }

    /** How the card draws the event's time: a filled badge or a bordered one. */
    enum class TimeStyle { FILLED, BORDER }

    /** The mapper's name. */
    object EventStyle {
        val FILLED = TimeStyle.FILLED
    }
}

/** The mapper's name of an event's group id (serialized as `eventId`). */
val EconomicCalendarEventResponse.eventId: Long get() = eventGroupId

/** The date format of the calendar's event times (DateFormats' lazily built one). */
val DateFormats.lazyFormat: java.text.SimpleDateFormat get() = lazyFormatter.value
