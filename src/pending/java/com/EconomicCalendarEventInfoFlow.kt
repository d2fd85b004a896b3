/*
 * Forwards each events result as a Loaded message that carries the first event, converted with the
 * handler's navigator, or null if there are no events.
 */
package com

class EconomicCalendarEventInfoFlow(
    val collector: FlowCollector<Any?>,
    val eventInfoSource: EconomicCalendarEventInfoCommandHandler
) : FlowCollector<EconomicCalendarEventsResult> {
    override suspend fun emit(value: EconomicCalendarEventsResult) {
        collector.emit(
            EventInfoMessage.Loaded(
                value.events()
                    .map { it.toCalendarEventItem(eventInfoSource.navigator) }
                    .firstOrNull()
            )
        )
    }
}
