/*
 * Builds CalendarViewModel over a loopback HTTP server, which serves the events and the countries,
 * and over a gRPC channel registry for the live events stream. Each test then reads the
 * presenter's state to check the list, filters, analytics, navigation and retry. viewModel()
 * records every view model and registry, so that tearDown can cancel their scopes and shut their
 * channels before stopping the server. The events handler logs each query and answers with
 * eventsStatus, so a test can fail one load and let the next one succeed. The stream test starts
 * its own gRPC server and passes in its port; the other tests pass 1.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoRegularDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import dev.olshevski.navigation.reimagined.navController
import dev.olshevski.navigation.reimagined.navigate
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The economic calendar list on a local server: the events of the default filters (deleted ones left out) with the
 * filter chips, the screen's view reported, a tap opening the event's info; a failed load shows the error and the
 * retry loads again (the More tab's row opens it in the running app: ScreenOpenersTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class EconomicCalendarListTest {
    /**
     * Read by the events handler on each request, so changing it between loads changes the next
     * answer.
     */
    private var eventsStatus = 200
    /**
     * The query string of each events request; its size counts the loads, and its content shows
     * the filters that were sent.
     */
    private val eventQueries = mutableListOf<String>()
    /**
     * Names of the analytics events that were tracked.
     */
    private val tracked = mutableListOf<String>()
    /**
     * Started in the field initializer, so the server is serving before any test body runs.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/economic-calendar/v1/events") { exchange ->
            eventQueries += exchange.requestURI.query
            // The second event is flagged isDeleted, so the list must leave it out.
            exchange.answer(eventsStatus, """{"updatedAt":"u1","events":[
                |{"id":5,"eventId":50,"name":"CPI","importance":"high","countryCode":"US","unit":"%","forecast":"0.3","previous":"2.5",
                |"time":"2030-01-02T03:04:05Z"},
                |{"id":6,"eventId":60,"name":"Old","importance":"low","countryCode":"US","time":"2030-01-02T03:04:05Z","isDeleted":true}]}""".trimMargin())
        }
        // The test expects the chips in this order: US, then DE.
        createContext("/api/economic-calendar/v1/countries") {
            it.answer(200, """{"items":[{"code":"US","name":"United States","flag":"us.png"},{"code":"DE","name":"Germany","flag":"de.png"}]}""")
        }
        start()
    }

    /**
     * Kept so tearDown can cancel each view model's scope, which ends the events stream.
     */
    private val viewModels = mutableListOf<CalendarViewModel>()
    /**
     * Kept so tearDown can shut down every channel the tests created.
     */
    private val registries = mutableListOf<ChannelRegistry>()

    @After
    fun tearDown() {
        // The events stream follows the list while its view model lives.
        viewModels.forEach { it.viewModelScope.cancel() }
        // Channels are shut down after the scopes are cancelled, so no stream is still using them.
        registries.forEach { registry -> registry.channels.values.forEach { it.shutdownNow() } }
        server.stop(0)
    }

    /**
     * The calendar list is the first entry, so an opened event info becomes the last entry.
     */
    private val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(EconomicCalendarDestination()) }

    private fun viewModel(channels: ChannelRegistry = localGrpcChannels(1)): CalendarViewModel {
        registries += channels
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        // Shares the same lenient Json with code that reads CoreModule.json.
        CoreModule.json = json
        // Only CalendarApi is pointed at the loopback server.
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, CalendarApi::class)) { emptyList<TlsConfig>() }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("calendar-list", Context.MODE_PRIVATE), json)
        // The feed combines the prefs, the gRPC stream and the REST API.
        val feed = FeedRepository(prefs, EconomicCalendarStreams(channels, ConnectivityMonitor { }), apiFactory)
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {
                tracked += name
            }
        }
        return CalendarViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to EconomicCalendarDestination())),
            EconomicCalendarReducer(),
            CalendarLoadHandler(feed, EventInfoSource(), AndroidResources(context)),
            CalendarFeedbackHandler(feed),
            EconomicCalendarAnalytics(analytics),
            EconomicCalendarEffectHandler(navigation),
        ).also { viewModels += it }
    }

    @Test
    fun theListLoadsAndAnEventOpensItsInfo() {
        val viewModel = viewModel()
        // Loading is asynchronous, so the test polls the presenter's state.
        awaitUntil { viewModel.presenter.state.value is ComposeOwner.Loaded }

        val shown = viewModel.presenter.state.value as ComposeOwner.Loaded
        // "Old" is deleted, so only CPI is left.
        assertEquals(listOf("CPI"), shown.events.map { it.title })
        // The forecast and the previous value with their unit ("%" after the number).
        assertEquals("0.3%" to "2.5%", shown.events.single().forecast to shown.events.single().last)
        assertEquals(listOf("Today", "Any impact"), shown.filters.filterIsInstance<ComposeOwner.Slots.Period>().map { it.title } +
            shown.filters.filterIsInstance<ComposeOwner.Slots.Impact>().map { it.title })
        assertEquals(listOf("US", "DE"), shown.countries.items.map { it.code })
        // By default the events request asks for all three importance levels.
        assertTrue(eventQueries.single().contains("importance=high,medium,low"))

        // Dispatching InitEvent is what reports the screen view.
        viewModel.presenter.dispatch(InitEvent)
        awaitUntil { tracked.isNotEmpty() }
        assertEquals(listOf("screen_view"), tracked)

        // Effects are collected on the main dispatcher, as the screen would collect them; the
        // scope is cancelled once navigation is seen.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.presenter.effects.collect(viewModel.stateHolder::handleEffect) }
        viewModel.presenter.dispatch(CalendarScreenEvent.EventClick(shown.events.single()))
        val opened = { navigation.navController.backstack.entries.last().destination as? EconomicCalendarEventInfoRegularDestination }
        awaitUntil { opened() != null }
        screen.cancel()
        // eventId 5 comes from the JSON "id" and groupId 50 from "eventId".
        assertEquals(5L to 50L, opened()!!.eventId to opened()!!.groupId)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetries() {
        // With a 500, the first load must end in Failed.
        eventsStatus = 500
        val viewModel = viewModel()
        awaitUntil { viewModel.presenter.state.value == ComposeOwner.Failed }
        assertEquals(ComposeOwner.Failed, viewModel.presenter.state.value)

        eventsStatus = 200
        viewModel.presenter.dispatch(CalendarScreenEvent.Retry)
        awaitUntil { viewModel.presenter.state.value is ComposeOwner.Loaded }
        // One query for the failed load and one for the retry.
        assertEquals(2, eventQueries.size)
    }

    @Test
    fun theEventsStreamKeepsTheListUpToDate() {
        val asked = mutableListOf<String>()
        // The service name must match the one used by the client's streaming method, or the call
        // finds no handler.
        val service = ServerServiceDefinition.builder("economiccalendar.APIPublic")
            .addMethod(CalendarService.streamEventsMethod, ServerCalls.asyncServerStreamingCall { query, answer ->
                asked += query.fromUpdatedAt
                val list = EventsProto.EventList.DEFAULT_INSTANCE.toBuilder()
                // Event 5 comes back with a new title, 7 is new and 6 is deleted, so the list ends
                // with two events.
                list.events_ = listOf(event(5, "CPI revised", deleted = false), event(7, "GDP", deleted = false), event(6, "Old", deleted = true))
                answer.onNext(list.build() as EventsProto.EventList)
            })
            .build()
        val grpc = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val channels = localGrpcChannels(grpc.port, CalendarService::class)
        val viewModel = viewModel(channels)

        val titles = { (viewModel.presenter.state.value as? ComposeOwner.Loaded)?.events?.map { it.title } }
        // Polls until the stream's update has left exactly two events.
        awaitUntil { titles()?.size == 2 }
        assertEquals(setOf("CPI revised", "GDP"), titles()?.toSet())
        assertEquals(listOf("u1"), asked)
        // The gRPC server is stopped here; tearDown shuts down the channels.
        grpc.shutdownNow()
    }

    /**
     * Fills the generated builder's fields directly rather than through setters.
     */
    private fun event(id: Long, name: String, deleted: Boolean): EventsProto.Event {
        val builder = EventsProto.Event.DEFAULT_INSTANCE.toBuilder()
        builder.eventId_ = id
        builder.name_ = name
        builder.importance_ = "high"
        builder.isDeleted_ = deleted
        builder.bitField0_ = 0x1 or 0x4 or 0x20 or 0x10000
        // buildPartial builds without the initialization check that build performs.
        return builder.buildPartial()
    }
}
