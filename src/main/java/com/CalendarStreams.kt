package com

import com.EventsProto.EventList
import com.EventsProto.Query
import com.google.protobuf.Value
import io.grpc.CallOptions
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The economic calendar's live updates (written: EconomicCalendarStreams' service and the events
 * worker FeedRepository.observeCalendar builds; the first commit holds the messages (EventsProto)
 * and the method's holder (CalendarMethodHolder) but no file names the service or builds the worker).
 */

/** What the calendar stream hands on: changed or new events, and the events deleted. */
data class CalendarData(
    val events: List<EconomicCalendarEventResponse>,
    val removedEvents: List<EconomicCalendarEventResponse>,
)

/**
 * The calendar's gRPC service: a server stream of event lists for a query. Its endpoint is the one
 * ChannelRegistry holds for this class (none is configured by default: the call then fails, and the
 * stream worker waits for the network to change before it tries again).
 */
class CalendarService(private val channels: ChannelRegistry) {

    fun streamEvents(query: Query): Flow<EventList> = callbackFlow {
        val call = channels.getChannel(CalendarService::class).newCall(streamEventsMethod, CallOptions.DEFAULT)
        ClientCalls.asyncServerStreamingCall(call, query, answersObserver())
        awaitClose { call.cancel("calendar unsubscribed", null) }
    }

    companion object {
        /** Built once into the first commit's holder CalendarMethodHolder.listeners. */
        @JvmStatic
        val streamEventsMethod: MethodDescriptor<Query, EventList>
            get() = CalendarMethodHolder.listeners ?: synchronized(CalendarService::class.java) {
                CalendarMethodHolder.listeners ?: MethodDescriptor.newBuilder<Query, EventList>()
                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("economiccalendar.APIPublic", "EventsStream"))
                    .setRequestMarshaller(ProtoLiteUtils.marshaller(Query.DEFAULT_INSTANCE))
                    .setResponseMarshaller(ProtoLiteUtils.marshaller(EventList.DEFAULT_INSTANCE))
                    .build()
                    .also { CalendarMethodHolder.listeners = it }
            }
    }
}

/** The worker of the calendar's events stream for [target] (the filters, and the list's updatedAt as the label). */
fun EventsCalendarWorker(streams: EconomicCalendarStreams, target: LabeledTarget): BaseStreamManager.AbsWorker<CalendarData> =
    streams.NormalWorker(streams.eventsStream, streams) {
        streams.lazyService.value.streamEvents(target.toQuery()).map { it.toCalendarData() }
    }

/** The worker under [qualifier]: the running one, else [worker] (registered). */
fun <T> BaseStreamManager.getOrCreateWorker(
    qualifier: BaseStreamManager.MethodQualifier,
    worker: BaseStreamManager.AbsWorker<T>,
): BaseStreamManager.AbsWorker<T> {
    @Suppress("UNCHECKED_CAST")
    return (workers.putIfAbsent(qualifier, worker) ?: worker) as BaseStreamManager.AbsWorker<T>
}

/** FeedRepository's name of a worker's data (its states' DataReceived values). */
object StreamWorkerFlows {
    fun <T> createFlow(worker: BaseStreamManager.AbsWorker<T>): Flow<T> = worker.updates
}

/** The stream query of the calendar's filters: changes after the label's updatedAt, in the filters' period. */
fun LabeledTarget.toQuery(): Query {
    val builder = Query.DEFAULT_INSTANCE.toBuilder()
    builder.fromUpdatedAt_ = label.orEmpty()
    builder.bitField0_ = builder.bitField0_ or 0x1
    builder.ensureCountryCodeListIsMutable()
    builder.countryCodeList_.addAll(target.countryCodeList)
    builder.timeFrom_ = target.periodFilter.start.format()
    builder.timeTo_ = target.periodFilter.end.format()
    builder.bitField0_ = builder.bitField0_ or 0x8 or 0x10
    builder.ensureImportanceListIsMutable()
    builder.importanceList_.addAll(target.importanceList)
    builder.ensureCategoryListIsMutable()
    builder.categoryList_.addAll(target.categoryList.map { it.name.lowercase() })
    return builder.build() as Query
}

/** The list's events, the deleted ones apart. */
fun EventList.toCalendarData(): CalendarData {
    val (removed, changed) = events_.map { it.toResponse() }.partition { it.isDeleted }
    return CalendarData(changed, removed)
}

/**
 * One streamed event as the REST list gives it. Field 1 is the event's id and field 2 its group's
 * (the accessor table's "" and "EventId"); the values are protobuf Values (a number or a text).
 */
fun EventsProto.Event.toResponse(): EconomicCalendarEventResponse = EconomicCalendarEventResponse(
    id = eventId_,
    eventGroupId = timestamp_,
    name = name,
    currency = currency,
    countryCode = countryCode,
    importance = Importance.entries.firstOrNull { it.name.equals(importance, ignoreCase = true) } ?: Importance.LOW,
    actual = if (actual_ != null) actual.text() else null,
    forecast = if (forecast_ != null) forecast.text() else null,
    previous = if (previous_ != null) previous.text() else null,
    isBetterThanExpectations = if (actual_ != null) isBetterThanExpectations_ else null,
    unit = unit,
    isSpeech = isSpeech_,
    time = DateValue(runCatching { Instant.parse(time).toEpochMilli() }.getOrDefault(0L)),
    potency = potency,
    isDeleted = isDeleted_,
    canHaveValues = canHaveValues_,
    isAllDay = isAllDay_,
    countryFlag = countryFlag,
    description = description,
)

private fun Value.text(): String? = when (kindCase) {
    Value.KindCase.NUMBER_VALUE -> BigDecimal.valueOf(numberValue).stripTrailingZeros().toPlainString()
    Value.KindCase.STRING_VALUE -> stringValue
    Value.KindCase.BOOL_VALUE -> boolValue.toString()
    else -> null
}
