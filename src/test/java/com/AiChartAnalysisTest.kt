/*
 * Wires OrderStoreViewModel to a loopback server serving EURUSD (5 digits, stops level 50) and to
 * a fake chat service. The fake records every request and always answers with one `get_analysis`
 * tool call that carries a fixed report. The main test waits for the sheet's ChartAnalysis state,
 * dispatches OnAnalyzeClick, then waits for the report destination on the navigation back stack.
 * It then checks the prompt, the tool parameters, the saved report, the day's counters and the
 * tracked events. reportUseCase() builds just the analysis use case, so single commands can be
 * sent to it without the sheet. The last test resolves the sheet's view model from the
 * application's component instead of building it.
 */
package com

import android.content.Context
import android.graphics.Bitmap
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The AI chart analysis sheet (OrderStoreViewModel): opening it reads the day's free analyses and the chart's settings;
 * "analyze" sends the saved chart picture with the prompt for the instrument, saves the answer as the report and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class AiChartAnalysisTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v1/instruments/protobuf") {
            // A stops level of 50 at 5 digits is 50 × 0.00001 = 0.0005, the value later looked for
            // in the tool's parameters.
            it.answer(200, instrumentsAnswer(7L, symbolInfo("EURUSD") { digits = 5; stopsLevel = 50 }))
        }
        createContext("/api/v2/instruments/favorites") { exchange -> exchange.answer(200, "{\"symbols\":[]}") }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val app = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val prefs = PrefsKeyValueStore(app.getSharedPreferences("ai_chart_analysis_test", Context.MODE_PRIVATE), json)
    private val files = FileStore(File(app.cacheDir, "ai_chart_analysis_test"))
    /**
     * Each chat request is kept here, so a test can check what was sent or, with `isEmpty()`, that
     * nothing was.
     */
    private val requests = mutableListOf<AnalyzeChartRequest>()
    /**
     * The sheet is expected to save this text unchanged as the report file's content.
     */
    private val report = """{"sessions":[{"start":"08:00","end":"16:00"}],"strategies":[]}"""
    private val api = object : ChatCompletionsService {
        override suspend fun createChatCompletion(authHeader: String, contentTypeHeader: String, request: AnalyzeChartRequest):
            FetchResult<ChatCompletionResponse> {
            requests += request
            // The report arrives as the arguments of a tool call named `get_analysis`, not as
            // message text.
            val call = ChatCompletionResponse.ToolCall(ChatCompletionResponse.Function("get_analysis", report))
            return FetchResult.FetchSuccess(
                ChatCompletionResponse(listOf(ChatCompletionResponse.Choice(ChatCompletionResponse.Message(toolCalls = listOf(call)))),
                    ChatCompletionResponse.Usage(1000, 200, 1200))
            )
        }
    }
    /**
     * Both controllers start empty, so the first entry pushed after analyze is the one the test
     * inspects.
     */
    private val navigation = NavigationState().apply {
        regularNavController = navController<RegularDestination>(emptyList())
        bottomSheetNavController = navController<BottomSheetDestination>(emptyList())
    }

    @Test
    fun theFreeAnalysisOfTheChartIsSavedAsTheReportAndOpened() {
        val repo = AiAnalyticsReportRepo(prefs, api, AiCredentials("token"), files)
        repo.chartAnalysisInstrumentSymbol = "EURUSD"
        // The analysis reads this saved chart picture; a 4×4 blank bitmap is enough to be encoded
        // and sent.
        files.writeBitmap("previous_ai_analytics_chart", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val factory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, InstrumentsApi::class, AccountsApi::class)) { emptyList<TlsConfig>() }
        val channels = ChannelRegistry(app, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(app.cacheDir), factory, channels, SessionStoreImpl())
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, factory)
        // The remote config is built over the cached preferences only, so the free-analysis limits
        // come from its defaults and whatever `prefs` holds.
        val config = AiConfigProvider(RemoteConfig(ConfigCache(prefs), json, prefs, false))
        val chart = ScreenPresenter(prefs)
        val resources = AndroidResources(app)
        val tracked = mutableListOf<String>()
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) { tracked += name }
        }
        val notifier = object : Notifier {
            override fun onStatus(message: String) = Unit
            override fun onProgress(message: Int) = Unit
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val vm = OrderStoreViewModel(
            ChartAnalysisReducer(),
            AiAnalyticsPreviewLoader(config, chart, repo, accounts, resources),
            SavedReportHandler(repo),
            AiChartReportUseCase(config, chart, repo, accounts, markets, json, resources, app),
            ChartAnalysisTracker(analytics),
            AppLinkSource.PreviewAppLinkSource.INSTANCE,
            AiChartEffectHandler(notifier, navigation, config),
        )
        // Effects are forwarded to the effect handler on the main dispatcher; it is that handler
        // that pushes the report destination.
        val screen = CoroutineScope(Dispatchers.Main)
        vm.store.effects.onEach { vm.effectHandler.handleEffect(it) }.launchIn(screen)

        // no live account above the minimum balance: the free analyses of the day (5 of the 15), more for a deposit
        awaitUntil { vm.store.states.value is ChartAnalysisState.ChartAnalysis }
        val data = (vm.store.states.value as ChartAnalysisState.ChartAnalysis).data
        // With none used yet, 5 analyses are left of the 5 the day allows.
        assertEquals(5 to 5, data.analysesCountLeft to data.analysesCountDaily)
        assertEquals(AnalysisCondition.ExtraAnalysesCondition(10, "$20.00+"), data.analysisAdditionalInfo)
        // With no saved chart settings, the parameters show the symbol, the "1H" timeframe and an
        // empty event list.
        assertEquals(AiReportParamsInfo("EURUSD", "1H", EventListFactory.create(emptyMap<Int, Int>())), data.aiReportParamsInfo)
        assertEquals(WarningType.INDICATORS, data.warningType)

        vm.store.dispatch(ChartAnalysisAction.OnAnalyzeClick)
        // Navigation is the last step of analyze, so once an entry exists the request has been
        // made and the report saved.
        awaitUntil { navigation.regular.backstack.entries.isNotEmpty() }
        assertTrue(navigation.regular.backstack.entries.single().destination is AiAnalyticsReportDestination)
        // The system prompt is the last message; the first carries the picture.
        val prompt = (requests.single().messages.last() as AnalyzeChartRequest.Message.SystemMessage).content
        // Symbol and timeframe are expected in backticks; the prompt doubles as the failure
        // message, so a mismatch prints it in full.
        assertTrue(prompt, "`EURUSD`" in prompt && "`1H`" in prompt)
        // 0.0005 is the minimum stop distance derived from the instrument's stops level and
        // digits.
        assertTrue("0.0005" in requests.single().tools.single().function.parameters.toString())
        assertEquals(report, files.readText("ai_analytics_report"))
        // One analysis was used, so 5 − 1 = 4 are left and 1 is done today.
        assertEquals(4 to 1, repo.analysesLeftToday to repo.analysesDoneToday)
        // The order of events is checked too: opening, tapping, then the generated report.
        assertEquals(listOf("screen_view", "analyzeButton_tapped", "report_generated"), tracked)
        screen.cancel()
    }

    /** The chart picture goes out as a data URL of plain base64: no braces around it, no line breaks in it. */
    @Test
    fun theChartPictureIsSentAsAPlainBase64DataUrl() {
        val result = runBlocking { reportUseCase("EURUSD").handleCommand(AiChartCommand) }
        assertEquals(AiChartResult.Success, result)
        // The picture is the single content item of the first, user message.
        val image = (requests.single().messages.first() as AnalyzeChartRequest.Message.UserMessage).content.single().imageUrl.url
        // `matches` needs the whole string to fit, so any line break, brace or character outside
        // the base64 alphabet fails; the URL is printed on failure.
        assertTrue(image, Regex("data:image/png;base64,[A-Za-z0-9+/]+=*").matches(image))
    }

    /** A chart whose symbol is not among the loaded instruments ends as the sheet's error result, and nothing is sent. */
    @Test
    fun anAnalysisOfASymbolMissingFromTheInstrumentsEndsAsAnError() {
        // GBPUSD is not served by the test server, so the use case cannot find its instrument.
        val result = runBlocking { reportUseCase("GBPUSD").handleCommand(AiChartCommand) }
        assertTrue(result is AiChartResult.Error)
        // No request was recorded, so the analysis stops before the chat service is called.
        assertTrue(requests.isEmpty())
    }

    /** The analysis' use case over the test server's instruments (EURUSD only), with [symbol] as the chart's instrument. */
    private fun reportUseCase(symbol: String): AiChartReportUseCase {
        // Each call makes a new repo over the shared `prefs` and `files`, with the chart symbol
        // set before any command.
        val repo = AiAnalyticsReportRepo(prefs, api, AiCredentials("token"), files)
        repo.chartAnalysisInstrumentSymbol = symbol
        // A larger 40×40 picture than the main test's is written, so the encoded text is longer
        // and would show any line wrapping.
        files.writeBitmap("previous_ai_analytics_chart", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))
        val factory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, InstrumentsApi::class, AccountsApi::class)) { emptyList<TlsConfig>() }
        val channels = ChannelRegistry(app, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(app.cacheDir), factory, channels, SessionStoreImpl())
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, factory)
        val config = AiConfigProvider(RemoteConfig(ConfigCache(prefs), json, prefs, false))
        return AiChartReportUseCase(config, ScreenPresenter(prefs), repo, accounts, markets, json, AndroidResources(app), app)
    }

    @Test
    fun theSheetsViewModelComesFromTheAppGraph() {
        // Under Robolectric the application is the app's own class, whose generated component is
        // cast to AppComponent.
        val graph = (app as com.pellaza.pa.markets.App).generatedComponent() as AppComponent
        // `supplier7` of ServiceFactory, built over the graph with an empty SavedStateHandle, is
        // expected to yield the sheet's view model.
        val vm = ServiceFactory(graph, null, androidx.lifecycle.SavedStateHandle()).supplier7.get()
        assertTrue(vm is OrderStoreViewModel)
    }
}
