/*
 * Builds the open-position view model over a local trading fixture whose server records the body
 * of each modify-position and close-position request under that name in bodies. screen() loads the
 * accounts and waits for the Failed stub. It then emits the position on the trades stream and
 * waits for the settings model, so every test starts from a position the stream has named. The
 * tests drive the store with events and check the recorded request bodies, the state, the toasts
 * and the analytics parameters kept in tracked. The last test answers each close by emitting
 * stream events that carry the close's uuid, until the screen reacts.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_CLOSED
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_NOT_CHANGED
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The open position screen's view model on a local server: the position (from the trades stream) is shown with
 * its instrument's digits; a stop loss typed is checked and applied (modify-position); a close is confirmed and
 * sent for the whole volume (close-position); the trades stream's result code for the close decides how it ends.
 */
@RunWith(RobolectricTestRunner::class)
class PositionSettingsTest {
    /**
     * Server threads write request bodies here while the test thread reads them, hence a
     * concurrent map; keys are the names given to acceptingTradingServer.
     */
    private val bodies = ConcurrentHashMap<String, String>()
    /**
     * Analytics calls can come from coroutine threads while the test reads the list, so a
     * copy-on-write list is used.
     */
    private val tracked = CopyOnWriteArrayList<Map<String, *>>()
    /**
     * One server per test instance; tearDown stops it.
     */
    private val server = acceptingTradingServer(bodies, "modify-position", "close-position")

    @After
    fun tearDown() = server.stop(0)

    /**
     * Position 42: a BUY of 0.10 EURUSD at 1.1 with zero stop loss and take profit; the close and
     * modify assertions check these values in the sent bodies.
     */
    private val position = PositionResponse(
        id = 42L, symbol = InstrumentSymbol("EURUSD"), type = TradeDirection.BUY, volume = BigDecimal("0.10"), swap = BigDecimal.ZERO,
        profit = BigDecimal("1.5"), stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1"), timeCreate = DateValue(0L),
    )

    /**
     * The stream handler is kept with the view model so a test can push trades-stream events to
     * the same screen.
     */
    private class Screen(val viewModel: InstrumentPositionViewModel, val streams: TradingStreamHandler)

