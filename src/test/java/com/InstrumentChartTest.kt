/*
 * Builds an InstrumentReducer store for EURUSD in its loaded chart state, with ChartFlowUseCase as
 * its only command handler, and drives it with chart panel actions. ChartFlowUseCase gets a
 * ScreenPresenter, an AI report repo whose chat service throws if called, a price alert
 * repository, and the shared preferences and a cache file store. Each test dispatches one event,
 * polls with awaitUntil until the state or a presenter flow changes, then checks the state, a new
 * ScreenPresenter over the same preferences, or the file store. All store work runs in one IO
 * scope that tearDown cancels and waits on.
 */
package com

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.InstrumentState.Loaded
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The instrument screen's chart panel: the chart's events go through InstrumentReducer to the first-commit
 * ScreenStateReducer, whose commands the first-commit ChartFlowUseCase answers.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentChartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_chart", 0), json)
    /**
     * Supervisor scope, so one failing child doesn't cancel the others; every store in this class
     * binds to it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Cache directory file store where the shared chart bitmap is written.
     */
    private val files = FileStore(File(context.cacheDir, "instrument_chart"))
    /**
     * The chat service throws if asked for a completion; these tests only read the repo's stored
     * symbol and files.
     */
    private val ai = AiAnalyticsReportRepo(prefs, object : ChatCompletionsService {
        override suspend fun createChatCompletion(authHeader: String, contentTypeHeader: String, request: AnalyzeChartRequest):
            FetchResult<ChatCompletionResponse> = error("not called")
    }, AiCredentials("token"), files)

    @After
    fun tearDown() {
        // The store's work ends before the next test (left cancelling, it holds the dispatchers an app test needs); its
        // main task ends on the main looper, which awaitUntil runs.
        val job = scope.coroutineContext.job
        job.cancel()
        awaitUntil { job.isCompleted }
    }

    /**
     * Reduces the init state with a loaded EURUSD event on the chart tab, sets the given position
     * dialog, and starts a store from that loaded state with the chart handler, bound to scope.
     */
    private fun chartStore(
        presenter: ScreenPresenter,
        dialog: Loaded.PositionDialog = Loaded.PositionDialog.None,
    ): Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect> {
        // A signed-in session with a token, used by the alerts and settings objects.
        val session = object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, PriceAlertApi::class)) { emptyList<TlsConfig>() }
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        val handler = ChartFlowUseCase(presenter, ai, PriceAlertRepository(api, prefs, session), TakeProfitStopLossState(),
            SettingsDialogState(prefs, session), ChartOnboardingTracker(analytics, prefs), AndroidResources(context))
        // Only the reduced state is kept, so no commands from this first reduce are run.
        val loaded = InstrumentReducer().reduce(
            InstrumentState.StoreStateInit("markets", "list", "EURUSD", 7L, null, null, false),
            eurusdLoaded(tab = Loaded.ItemEvent.CHART, hasChart = true, maxVolume = "1"),
        ).state.let { (it as Loaded).copy(positionDialog = dialog) }
        return Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(loaded, InstrumentReducer(), listOf(handler))
            .also { it.bind(scope) }
    }

    @Test
    fun aTakeProfitMovedOnTheChartBecomesTheEditedOrdersLevel() {
        val store = chartStore(ScreenPresenter(prefs))
        // Position 41, a buy opened at 1.1, with no take profit or stop loss yet.
        val order = TradingViewOrder(41L, 1.1, "Buy 0.10", true, OrderType.BUY, 0L, positionState = null)

        // The position's line tapped opens its levels; its take profit line is then moved to 1.2367 and ticked.
        store.dispatch(ChartPanelAction.ChartEventReceived(ChartEvent.OrderLineTapped(true, order)))
        // The tap makes this order the active edited one.
        awaitUntil { ((store.state.value as Loaded).orderState as? Loaded.PositionOrderState.Active)?.order == order }
        // The take profit line is ticked at 1.2367 for position 41.
        store.dispatch(ChartPanelAction.ChartEventReceived(ChartEvent.TradingLineCheckmarkTapped(41L, 1.2367, "TP")))

        awaitUntil {
            ((store.state.value as Loaded).orderState as? Loaded.PositionOrderState.Active)?.order?.takeProfit != null
        }
        val active = (store.state.value as Loaded).orderState as Loaded.PositionOrderState.Active
        // The price 1.2367 ends up as the level 1.24, and the take profit is no longer marked
        // empty.
        assertEquals(BigDecimal("1.24"), active.order!!.takeProfit)
        assertEquals(false, active.isTakeProfitEmpty)
    }

    @Test
    fun aTimeframePickedOnTheChartIsKeptForTheNextRun() {
        val presenter = ScreenPresenter(prefs)
        val store = chartStore(presenter)

        // A 15-minute timeframe picked on the chart.
        store.dispatch(ChartPanelAction.ChartUpdateEvent(ChartConfig.ChartModel.MINUTE_15))

        // The presenter's resolution changes, the store's selected item follows, and a new
        // presenter over the same preferences reads it back, so the choice was saved.
        awaitUntil { presenter.resolution.value == ChartConfig.ChartModel.MINUTE_15 }
        assertEquals(ChartConfig.ChartModel.MINUTE_15, (store.state.value as Loaded).selectedItem)
        assertEquals(ChartConfig.ChartModel.MINUTE_15, ScreenPresenter(prefs).timeFrameFlow.value)
    }

    @Test
    fun aSharedChartIsKeptForTheAiAnalysisAndTheShareGoesOn() {
        val store = chartStore(ScreenPresenter(prefs))
        val effects = CopyOnWriteArrayList<InstrumentEffect>()
        // UNDISPATCHED starts collecting at once, before the share below is dispatched.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { store.effects.collect { effects += it } }

        // A 4 by 4 bitmap for EURUSD, with a callback that does nothing.
        store.dispatch(ShareClicked("EURUSD", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) {})

        // A confirmation request shows the share went on; by then the symbol and the bitmap have
        // been stored for the AI analysis.
        awaitUntil { effects.any { it is InstrumentEffect.RequestConfirmation } }
        assertEquals("EURUSD", ai.chartAnalysisInstrumentSymbol)
        assertNotNull(files.readBitmap("previous_ai_analytics_chart"))
    }

    @Test
    fun theLoadedChartsSheetDismissedIsNotShownAgain() {
        val presenter = ScreenPresenter(prefs)
        val store = chartStore(presenter)

        // The loaded charts sheet is dismissed.
        store.dispatch(SheetDismissed)

        // The hint flag turns true, the sheet is hidden, and a new presenter reads the flag back
        // from the preferences.
        awaitUntil { presenter.rotationHintShown.value }
        assertEquals(false, (store.state.value as Loaded).isSheetVisible)
        assertEquals(true, ScreenPresenter(prefs).rotationHintShown.value)
    }

    @Test
    fun levelsChangedOnTheServerOfTheOpenPositionBecomeTheChartsEditedOrder() {
        val order = TradingViewOrder(41L, 1.1, "Buy 0.10", true, OrderType.BUY, 0L, positionState = null)
        // Builds position 41 as a list item whose stop loss, take profit and state come from the
        // given order.
        fun item(from: TradingViewOrder) = Loaded.PositionItem(
            41L, OrderType.BUY, "0.10", "1.1", "0.10", from.stopLoss, from.takeProfit, false, from.positionState, from,
        )
        // The store starts with the position's dialog open on the unmodified order.
        val store = chartStore(ScreenPresenter(prefs), Loaded.PositionDialog.Open(item(order)))
        // The server's version: stop loss 1.05 and a modified state.
        val modified = order.copy(stopLoss = BigDecimal("1.05"), positionState = PositionStreamResponse.PositionState.STATE_MODIFIED)

        // A positions update carrying the modified item must replace the chart's active order with
        // it.
        store.dispatch(OrderAction.PositionsUpdated(Loaded.Positions(listOf(item(modified)))))

        awaitUntil { ((store.state.value as Loaded).orderState as? Loaded.PositionOrderState.Active)?.order == modified }
        assertEquals(modified, ((store.state.value as Loaded).orderState as Loaded.PositionOrderState.Active).order)
    }
}
