package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The event info's data side under the names its first-commit loader (EconomicCalendarEventInfoCommandHandlerCoroutine,
 * RemovedEventInfoFlows) reads (written): FeedRepository's parts, the formatter, the graph's o(), and the event's
 * live updates over EconomicCalendarStreams' event info stream.
 */

/** The calendar's REST service. */
val FeedRepository.repository: CalendarApi get() = api

/** Whether an event's info was ever shown (kept in the calendar's preferences). */
var FeedRepository.isEventInfoShown: Boolean
    get() = isCalendarEventInfoScreenShown
    set(value) {
        isCalendarEventInfoScreenShown = value
    }

/** The calendar's streams. */
val FeedRepository.eventStreams: EconomicCalendarStreams get() = dataSource

/** The loader's names of the first-commit mapper (EconomicEventMapper). */
object EventInfoFormatter {
    fun mapEventDetails(event: EconomicCalendarEventResponse, resources: ResourceProvider): CalendarEvent =
        event.toCalendarEventItem(resources)

    fun formatValue(value: String?, prefix: String, suffix: String): String = applyPattern(value, prefix, suffix)
}

/**
 * The graph's o(), handed to the calendar's handlers (ServiceFactory rows 33/34): the popular countries of the remote
 * config's calendar block ([codes]; the list's default countries, [get]). The event info loader calls track() when it
 * reads the instruments and when the live updates start: no file tells what that call does, so it does nothing here.
 */
class EventInfoSource @JvmOverloads constructor(private val remoteConfig: RemoteConfig? = null) {
    fun track() = Unit

    fun codes(): List<String> = remoteConfig?.economicCalendarConfig?.countries.orEmpty()

    fun get(): List<String> = codes()

    /** The same, under the name the list's load reads it by. */
    fun value(): List<String> = codes()

    /** Called once the list's events came (before their stream starts): no file tells what it does, so it does nothing. */
    fun onEventsLoaded() = Unit
}

/** The channel the live updates of an event are asked on: its last update time. */
val EconomicCalendarEventResponse.channel: String get() = updatedAt

/** The event info stream's query: changes of the event [queryId] after [fromUpdatedAt]. */
class EventInfoStreamQuery(val queryId: Long, val fromUpdatedAt: String)

// RemovedEventInfoFlows' names of the streams' workers and of the event info stream.
val EconomicCalendarStreams.subscriptions: BaseStreamManager.WorkerMap get() = workers
val EconomicCalendarStreams.streamKey: BaseStreamManager.MethodQualifier get() = eventInfoStream

fun <T> EconomicCalendarStreams.observe(key: BaseStreamManager.MethodQualifier, factory: () -> Flow<T>): SharedFlow<ConnectionState<T>> =
    getStream(key, factory)

/** The event info stream's call (switch 1, as the first commit's ConfigurableFunction0 builds it): the events stream for one event. */
class StreamSubscriptionFactory(
    @Suppress("unused") private val switchId: Int,
    private val streams: EconomicCalendarStreams,
    private val query: EventInfoStreamQuery,
) : () -> Flow<CalendarData> {
    override fun invoke(): Flow<CalendarData> {
        val builder = EventsProto.Query.DEFAULT_INSTANCE.toBuilder()
        builder.fromUpdatedAt_ = query.fromUpdatedAt
        builder.id_ = query.queryId
        builder.bitField0_ = builder.bitField0_ or 0x1 or 0x80
        return streams.lazyService.value.streamEvents(builder.build() as EventsProto.Query).map { it.toCalendarData() }
    }
}

/** The stream states' data alone. */
object StreamStates {
    fun <T> g(states: Flow<ConnectionState<T>>): Flow<T> = states.mapNotNull { (it as? ConnectionState.DataReceived)?.data }
}

/** Hands on each streamed change of the event as its new card. */
class EventInfoUpdateCollector(
    private val downstream: FlowCollector<EventInfoMessage.Updated>,
    private val session: EconomicCalendarEventInfoCommandHandler,
) : FlowCollector<CalendarData> {
    override suspend fun emit(value: CalendarData) {
        for (event in value.events) {
            downstream.emit(EventInfoMessage.Updated(EventInfoFormatter.mapEventDetails(event, session.resourceProvider)))
        }
    }
}

/** The full-screen event info's first event (the sheet's EventInfoScreenOpened). */
typealias Init = EventInfoScreenOpened