    /** [answerWait]: the seconds a request waits for the stream's answer before the order-result lookup. */
    private fun screen(answerWait: String = "1"): Screen = runBlocking {
        val local = LocalTrading(server, "position-settings", OrderApi::class)
        val context = local.context
        val json = local.json
        val apiFactory = local.apiFactory
        val accounts = local.accounts
        val prefs = local.prefs
        // The wait is stored as text in seconds under orderx_time_interval.
        prefs.setString("orderx_time_interval", answerWait, true)
        val channels = local.channels
        val markets = local.markets
        // This one handler is shared by the P&L calculator, the trading repository and both
        // interactors, so a single emit reaches all of them.
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)), apiFactory)
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        val pnl = PnlCalculator(streams, quotes, accounts, markets)
        val container = AppContainer(accounts)
        val resources = AndroidResources(context)
        val preferences = AppPreferences(prefs)
        // force = true loads the accounts from the local server before the view model is built.
        accounts.loadAccounts(force = true)

        // The saved position id and symbol match the position emitted below; a different id would
        // leave the screen on the Failed stub.
        val viewModel = InstrumentPositionViewModel(
            SavedStateHandle(mapOf("key_position_id" to 42L, "key_position_symbol" to InstrumentSymbol("EURUSD"), "key_is_bottom_sheet" to false)),
            PositionSettingsReducer(),
            PositionCommandContext(pnl, resources, PriceFormatter, streams),
            ListenPositionClosingCommandHandler(container, streams),
            PriceUpdateHandler(markets, container, preferences),
            QuoteUpdateHandler(resources, pnl),
            PositionUpdateHandler(resources, pnl),
            ValidateVolumeCommandHandler(container, resources, pnl),
            SetFlagAction(preferences),
            EditCommandHandler(EditPositionInteractor(container, resources, TradingErrorMessages(), trading, streams)),
            CloseCommandHandler2(ClosePositionInteractor(container, resources, TradingErrorMessages(), trading, streams)),
            PositionAnalyticsTracker(object : AnalyticsTracker {
                override fun setUserId(userId: String?) {}
                override fun trackEvent(name: String, params: Map<String, *>) {
                    tracked += params
                }
            }),
            GatewayCommandHandler(pnl),
            SettingsChangeHandler(pnl),
            GetTpSlPipsAndPercentRangesCommandHandler(PriceRangeCalculator(CandleRepository(QuotesApi(QuotesChannel(channels))))),
            StateBundle(NavigationState(), ToastNotifier(context), resources),
        )
        // The position is not in the (server-filled) snapshot: the screen shows the retry stub until the stream names it.
        awaitUntil { viewModel.store.state.value == PositionState.Failed }
        // The emit happens only after Failed is seen, so the screen receives the position as a
        // stream update.
        streams.emitPositionOpened(position)
        awaitUntil { viewModel.store.state.value is PositionState.PositionSettingsModel }
        Screen(viewModel, streams)
    }

    /**
     * The cast throws ClassCastException if the state has left the settings model, for example
     * after the screen closes.
     */
    private val Screen.model get() = viewModel.store.state.value as PositionState.PositionSettingsModel

    @Test
    fun stopLossIsCheckedThenApplied() = runBlocking {
        val screen = screen()
        // The open price 1.1 is shown with EURUSD's 5 digits, "1.10000"; the volume is shown as
        // "0.10" lots.
        assertEquals("1.10000" to "0.10", screen.model.summary.openPrice to screen.model.summary.lots)

        screen.viewModel.store.dispatch(PositionEvent.ToggleStopLoss(true))
        // A negative level is refused with "Enter a price".
        screen.viewModel.store.dispatch(PositionEvent.ChangeStopLoss(TextFieldValue("-1")))
        awaitUntil { screen.model.stopLevels?.stopLossError == "Enter a price" }
        screen.viewModel.store.dispatch(PositionEvent.ChangeStopLoss(TextFieldValue("1.05")))
        // An empty error means 1.05 is accepted, and the edit now counts as an unsaved change.
        awaitUntil { screen.model.stopLevels?.stopLossError == "" }
        assertTrue(screen.model.hasChanges())

        screen.viewModel.store.dispatch(PositionEvent.ApplyChanges)
        // The test waits for both the recorded body and loading to end, so the hasChanges check
        // reads the state after the answer.
        awaitUntil { bodies["modify-position"] != null && !screen.model.isLoading }
        // The body is parsed and printed again, which removes spacing, so the contains checks can
        // match the compact form.
        val sent = Json.parseToJsonElement(bodies.getValue("modify-position")).toString()
        // The take profit goes out as "0" because the position has none set.
        assertTrue(sent, sent.contains("\"position\":42") && sent.contains("\"priceSL\":\"1.05\"") && sent.contains("\"priceTP\":\"0\""))
        assertEquals(false, screen.model.hasChanges())
    }

    @Test
    fun closeIsConfirmedThenSentForTheWholeVolume() = runBlocking {
        val screen = screen()

        // CloseClick only opens the confirmation; no request is sent until ConfirmClose.
        screen.viewModel.store.dispatch(PositionEvent.CloseClick)
        awaitUntil { screen.model.isCloseConfirmationVisible }
        assertEquals(null, bodies["close-position"])

        screen.viewModel.store.dispatch(PositionEvent.ConfirmClose(true))
        awaitUntil { bodies["close-position"] != null }
        val sent = bodies.getValue("close-position")
        // Closing a BUY is sent as a SELL of the whole 0.10.
        assertTrue(sent, sent.contains("\"position\":42") && sent.contains("\"type\":\"SELL\"") && sent.contains("0.10"))
    }

    /** The take profit's info button: its text is told and the info dialog reported; the unsaved-changes toast is reported too. */
    @Test
    fun takeProfitInfoAndUnsavedChangesToastAreToldAndReported() = runBlocking {
        val screen = screen()
        // Toasts appear only when something collects the effects, so the test forwards them to the
        // effect handler in viewModelScope.
        val job = screen.viewModel.viewModelScope.launch { screen.viewModel.store.effects.collect(screen.viewModel.effectHandler::handleEffect) }

        screen.viewModel.store.dispatch(PositionEvent.ShowTakeProfitInfo)
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Take profit closes the position when the price reaches this level, to lock in the profit.", ShadowToast.getTextOfLatestToast())
        // The whole tracked list is the failure message, so a miss shows every parameter map
        // recorded.
        assertTrue(tracked.toString(), tracked.any { it["info"] == "take profit" })

        screen.viewModel.store.dispatch(PositionEvent.ShowToast("Changes not saved"))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Changes not saved" }
        assertTrue(tracked.toString(), tracked.any { it["object"] == "unsavedChangesToast" })
        // The collector is cancelled and awaited so it does not run on after the test.
        job.cancel()
        awaitUntil { job.isCompleted }
    }

    /**
     * The trades stream answers a close with the trade server's result code: a refused one (10018, the market closed)
     * shows the refusal and keeps the screen; one carried out (10009, done) closes the screen with no refusal.
     */
    @Test
    fun aRefusedCloseShowsTheRefusalAndACloseCarriedOutClosesTheScreen() = runBlocking {
        // A 15-second wait keeps the close listening for stream events while the test emits them.
        val screen = screen(answerWait = "15")
        val effects = CopyOnWriteArrayList<PositionSettingsEffect>()
        // Collecting on Dispatchers.IO keeps gathering effects while the runBlocking thread is
        // busy polling.
        val job = launch(Dispatchers.IO) { screen.viewModel.store.effects.collect { effects += it } }
        // Removing the previous body first makes the wait below see this close's request, not the
        // last one.
        fun closeAnswered(state: PositionStreamResponse.PositionState, code: Long, done: () -> Boolean) {
            bodies.remove("close-position")
            screen.viewModel.store.dispatch(PositionEvent.CloseClick)
            awaitUntil { screen.model.isCloseConfirmationVisible }
            screen.viewModel.store.dispatch(PositionEvent.ConfirmClose(true))
            awaitUntil { bodies["close-position"] != null }
            // The uuid the client generated for this close is read from its body and put on the
            // stream events, so the close can match them.
            val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(bodies.getValue("close-position"))!!.groupValues[1]
            // The close waits for a stream event after the one it finds first: sent until it is heard.
            awaitUntil { runBlocking { screen.streams.positionsFlow.emit(PositionStreamResponse(position, state, code, uuid, emptyList(), null)) }; done() }
        }

        // The refusal toast names the position's symbol.
        val refusal = PositionSettingsEffect.ShowToast("Couldn't close the EURUSD position")
        // This close counts as answered once its refusal appears among the collected effects.
        closeAnswered(STATE_NOT_CHANGED, 10018L) { refusal in effects }
        // After the carried-out close, the wait ends when loading stops.
        closeAnswered(STATE_CLOSED, 10009L) { !screen.model.isLoading }
        // Effects come out in order: one asked now comes after the close's own.
        screen.viewModel.store.dispatch(PositionEvent.ShowStopLossInfo)
        // ObjectEventC is awaited as the marker for the effect asked after both closes, so the
        // checks below run only once every effect of the closes has arrived.
        awaitUntil { PositionSettingsEffect.ObjectEventC in effects }
        // Exactly one toast, the refusal, shows that the carried-out close raised no refusal of
        // its own.
        assertEquals(listOf(refusal), effects.filterIsInstance<PositionSettingsEffect.ShowToast>())
        // DismissEvent is the effect the carried-out close leaves behind.
        assertTrue(effects.toString(), PositionSettingsEffect.DismissEvent in effects)
        // The effect collector is cancelled and awaited before the test ends.
        job.cancel()
        awaitUntil { job.isCompleted }
    }
}
