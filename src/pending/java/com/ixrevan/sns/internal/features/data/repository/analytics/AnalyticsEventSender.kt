/*
 * Hands an event list straight to the injected Sink and returns whatever that sink's send call
 * returns.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import com.ixrevan.sns.core.data.model.SNSTrackEvents
import com.ixrevan.sns.internal.log.cacher.Sink

internal class AnalyticsEventSender(
    private val sink: Sink<List<SNSTrackEvents>>
) {
    suspend fun sendEvents(events: List<SNSTrackEvents>) = sink.send(events)
}
