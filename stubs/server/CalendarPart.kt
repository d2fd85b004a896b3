// A stand-in of the app's servers for runs on this machine: the economic calendar (CalendarApi, and the gRPC
// economiccalendar.APIPublic/EventsStream of CalendarStreams.kt). Countries and events come from calendar.json, the
// events' times relative to the run's start: the past ones carry their actual values, the coming ones their forecasts
// until their time passes; then the stream sends them again with their actual values.
package server

import com.CalendarService
import com.DateTime
import com.DateValue
import com.EconomicCalendarCountriesResponse
import com.EconomicCalendarEventInfo
import com.EconomicCalendarEventInstrumentsResponse
import com.EconomicCalendarEventListResponse
import com.EconomicCalendarEventResponse
import com.EventHistoryData
import com.EventsProto
import com.Importance
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.google.protobuf.Value
import io.grpc.ServerServiceDefinition
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.File
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

object CalendarPart : ServerPart {
    /**
     * An event of calendar.json: [minutes] from the run's start; its values' [unit] ("%" after them, another before them)
     * and [potency] (after them: "K", "M", "B"); [history] its group's earlier releases, [actual, forecast].
     */
    @Serializable
    private class EventData(
        val id: Long,
        val group: Long,
        val name: String,
        val countryCode: String,
        val currency: String,
        val importance: Importance,
        val minutes: Long,
        val unit: String = "",
        val potency: String = "",
        val previous: String? = null,
        val forecast: String? = null,
        val actual: String? = null,
        val lowerIsBetter: Boolean = false,
        val speech: Boolean = false,
        val allDay: Boolean = false,
        val periodDays: Long = 30,
        val categories: List<String> = emptyList(),
        val instruments: List<String> = emptyList(),
        val description: String = "",
        val history: List<List<String>> = emptyList(),
    )

    @Serializable
    private class CalendarFile(val countries: List<EconomicCalendarCountriesResponse.CalendarCountry>, val events: List<EventData>)

    private class Subscriber(val query: EventsProto.Query, val answers: StreamObserver<EventsProto.EventList>, var cursor: Long)

    private lateinit var calendar: CalendarFile
    private var start = 0L
    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    override fun install(server: StandInServer) {
        calendar = Json { ignoreUnknownKeys = true }.decodeFromString(File(server.dataDir, "calendar.json").readText())
        start = System.currentTimeMillis()

        server.route("GET", "economic-calendar/v1/countries") { server.reply(EconomicCalendarCountriesResponse(calendar.countries)) }
        server.route("GET", "economic-calendar/v1/events") { call ->
            val now = System.currentTimeMillis()
            val q = call.query
            val events = calendar.events.filter { data ->
                matches(data, q["countryCode"].list(), q["importance"].list(), q["categories"].list(), emptyList(),
                    q["symbol"].orEmpty(), q["startDate"].orEmpty(), q["endDate"].orEmpty())
            }
            // The stream takes up the changes after this moment.
            server.reply(EconomicCalendarEventListResponse(events.map { it.response(now) }.sortedBy { it.time.millis }, Instant.ofEpochMilli(now).toString()))
        }
        server.route("GET", "economic-calendar/v1/events/{id}") { call ->
            val data = event(call.long("id"))
            server.reply(EconomicCalendarEventInfo(data.response(System.currentTimeMillis()), data.description))
        }
        server.route("GET", "economic-calendar/v1/events/{id}/instruments") { call ->
            server.reply(EconomicCalendarEventInstrumentsResponse(event(call.long("id")).instruments.map {
                EconomicCalendarEventInstrumentsResponse.CalendarInstrument(InstrumentSymbol(it))
            }))
        }
        server.route("GET", "economic-calendar/v1/events/{id}/history") { call -> history(server, call, event(call.long("id"))) }
        server.route("GET", "economic-calendar/v1/history/{id}") { call ->
            val id = call.long("id")
            history(server, call, calendar.events.firstOrNull { it.group == id } ?: throw HttpError(404))
        }

        server.grpc(ServerServiceDefinition.builder("economiccalendar.APIPublic")
            .addMethod(CalendarService.streamEventsMethod, ServerCalls.asyncServerStreamingCall { query, answers ->
                // From the list's updatedAt on (no updatedAt: every event that matches).
                val cursor = runCatching { Instant.parse(query.fromUpdatedAt).toEpochMilli() }.getOrDefault(0L)
                val subscriber = Subscriber(query, answers, cursor)
                (answers as ServerCallStreamObserver<EventsProto.EventList>).setOnCancelHandler { subscribers.remove(subscriber) }
                subscribers += subscriber
                send(server, subscriber, System.currentTimeMillis())
            })
            .build())
        Executors.newSingleThreadScheduledExecutor { Thread(it, "calendar releases").apply { isDaemon = true } }
            .scheduleWithFixedDelay({
                val now = System.currentTimeMillis()
                subscribers.forEach { send(server, it, now) }
            }, 1, 1, TimeUnit.SECONDS)
    }

    private fun String?.list(): List<String> = orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun event(id: Long): EventData = calendar.events.firstOrNull { it.id == id } ?: throw HttpError(404)

    private fun EventData.time(): Long = start + TimeUnit.MINUTES.toMillis(minutes)

    /** When the event last changed: its release when that has passed, else the run's start. */
    private fun EventData.updatedAt(now: Long): Long = if (minutes > 0 && time() <= now) time() else start

