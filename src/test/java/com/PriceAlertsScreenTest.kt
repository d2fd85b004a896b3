/*
 * Checks the price alerts screen through its view model's store, with the alert endpoints served
 * by a local HTTP server. Each test builds a new view model whose repository talks to that server.
 * Its effects are collected into the view model's handler, so navigation and messages happen as in
 * the app. Tests dispatch an event, then poll the store's state, the recorded notifier messages or
 * the navigation back stacks until the expected change appears. The HTTP status fields switch the
 * server between success and failure per test.
 */
package com

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The price alerts screen: entering lists the account's active alerts and the history's first page; a deleted alert leaves the list, a refused
 * delete is told and the alert stays; an instrument picked for a new alert opens the create-alert sheet on it; alerts
 * that can't be had show the retry; "create new" asks for the instrument first; an alert's instrument opens its active
 * alerts sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsScreenTest {
    /**
     * A new server per test on a free loopback port, stopped after the test.
     */
    private lateinit var server: HttpServer
    /**
     * Status for the active-alerts list; 500 makes the screen's error state appear.
     */
    private var listStatus = 200
    /**
     * Status for deletions; 200 answers with an empty body, anything else with a message body.
     */
    private var deleteStatus = 200
    /**
     * Each delete request as "METHOD path", for checking which alert was removed.
     */
    private val deleted = mutableListOf<String>()
    /**
     * The status messages the notifier received; a refused delete adds one.
     */
    private val messages = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/price-alerts/alerts/active") {
            it.answer(listStatus, """{"items":[{"id":1,"symbol":"EURUSD","value":"1.1"},{"id":2,"symbol":"GOLD","value":"2000"}],"maxCount":10}""")
        }
        server.createContext("/api/v1/price-alerts/alerts/history") {
            it.answer(200, """{"items":[{"id":3,"symbol":"EURUSD","value":"1.08"}]}""")
        }
        // HttpServer picks the longest matching context, so active and history keep their own
        // handlers and paths such as /alerts/1 land here.
        server.createContext("/api/v1/price-alerts/alerts/") {
            deleted += it.requestMethod + " " + it.requestURI.path
            it.answer(deleteStatus, if (deleteStatus == 200) "" else """{"message":"refused"}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Both back stacks start empty, so a test sees a sheet opened as soon as an entry appears.
     */
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        bottomSheetNavController = navController<BottomSheetDestination>(emptyList())
    }

    private fun viewModel(): PriceAlertsViewModel {
        // Unknown response fields are ignored when the JSON is decoded.
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        // Routes PriceAlertApi's requests to the local server.
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, PriceAlertApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Only status messages are recorded, and the refused-delete check waits on them.
        val notifier = object : Notifier {
            override fun onStatus(message: String) { messages += message }
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val repository = PriceAlertRepository(apiFactory, PrefsKeyValueStore(context.getSharedPreferences("alerts-screen", 0), Json), session)
        return PriceAlertsViewModel(repository, AndroidResources(context), navigation, notifier)
            .also { vm -> vm.viewModelScope.launch { vm.store.effects.collect(vm.handler::handleEffect) } }
    }

    @Test
    fun enteringListsTheAlertsAndADeletedOneLeaves() {
        val store = viewModel().store
        // Reset loads the active alerts and the history's first page.
        store.dispatch(PriceAlertsEvent.Reset)
        awaitUntil { store.state.value.alerts != null }
        assertEquals(listOf("EURUSD", "GOLD"), store.state.value.alerts!!.map { it.symbol.value })
        // The history's first page holds the server's single item, id 3.
        assertEquals(listOf(3L), store.state.value.history.map { it.id })

        store.dispatch(PriceAlertsEvent.Delete(1))
        awaitUntil { store.state.value.alerts!!.size == 1 }
        // Deleting alert 1 sends a DELETE to its path and removes it from the list.
        assertEquals(listOf("DELETE /api/v1/price-alerts/alerts/1"), deleted)
        assertEquals(listOf("GOLD"), store.state.value.alerts!!.map { it.symbol.value })

        // From here on deletes are refused with 400.
        deleteStatus = 400
        store.dispatch(PriceAlertsEvent.Delete(2))
        awaitUntil { messages.isNotEmpty() }
        // After the refusal is reported, GOLD is still listed.
        assertEquals(listOf("GOLD"), store.state.value.alerts!!.map { it.symbol.value })
    }

    @Test
    fun anInstrumentPickedForANewAlertOpensTheCreateSheetOnIt() {
        val store = viewModel().store
        // Picking an instrument opens the create-alert sheet for that symbol.
        store.dispatch(SearchCommand.Select("EURUSD"))
        awaitUntil { navigation.bottomSheet.backstack.entries.isNotEmpty() }
        assertEquals("EURUSD", (navigation.bottomSheet.backstack.entries.last().destination as CreatePriceAlertDestination).symbol)
    }

    @Test
    fun alertsThatCantBeHadShowTheRetry() {
        // Set before the view model is built, so the first list load fails.
        listStatus = 500
        val store = viewModel().store
        store.dispatch(PriceAlertsEvent.Reset)
        awaitUntil { store.state.value.isError }
        // A failed load leaves alerts null and sets isError.
        assertTrue(store.state.value.alerts == null)
    }

    @Test
    fun createNewAsksForTheInstrumentFirst() {
        val store = viewModel().store
        // Create opens the instrument picker before any create sheet.
        store.dispatch(PriceAlertsEvent.Create)
        awaitUntil { navigation.bottomSheet.backstack.entries.isNotEmpty() }
        assertTrue(navigation.bottomSheet.backstack.entries.last().destination is SelectInstrumentDestination)
    }

    @Test
    fun anAlertsInstrumentOpensItsActiveAlertsSheet() {
        val store = viewModel().store
        // The sheet opened is keyed by the tapped alert's symbol.
        store.dispatch(PriceAlertsEvent.OpenInstrument("GOLD"))
        awaitUntil { navigation.bottomSheet.backstack.entries.isNotEmpty() }
        assertEquals("GOLD", (navigation.bottomSheet.backstack.entries.last().destination as ActivePriceAlertsDestination).symbol)
    }
}
