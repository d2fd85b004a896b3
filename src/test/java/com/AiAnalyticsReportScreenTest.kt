/*
 * Builds AiAnalyticsReportViewModel from real repositories over a loopback HttpServer that serves
 * one instrument (EURUSD, 5 digits) and an empty favorites list. Files and preferences are kept in
 * per-test stores, while analytics event names and status toasts are gathered into lists. The
 * report and the chart picture must be saved through the repo before the view model is built and
 * `ReportAction.Enabled` is dispatched. The test then polls the store's state until the content
 * appears. For the failing case, the chart is deleted and a second view model is built whose
 * effects are forwarded to its effect handler on the main dispatcher. Only that forwarding lets
 * the toast reach the notifier.
 */
package com

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The AI analytics report screen reads the report the chart analysis saved: its strategies in the instrument's digits
 * (entry-to-stop distance in points), its timeframe and indicators; showing it is tracked. With no saved chart it tells that something went
 * wrong.
 */
@RunWith(RobolectricTestRunner::class)
class AiAnalyticsReportScreenTest {
    /**
     * The server is created and started while the test instance is constructed, so it is already
     * listening before any view model is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The instrument's 5 digits set both the price format and the point size used for the
        // point distance.
        createContext("/api/v1/instruments/protobuf") { it.answer(200, instrumentsAnswer(7L, symbolInfo("EURUSD") { digits = 5 })) }
        createContext("/api/v2/instruments/favorites") { exchange -> exchange.answer(200, "{\"symbols\":[]}") }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val app = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * These preferences and files use a name of their own, so the saved report and symbol do not
     * mix with the other test classes' stores.
     */
    private val prefs = PrefsKeyValueStore(app.getSharedPreferences("ai_report_screen_test", Context.MODE_PRIVATE), json)
    private val files = FileStore(File(app.cacheDir, "ai_report_screen_test"))
    /**
     * onStatus messages land here; the failing case expects exactly one, the generic error text.
     */
    private val toasts = mutableListOf<String>()
    private val tracked = mutableListOf<String>()
    /**
     * This chat service throws if called, so showing a saved report must never request a new
     * analysis.
     */
    private val api = object : ChatCompletionsService {
        override suspend fun createChatCompletion(
            authHeader: String,
            contentTypeHeader: String,
            request: AnalyzeChartRequest
        ): FetchResult<ChatCompletionResponse> = error("not called")
    }

    /**
     * Each call builds a fresh dependency graph but shares `prefs`, `files` and the server, so a
     * second view model sees what the first repo saved.
     */
    private fun viewModel(repo: AiAnalyticsReportRepo): AiAnalyticsReportViewModel {
        val factory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, InstrumentsApi::class, AccountsApi::class)) { emptyList<TlsConfig>() }
        val channels = ChannelRegistry(app, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(app.cacheDir), factory, channels, SessionStoreImpl())
        val session = object : AccountStore {
            // This is a fixed session token; the report screen only needs a session to be present,
            // not a real login.
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, factory)
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) { tracked += name }
        }
        val notifier = object : Notifier {
            override fun onStatus(message: String) { toasts += message }
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        // The SavedStateHandle carries the destination under the key the view model reads its
        // arguments from.
        return AiAnalyticsReportViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to AiAnalyticsReportDestination(true))),
            AiReportReducer(),
            AiAnalyticsReportCommandHandler(UiSettings(app), repo, AppContainer(accounts), markets, AndroidResources(app), json),
            ReportAnalyticsHandler(analytics),
            AiReportEffectHandler(notifier, NavigationState()),
        )
    }

    /**
     * This returns null until the state holds content, which is what `awaitUntil` polls for.
     */
    private fun AiAnalyticsReportViewModel.report() = store.states.value.report as? AiReportState.Report.Content

    @Test
    fun theSavedReportIsShownInTheInstrumentsDigits() {
        val repo = AiAnalyticsReportRepo(prefs, api, AiCredentials("token"), files)
        // The symbol must be one the server serves, so the report can find its digits.
        repo.chartAnalysisInstrumentSymbol = "EURUSD"
        files.writeBitmap("previous_ai_analytics_chart", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // This is a BUY strategy with entry 1.10000, stop 1.09950 and take 1.10200. Entry minus
        // stop is 0.00050, and with 5 digits one point is 0.00001, so the stop is 50 points away.
        val strategy = """{"name":"Breakout","description":"Above the range","side":"BUY","price":"1.10000","quantity":"1.09950","total":"1.10200"}"""
        // "H1" and `arrayListOf(3)` come back as the header's timeframe and category, and the one
        // session is echoed as well.
        repo.saveReport("""{"sessions":[{"start":"08:00","end":"16:00"}],"strategies":[$strategy]}""", "H1", arrayListOf(3),
            AiAnalyticsReportAnalyticsData("EURUSD", "H1", "RSI", 0.5, 2.0, 10))

        val vm = viewModel(repo)
        vm.store.dispatch(ReportAction.Enabled(true))
        awaitUntil { vm.report() != null }
        val report = vm.report()!!
        val values = report.strategies.single().values
        assertEquals(listOf("1.10000", "1.09950", "1.10200"), listOf(values.entry, values.stop, values.take))
        assertEquals(AiReportState.Report.Direction.BUY, values.direction)
        // The 50 points from the strategy's entry and stop are formatted with a plus sign and
        // wrapped in Unicode left-to-right override and pop-directional characters.
        assertEquals("\u202d+ 50\u202c points", report.strategies.single().pointValue)
        assertEquals("H1" to listOf(3), report.header.timeFrame to report.header.category)
        assertEquals(AiReportState.Report.Session("08:00", "16:00"), report.sessions.single())
        // Only one screen_view is expected; reading the report tracks nothing else.
        assertEquals(listOf("screen_view"), tracked)

        // without the chart of the report, the screen tells that something went wrong
        files.directory.listFiles()?.filter { it.name.contains("chart") }?.forEach { it.delete() }
        // The second view model is built after the chart file is gone, so loading the report
        // fails.
        val failing = viewModel(repo)
        // Effects are collected on the main dispatcher, which Robolectric runs on its main looper;
        // the scope is cancelled at the end.
        val screen = CoroutineScope(Dispatchers.Main)
        // Without forwarding effects to the handler, the notifier never hears of the failure and
        // `toasts` stays empty.
        failing.store.effects.onEach { failing.effectHandler.handleEffect(it) }.launchIn(screen)
        failing.store.dispatch(ReportAction.Enabled(false))
        // The test waits for both the toast and the Empty state, since they arrive separately.
        awaitUntil { toasts.isNotEmpty() && failing.store.states.value.report == AiReportState.Empty }
        assertEquals(listOf(app.getString(com.pellaza.pa.markets.R.string.app_toast_general_something_went_wrong)), toasts)
        screen.cancel()
    }
}
