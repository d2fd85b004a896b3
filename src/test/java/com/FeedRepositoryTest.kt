/*
 * Checks FeedRepository over local servers. Countries come from a loopback REST server that counts
 * its calls. Events come from an in-process gRPC server that records each query and answers with
 * one kept event and one deleted event. Each test builds the repository through repository(),
 * which first sets the shared CoreModule.json that the API converter and the preferences store
 * read.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The economic calendar's data: its countries come from the REST service once and then from the
 * cache; the events stream asks with the calendar's filters and hands on the changed events with
 * the deleted ones apart.
 */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Sets CoreModule.json before building both the converter and the preferences store, so they
     * read the same instance.
     */
    private fun repository(server: HttpServer, channels: ChannelRegistry): FeedRepository {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        val hosts = localHosts(server, CalendarApi::class)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), CoreModule.json.asConverterFactory("application/json".toMediaType()), hosts) {
            emptyList<TlsConfig>()
        }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("calendar", Context.MODE_PRIVATE), CoreModule.json)
        return FeedRepository(prefs, EconomicCalendarStreams(channels, ConnectivityMonitor { }), api)
    }

    @Test
    fun countriesAreLoadedOnceThenCached() = runBlocking {
        // Counts the countries requests: one is expected for two loads.
        var calls = 0
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/economic-calendar/v1/countries") {
            calls++
            it.answer(200, """{"items":[{"code":"US","name":"United States","flag":"us.png"},{"code":"DE","name":"Germany","flag":"de.png"}]}""")
        }
        server.start()
        // This test only uses the REST server.
        val feed = repository(server, localGrpcChannels(1))

        val first = feed.loadCalendarCountries()
        // The second load is served from the cache, so it equals the first and the server sees one
        // request.
        val second = feed.loadCalendarCountries()

        assertEquals(listOf("US", "DE"), (first as RequestResult.Success).value.map { it.code })
        assertEquals(first, second)
        assertEquals(1, calls)
        server.stop(0)
    }

    @Test
    fun eventsStreamAsksWithTheFiltersAndSetsDeletedEventsApart() = runBlocking {
        val asked = mutableListOf<EventsProto.Query>()
        // The builder checks that this name matches the service name in streamEventsMethod's full
        // name.
        val service = ServerServiceDefinition.builder("economiccalendar.APIPublic")
            .addMethod(CalendarService.streamEventsMethod, ServerCalls.asyncServerStreamingCall { query, answer ->
                asked += query
                // Sends one list of two events and leaves the stream open. The test reads only the
                // first emission.
                val list = EventsProto.EventList.DEFAULT_INSTANCE.toBuilder()
                list.events_ = listOf(event(7, "CPI", deleted = false, actual = 3.25), event(8, "GDP", deleted = true, actual = null))
                answer.onNext(list.build() as EventsProto.EventList)
            })
            .build()
        // Port 0 picks a free port. The server uses plaintext, matching the local channels.
        val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val channels = localGrpcChannels(server.port, CalendarService::class)
        // This HTTP server is created but never started, since this test only streams.
        val feed = repository(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), channels)
        val filters = EconomicCalendarFilters(PeriodFilter.Tomorrow, importanceList = listOf("high"), countryCodeList = listOf("US"))

        // The timestamp passed here is sent as the query's fromUpdatedAt. The 20 s timeout ends
        // the wait if nothing is emitted.
        val data = withTimeout(20_000) { feed.observeCalendar(LabeledTarget(filters, "2026-01-01T00:00:00Z", "")).first() }

        // Event 7 (not deleted) lands in events, with 3.25 shown as "3.25" and "high" read as
        // Importance.HIGH. Event 8 (deleted) lands in removedEvents.
        assertEquals(listOf(7L), data.events.map { it.id })
        assertEquals("3.25", data.events.single().actual)
        assertEquals(Importance.HIGH, data.events.single().importance)
        assertEquals(listOf(8L), data.removedEvents.map { it.id })
        val query = asked.single()
        assertEquals("2026-01-01T00:00:00Z", query.fromUpdatedAt)
        assertEquals(listOf("US"), query.countryCodeList_.toList())
        assertEquals(listOf("high"), query.importanceList_.toList())
        // Shuts down the server and every channel the registry opened.
        server.shutdownNow()
        channels.channels.values.forEach { it.shutdownNow() }
    }

    /**
     * Writes the builder's fields directly and uses buildPartial, which skips the initialization
     * check.
     */
    private fun event(id: Long, name: String, deleted: Boolean, actual: Double?): EventsProto.Event {
        val builder = EventsProto.Event.DEFAULT_INSTANCE.toBuilder()
        builder.eventId_ = id
        builder.name_ = name
        builder.importance_ = "high"
        builder.isDeleted_ = deleted
        builder.bitField0_ = 0x1 or 0x4 or 0x20 or 0x10000
        // An actual is stored only when given, as a protobuf Value holding the number, so event 8
        // carries none.
        if (actual != null) {
            builder.actual_ = com.google.protobuf.Value.newBuilder().setNumberValue(actual).build()
            builder.bitField0_ = builder.bitField0_ or 0x40
        }
        return builder.buildPartial()
    }
}
