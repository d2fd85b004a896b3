/*
 * Drives the active price alerts view model for one instrument against a local server. One context
 * answers the active alert list with a status the test can change, and another records every
 * request under the alerts path. The view model's effects are collected into its coordinator in
 * viewModelScope, so navigation happens on the shared NavigationState, whose bottom sheet stack
 * starts with this sheet. The tests cover a confirmed delete, opening the create sheet, and a
 * failed load followed by a retry.
 */
package com

import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsScreen
import com.dorledor.feature.priceAlerts.activeAlerts.RefreshScreenAction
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The active alerts sheet of one instrument (first-commit ActivePriceAlertsReducer): it lists that instrument's
 * alerts; a delete is confirmed first, "don't ask again" is kept, the last deleted alert closes the sheet; a failed
 * load is told and tried again; "create new" opens the create-alert sheet on the instrument in its place.
 */
@RunWith(RobolectricTestRunner::class)
class ActivePriceAlertsSheetTest {
    private lateinit var server: HttpServer
    /**
     * A test sets this to 500 to make the list load fail, then back to 200 before retrying.
     */
    private var listStatus = 200
    private val deleted = mutableListOf<String>()
    private val messages = mutableListOf<String>()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * These are real shared preferences, so the test can read back the "don't ask again" choice
     * the view model stores.
     */
    private val prefs = PrefsKeyValueStore(context.getSharedPreferences("active-alerts", 0), Json)

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // HttpServer picks the longest matching prefix, so list requests come here and deletes by
        // id go to the context below.
        server.createContext("/api/v1/price-alerts/alerts/active") {
            // The two alerts are on different symbols. The EURUSD sheet is expected to list only
            // alert 1, while count reports 2.
            it.answer(listStatus, """{"items":[{"id":1,"symbol":"EURUSD","value":"1.1"},{"id":2,"symbol":"GOLD","value":"2000"}],"maxCount":10}""")
        }
        server.createContext("/api/v1/price-alerts/alerts/") {
            deleted += it.requestMethod + " " + it.requestURI.path
            // An empty 200 answer completes the DELETE.
            it.answer(200, "")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val sheet = ActivePriceAlertsDestination("EURUSD")
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        // The sheet is the only bottom sheet entry, so closing it empties the stack and replacing
        // it leaves a single entry.
        bottomSheetNavController = navController<BottomSheetDestination>(listOf(sheet))
    }

    private fun viewModel(): ActivePriceAlertsViewModel {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, PriceAlertApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val notifier = object : Notifier {
            override fun onStatus(message: String) { messages += message }
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val repository = PriceAlertRepository(apiFactory, prefs, session)
        // The destination under KEY_DESTINATION is where the view model gets the EURUSD symbol
        // from.
        return ActivePriceAlertsViewModel(SavedStateHandle(mapOf("KEY_DESTINATION" to sheet)), repository, AndroidResources(context), navigation, notifier)
            .also { vm -> vm.viewModelScope.launch { vm.store.effects.collect(vm.coordinator::handleEffect) } }
    }

    @Test
    fun aConfirmedDeleteOfTheLastAlertClosesTheSheetAndKeepsDontAskAgain() {
        val store = viewModel().store
        // These callbacks forward screen actions to the store, the same way the screen itself
        // does.
        val callbacks = ActivePriceAlertsScreen.Callbacks(store::dispatch)
        store.dispatch(ActivePriceAlertsInit)
        awaitUntil { store.state.value.alertsState is ActiveAlertsLoadState.Loaded }
        val data = (store.state.value.alertsState as ActiveAlertsLoadState.Loaded).data
        assertEquals(listOf(1L), data.alerts.map { it.id })
        // count is the total of both served alerts, not the number of alerts listed for this
        // instrument.
        assertEquals(2, data.count)
        assertEquals("EURUSD", store.state.value.instrumentName)

        // Without the skip flag, a delete only shows the confirmation and sends nothing to the
        // server yet.
        callbacks.handle(DeleteAlertAction(1, withoutConfirmation = false))
        assertTrue(store.state.value.isDeleteConfirmationShown)
        assertTrue(deleted.isEmpty())

        callbacks.handle(SetDeleteWithoutConfirmation(true))
        // After handle(null), the test expects the DELETE for alert 1 to be sent, the confirmation
        // to be hidden and the sheet to close, since no alert is left for the instrument.
        callbacks.handle(null)
        awaitUntil { navigation.bottomSheet.backstack.entries.isEmpty() }
        assertEquals(listOf("DELETE /api/v1/price-alerts/alerts/1"), deleted)
        assertFalse(store.state.value.isDeleteConfirmationShown)
        // The flag is read straight from the preferences, so the choice outlives this view model.
        assertTrue(prefs.getBoolean("key_delete_price_alert_without_confirmation", false))
    }

    @Test
    fun createNewOpensTheCreateSheetOnTheInstrumentInPlaceOfThisOne() {
        val store = viewModel().store
        store.dispatch(OpenSymbol)
        // This waits until the top entry is no longer this sheet; single() then shows the create
        // sheet replaced it rather than being stacked on it.
        awaitUntil { navigation.bottomSheet.backstack.entries.last().destination !== sheet }
        assertEquals("EURUSD", (navigation.bottomSheet.backstack.entries.single().destination as CreatePriceAlertDestination).symbol)
    }

    @Test
    fun aFailedLoadIsToldAndTriedAgain() {
        // This makes the first list load of this view model receive a 500.
        listStatus = 500
        val store = viewModel().store
        store.dispatch(ActivePriceAlertsInit)
        // The failure is reported through the notifier's onStatus.
        awaitUntil { messages.isNotEmpty() }
        assertTrue(store.state.value.alertsState is ActiveAlertsLoadState.Error)

        listStatus = 200
        // With the status back at 200, the refresh action must bring the state to Loaded.
        ActivePriceAlertsScreen.Callbacks(store::dispatch).handle(RefreshScreenAction)
        awaitUntil { store.state.value.alertsState is ActiveAlertsLoadState.Loaded }
    }
}
