/*
 * Turns an economic calendar response into the CalendarEvent list item, reading tag and date texts
 * through the given ResourceProvider. The actual, forecast and previous numbers each go through
 * applyPattern with the response's unit as pattern and potency as trailing text. The event time is
 * compared with the current clock to pick the date label, the hidden-value state and isPast.
 */
package com

import com.Importance as ImportanceDto
import com.pellaza.pa.markets.R
import java.util.Calendar

// Surrounds a value with its prefix and suffix; a "%" prefix is appended instead
fun applyPattern(
    value: String?,
    pattern: String,
    unitValue: String,
): String {
    // Null or empty values give an empty string, so a missing forecast or previous shows blank
    // rather than as the bare pattern.
    return if (value.isNullOrEmpty()) {
        ""
    } else {
        // For value "2.5", pattern "%" gives "2.5%" and the unit text is dropped; pattern "$" with
        // unit "K" gives "$2.5K".
        if (pattern == "%") {
            "$value%"
        } else {
            "$pattern$value$unitValue"
        }
    }
}

// Maps an economic calendar event response to its list item
fun EconomicCalendarEventResponse.toCalendarEventItem(wd: ResourceProvider): CalendarEvent {
    // The event time is converted once to epoch millis and reused for the date label and for
    // isPast.
    val timeMs = time.toDate().time
    // The pattern is the values' unit ("%", "$") and the unit after them the potency ("K", "B"), as applyPattern reads them.
    val unitValue = potency
    val countryCodeValue = unit

    return CalendarEvent(
        id = id,
        eventId = eventId,
        time = timeMs,
        title = name,
        impact = when (importance) {
            ImportanceDto.HIGH -> CalendarEvent.ImpactItem.HIGH
            ImportanceDto.MEDIUM -> CalendarEvent.ImpactItem.MEDIUM
            ImportanceDto.LOW -> CalendarEvent.ImpactItem.LOW
        },
        countryFlag = countryFlag,
        status = if (isAllDay) {
            // All-day is checked first, so an all-day event shows only that tag even when it is
            // also flagged as speech or report.
            CalendarEvent.EventStatus.Single(
                name = wd.getString(R.string.app_more_economic_calendar_tag_all_day)
            )
        } else if (isSpeech && isReport) {
            // Both flags together are tested before each flag alone, so neither tag is lost.
            CalendarEvent.EventStatus.Pair(
                first = wd.getString(R.string.app_more_economic_calendar_tag_speech),
                second = wd.getString(R.string.app_more_economic_calendar_tag_report)
            )
        } else if (isSpeech) {
            CalendarEvent.EventStatus.Single(name = wd.getString(R.string.app_more_economic_calendar_tag_speech))
        } else if (isReport) {
            CalendarEvent.EventStatus.Single(name = wd.getString(R.string.app_more_economic_calendar_tag_report))
        } else {
            CalendarEvent.EventStatus.None
        },
        timeLabel = if (
            Calendar.getInstance().run {
                // The receiver holds the current time and c the event time; the label reads today
                // only when year, month and day all match in the default time zone.
                val c = Calendar.getInstance()
                c.timeInMillis = timeMs
                get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
                        get(Calendar.MONTH) == c.get(Calendar.MONTH) &&
                        get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)
            }
        ) {
            wd.getString(R.string.app_positions_list_closed_filter_bottomsheet_today)
        } else {
            // Every other day, past or future, is formatted by DateFormats.lazyFormat.
            DateFormats.lazyFormat.format(timeMs)
        },
        value = actual?.let { currentValue ->
            when (isBetterThanExpectations) {
                // A null comparison still shows the actual value, only without a better or worse
                // mark.
                null -> CalendarEvent.EventValueType.Empty(
                    value = applyPattern(currentValue, countryCodeValue, unitValue)
                )

                true -> CalendarEvent.EventValueType.Better(
                    value = applyPattern(currentValue, countryCodeValue, unitValue)
                )

                false -> CalendarEvent.EventValueType.Worse(
                    value = applyPattern(currentValue, countryCodeValue, unitValue)
                )
            }
        } ?: if (
            canHaveValues ||
            ((time.toDate().time - System.currentTimeMillis()) / 1000 / 60) in 0..40
        ) {
            // With no actual value, the slot is Hidden when values can exist or the event starts
            // within 0 to 40 whole minutes. Division truncates toward zero, so 40 min 59 s gives
            // 40 and counts, and up to 59 s past gives 0 and also counts. An event 41 minutes away
            // falls to None unless canHaveValues.
            CalendarEvent.EventValueType.Hidden(canHaveValues)
        } else {
            CalendarEvent.EventValueType.None
        },
        coming = applyPattern(forecast, countryCodeValue, unitValue),
        past = applyPattern(previous, countryCodeValue, unitValue),
        isPast = timeMs - System.currentTimeMillis() <= 0,
        style = CalendarEvent.EventStyle.FILLED,
        group = ""
    )
}
