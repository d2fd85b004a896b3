/*
 * Streams live updates for an event that has already loaded. It tracks, builds a query from the
 * event id and the event's channel, drops any subscription held under the stream key, then
 * observes again and forwards each update into the outer collector. It suspends until the observed
 * flow ends.
 */
package com

import com.EventInfoCommand as InitEconomicCalendarEventInfoCommand
import com.FeedRepository as EconomicCalendarInteractor
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EventInfoMessage>.streamEventInfo(
    request: InitEconomicCalendarEventInfoCommand,
    eventInfo: EconomicCalendarEventInfo,
    feed: EconomicCalendarInteractor,
    session: EconomicCalendarEventInfoCommandHandler
) {
    session.tracker.track()
    val key = eventInfo.event.channel
    val query = EventInfoStreamQuery(request.eventId, key)
    val streams = feed.eventStreams
    // Cancel the previous subscription under the same key before observing again
    streams.subscriptions.remove(streams.streamKey)?.cancel()
    val flow = StreamStates.g(streams.observe(streams.streamKey, StreamSubscriptionFactory(1, streams, query)))
    flow.collect(
        EventInfoUpdateCollector(
            FlowCollector<EventInfoMessage.Updated> { this@streamEventInfo.emit(it) },
            session
        )
    )
}
