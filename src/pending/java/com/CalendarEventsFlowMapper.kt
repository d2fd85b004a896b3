/*
 * Adapts a flow of raw calendar changes into CalendarEventsUpdated results. Each event is
 * converted to an item with the handler's date formatter, and only the ids of removed events are
 * forwarded.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class CalendarEventsFlowMapper<T>(
    private val collector: FlowCollector<FeedEconomicCalendarResult.CalendarEventsUpdated>,
    private val mapper: EconomicCalendarCommandHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a CalendarEventsChange fails this cast.
        val calendarData = value as CalendarEventsChange
        val calendarState = FeedEconomicCalendarResult.CalendarEventsUpdated(
            calendarData.events.map {
                toCalendarEventItem(it, mapper.dateFormatter)
            },
            calendarData.removedEvents.map { it.id },
        )
        collector.emit(calendarState)
    }
}