    /** The filters of a list request or a stream query (empty: any); dates as yyyy-MM-dd (UTC), both days included. */
    private fun matches(data: EventData, countries: List<String>, importance: List<String>, categories: List<String>,
                        currencies: List<String>, symbol: String, from: String, to: String): Boolean {
        val day = Instant.ofEpochMilli(data.time()).toString().take(10)
        return (countries.isEmpty() || countries.any { it.equals(data.countryCode, ignoreCase = true) }) &&
            (importance.isEmpty() || importance.any { it.equals(data.importance.name, ignoreCase = true) }) &&
            (categories.isEmpty() || categories.any { c -> data.categories.any { it.equals(c, ignoreCase = true) } }) &&
            (currencies.isEmpty() || currencies.any { it.equals(data.currency, ignoreCase = true) }) &&
            (symbol.isEmpty() || symbol in data.instruments) &&
            (from.isEmpty() || day >= from.take(10)) && (to.isEmpty() || day <= to.take(10))
    }

    private fun better(actual: String?, forecast: String?, lowerIsBetter: Boolean): Boolean? {
        val a = actual?.toDoubleOrNull() ?: return null
        val f = forecast?.toDoubleOrNull() ?: return null
        return if (lowerIsBetter) a < f else a > f
    }

    /** The event as the app's list and info read it at [now]: the actual value once its time has passed. */
    private fun EventData.response(now: Long): EconomicCalendarEventResponse {
        val released = time() <= now
        val actual = if (released) actual else null
        return EconomicCalendarEventResponse(
            id = id, eventGroupId = group, name = name, currency = currency, countryCode = countryCode, importance = importance,
            actual = actual, forecast = forecast, previous = previous, isBetterThanExpectations = better(actual, forecast, lowerIsBetter),
            updatedAt = Instant.ofEpochMilli(updatedAt(now)).toString(), unit = unit, potency = potency, isSpeech = speech,
            time = DateValue(time()),
            canHaveValues = !speech && !allDay, isAllDay = allDay,
            countryFlag = calendar.countries.firstOrNull { it.code == countryCode }?.flag.orEmpty(), description = description,
        )
    }

    private fun history(server: StandInServer, call: Call, data: EventData): Reply {
        val period = TimeUnit.DAYS.toMillis(data.periodDays)
        val items = data.history.mapIndexed { i, (actual, forecast) ->
            EventHistoryData.Item(data.group * 100 + i + 1, DateTime(data.time() - (i + 1) * period), actual, forecast,
                prefix = data.unit, suffix = data.potency, isBetter = better(actual, forecast, data.lowerIsBetter))
        }
        val ascending = call.query["ascending"] == "true"
        val limit = call.query["limit"]?.toIntOrNull() ?: items.size
        return server.reply(EventHistoryData((if (ascending) items.reversed() else items).take(limit)))
    }

    /** Sends [subscriber] the events of its query that changed after its cursor, up to [now]. */
    private fun send(server: StandInServer, subscriber: Subscriber, now: Long) {
        val q = subscriber.query
        val changed = calendar.events.filter { data ->
            data.updatedAt(now).let { it > subscriber.cursor || subscriber.cursor == 0L } &&
                (q.id_ == 0L || data.id == q.id_) &&
                matches(data, q.countryCodeList_.orEmpty(), q.importanceList_.orEmpty(), q.categoryList_.orEmpty(),
                    q.currencyList_.orEmpty(), q.symbol, q.timeFrom_.orEmpty(), q.timeTo_.orEmpty())
        }
        subscriber.cursor = now
        if (changed.isEmpty()) return
        val list = EventsProto.EventList.DEFAULT_INSTANCE.toBuilder()
        list.events_ = changed.map { it.response(now).toProto() }
        try {
            subscriber.answers.onNext(list.build() as EventsProto.EventList)
            server.log("calendar stream: sent ${changed.joinToString { it.name + (if (it.time() <= now && it.actual != null) " (actual ${it.actual})" else "") }}")
        } catch (e: Exception) {
            subscribers.remove(subscriber)
        }
    }

    private fun value(text: String?): Value? = text?.let {
        val number = it.toDoubleOrNull()
        if (number != null) Value.newBuilder().setNumberValue(number).build() else Value.newBuilder().setStringValue(it).build()
    }

    /** The event as the stream's message (CalendarStreams.kt's toResponse reads it back). */
    private fun EconomicCalendarEventResponse.toProto(): EventsProto.Event {
        val builder = EventsProto.Event.DEFAULT_INSTANCE.toBuilder()
        builder.eventId_ = id
        builder.timestamp_ = eventGroupId
        builder.name_ = name
        builder.currency_ = currency
        builder.countryCode_ = countryCode
        builder.importance_ = importance.name.lowercase()
        var bits = 0x1 or 0x2 or 0x4 or 0x8 or 0x10 or 0x20
        value(actual)?.let { builder.actual_ = it; bits = bits or 0x40 }
        value(forecast)?.let { builder.forecast_ = it; bits = bits or 0x80 }
        value(previous)?.let { builder.previous_ = it; bits = bits or 0x100 }
        builder.time_ = Instant.ofEpochMilli(time.millis).toString()
        builder.unit_ = unit
        builder.potency_ = potency
        builder.isBetterThanExpectations_ = isBetterThanExpectations == true
        builder.isSpeech_ = isSpeech
        builder.description_ = description
        builder.isDeleted_ = isDeleted
        builder.canHaveValues_ = canHaveValues
        builder.isAllDay_ = isAllDay
        builder.countryFlag_ = countryFlag
        builder.bitField0_ = bits or 0x400 or 0x800 or 0x1000 or 0x2000 or 0x4000 or 0x8000 or 0x10000 or 0x20000 or 0x40000 or 0x80000
        return builder.buildPartial() as EventsProto.Event
    }
}
