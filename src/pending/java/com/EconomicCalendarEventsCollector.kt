/*
 * Turns each CalendarEvents value into one EventFeedbackResult.Success, with the events mapped
 * through the handler's formatter and the favourite event ids collected.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

private class EconomicCalendarEventsCollector<T>(
    private val upstream: FlowCollector<EventFeedbackResult>,
    private val mapper: EconomicCalendarCommandHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CalendarEvents throws a ClassCastException here.
        val events = (value as CalendarEvents).events()
        val eventItems = events.map {
            it.toCalendarEventItem(mapper.eventFormatter)
        }
        val eventIds = value.favouriteEvents().map { it.id }

        upstream.emit(
            EventFeedbackResult.Success(
                events = eventItems,
                favouriteEventIds = eventIds
            )
        )
    }
}
