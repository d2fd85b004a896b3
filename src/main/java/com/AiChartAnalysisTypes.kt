package com

import io.sentry.Hint
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination
import com.dorledor.funds.main.FundsDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/**
 * The graph's g(): the AI chart analysis settings of the remote config, i.e. the model, its prompt and token costs
 * ([getConfig]) and the daily analysis limits ([load]).
 */
class AiConfigProvider(private val remoteConfig: RemoteConfig) {
    fun getConfig(): AiAnalyticsConfig = remoteConfig.aiAnalyticsConfig

    fun load(): AiAnalyticsLimits = remoteConfig.aiAnalyticsLimits
}

val AiAnalyticsConfig.promptTemplate: String get() = prompt

/** What a request cost in USD: the token costs are per million tokens. */
fun AiAnalyticsConfig.calculateCost(inputTokens: Int, outputTokens: Int): Double =
    (inputTokens * inputTokenCostUsd1M + outputTokens * outputTokenCostUsd1M) / 1_000_000

/** Which chart settings make a weak analysis (a 1 or 5 minute timeframe, fewer than 3 indicators); the sheet warns of them. */
enum class WarningType { NONE, TIME_FRAME, INDICATORS, BOTH }

/** The chart analysis sheet's events: opened, the loader's and the analysis' answers, the taps. */
sealed interface AiChartEvent {
    data object Start : AiChartEvent
}

sealed interface ChartAnalysisAction : AiChartEvent {
    data object OnAnalyzeClick : ChartAnalysisAction
    data object OnSeePreviousClick : ChartAnalysisAction
    data object OnAddFundsClick : ChartAnalysisAction
    data object OnNoReportsOkClick : ChartAnalysisAction
}

/** The loader's command: read the limits, the chart picture and its settings. */
data object PreviewInput

sealed interface PreviewResult : AiChartEvent {
    class ErrorResult(val message: String) : PreviewResult
    class ChartResult(val data: ChartAnalysisState.ChartAnalysis.ChartData) : PreviewResult
    /** No analyses left today ([dailyAnalyses] a day); [reportExists]: a saved report can still be opened. */
    class LimitResult(val dailyAnalyses: Int, val reportExists: Boolean) : PreviewResult
    /** The free analyses are used up; a deposit ([condition]) gives more. */
    class ConditionResult(val condition: AnalysisCondition.ExtraAnalysesCondition, val hasReport: Boolean) : PreviewResult
}

/** The analysis' command: analyse the saved chart picture. */
data object AiChartCommand

sealed interface AiChartResult : AiChartEvent {
    data object Success : AiChartResult
    class Error(val error: String) : AiChartResult
}

/** "See previous": open the saved report when there is one. */
data object SavedReportCommand

class SavedReportResult(val exists: Boolean) : AiChartEvent

sealed interface AiChartEffect {
    data object OpenReport : AiChartEffect
    data object OpenDeposit : AiChartEffect
    data object Close : AiChartEffect
    class Toast(val message: String) : AiChartEffect
}

/**
 * The sheet's rules (ServiceFactory case 7's q9): opening loads; an analysis runs once at a time and opens the report it
 * saved; "see previous" opens the saved report; a deposit or OK leaves the sheet.
 */
class ChartAnalysisReducer : Reducer<ChartAnalysisState, AiChartEvent, Any, AiChartEffect> {
    override fun reduce(state: ChartAnalysisState, event: AiChartEvent): ReducerResult<ChartAnalysisState, Any, AiChartEffect> =
        when (event) {
            AiChartEvent.Start -> ReducerResult(ChartAnalysisState.Initial, command = PreviewInput)
            is PreviewResult.ChartResult -> ReducerResult(ChartAnalysisState.ChartAnalysis(event.data, ButtonStatus.Enabled))
            is PreviewResult.LimitResult -> ReducerResult(
                ChartAnalysisState.NoAnalysesForToday(event.dailyAnalyses, AnalysisCondition.AnalysisCountResetTime(), event.reportExists)
            )
            is PreviewResult.ConditionResult -> ReducerResult(ChartAnalysisState.NoFreeAnalyses(event.condition, event.hasReport))
            is PreviewResult.ErrorResult -> ReducerResult(state, effects = listOf(AiChartEffect.Toast(event.message), AiChartEffect.Close))
            ChartAnalysisAction.OnAnalyzeClick ->
                if (state is ChartAnalysisState.ChartAnalysis && state.analyzeButtonStatus == ButtonStatus.Enabled) {
                    ReducerResult(state.copy(analyzeButtonStatus = ButtonStatus.Loading), command = AiChartCommand)
                } else {
                    ReducerResult(state)
                }
            AiChartResult.Success -> ReducerResult(enabled(state), effects = listOf(AiChartEffect.Close, AiChartEffect.OpenReport))
            is AiChartResult.Error -> ReducerResult(enabled(state), effect = AiChartEffect.Toast(event.error))
            ChartAnalysisAction.OnSeePreviousClick -> ReducerResult(state, command = SavedReportCommand)
            // The button shows only while a report is saved (canGoBack); without one nothing opens.
            is SavedReportResult ->
                ReducerResult(state, effects = if (event.exists) listOf(AiChartEffect.Close, AiChartEffect.OpenReport) else emptyList())
            ChartAnalysisAction.OnAddFundsClick -> ReducerResult(state, effects = listOf(AiChartEffect.Close, AiChartEffect.OpenDeposit))
            ChartAnalysisAction.OnNoReportsOkClick -> ReducerResult(state, effect = AiChartEffect.Close)
            else -> ReducerResult(state)
        }

    private fun enabled(state: ChartAnalysisState) =
        if (state is ChartAnalysisState.ChartAnalysis) state.copy(analyzeButtonStatus = ButtonStatus.Enabled) else state
}

/** ServiceFactory case 7's tb: whether a report was saved that "see previous" can open. */
class SavedReportHandler(private val repo: AiAnalyticsReportRepo) :
    CommandHandler<SavedReportCommand, Any, SavedReportResult>(SavedReportCommand::class, false) {
    override suspend fun handleCommand(command: SavedReportCommand): SavedReportResult =
        SavedReportResult(repo.storage.readString("ai_analytics_report").isNotEmpty() && repo.reportInstrumentSymbol != null)
}

/** ServiceFactory case 7's K8: the sheet's analytics (shown, analyse tapped, an analysis done or failed). */
class ChartAnalysisTracker(private val analytics: Analytics) : TransitionListener<ChartAnalysisState, AiChartEvent> {
    override fun onTransition(event: AiChartEvent, state: ChartAnalysisState, previous: ChartAnalysisState) {
        val (name, action, obj) = when {
            previous is ChartAnalysisState.Initial && state !is ChartAnalysisState.Initial -> Triple("screen_view", "viewed", "analysisSheet")
            event == ChartAnalysisAction.OnAnalyzeClick && state != previous -> Triple("analyzeButton_tapped", "tapped", "analyzeButton")
            event == ChartAnalysisAction.OnSeePreviousClick -> Triple("seePreviousButton_tapped", "tapped", "seePreviousButton")
            event is AiChartResult.Success -> Triple("report_generated", "generated", "report")
            event is AiChartResult.Error -> Triple("report_failed", "failed", "report")
            else -> return
        }
        analytics.trackEvent(name, mapOf("context" to "chartAI", "object" to obj, "action" to action, "screen_name" to "analysis"))
    }
}

/** ServiceFactory case 7's i9: toasts and the sheet's navigation. */
class AiChartEffectHandler(
    private val notifier: Notifier,
    private val navigationState: NavigationState,
    @Suppress("unused") private val config: AiConfigProvider,
) {
    fun handleEffect(effect: AiChartEffect) {
        when (effect) {
            is AiChartEffect.Toast -> notifier.onStatus(effect.message)
            AiChartEffect.Close -> navigationState.bottomSheet.pop()
            // The report shows with its own chart and instrument (the command handler's isCurrent), not the last captured chart's.
            AiChartEffect.OpenReport -> navigationState.regular.navigate(AiAnalyticsReportDestination(true))
            AiChartEffect.OpenDeposit -> navigationState.regular.navigate(FundsDestination())
        }
    }
}

/** The view model's graph pieces under the names the destination reads. */
val OrderStoreViewModel.effectHandler: AiChartEffectHandler get() = action
val OrderStoreViewModel.navigator: AppLinkSource get() = router

/**
 * The graph's h(): the app's store link the AI analysis sheet offers in its FAQ, with its name and icons (the first commit's
 * values of that link: R8 merged them into a shared class).
 */
class AppLinks : AppLinkSource {
    override fun getFallbackIconRes(): Int = com.pellaza.pa.markets.R.drawable.ic_app_icon
    override fun getIconRes(): Int = com.pellaza.pa.markets.R.drawable.ic_ai_analytics
    override fun getUrl(): String = "https://trading-app.example/link/qr?af_qr=true"
    override fun getTitleRes(): Int = com.pellaza.pa.markets.R.string.app_name_in_store
}

// The analysis' reads under the names AiChartReportUseCase gives them.
fun AiAnalyticsReportRepo.getChartAnalysisInstrumentSymbol(): String? = chartAnalysisInstrumentSymbol

fun AiAnalyticsReportRepo.getAnalysesDoneToday(): Int = analysesDoneToday

fun AiAnalyticsReportRepo.saveReport(report: String, timeFrameInfo: String, indicatorsCodes: List<Int>, data: AiAnalyticsData) =
    saveReport(
        report, timeFrameInfo, ArrayList(indicatorsCodes),
        AiAnalyticsReportAnalyticsData(data.symbol, data.timeframe, data.indicators, data.cost, data.duration, data.tokens),
    )

fun FileStore.loadBitmap(name: String): android.graphics.Bitmap? = readBitmap(name)

/** The service's bearer token. */
fun AiCredentials.access(): String = token

suspend fun ChatCompletionsService.analyzeChart(authorization: String, accept: String, request: AnalyzeChartRequest) =
    createChatCompletion(authorization, accept, request)

suspend fun AccountsRepository.fetchPrimaryAccount(): Account = primary()

suspend fun MarketsRepo.loadInstrumentsAndFavorites(mdsAccountId: Long, mdsServer: String, mdsServerId: Long) =
    loadInstrumentsAndFavorites(mdsAccountId, mdsServerId, mdsServer)

val IndicatorType.code: Int get() = id

fun <T> Json.resolve(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

inline fun <reified T> Json.resolve(string: String): T = decodeFromString(string)

fun JsonElement.toJsonObject(): JsonObject = jsonObject

// The answer's parts under the names the analysis reads: the first choice's tool call holds the report JSON.
val ChatCompletionResponse.outputs: List<ChatCompletionResponse.Choice> get() = choices
val ChatCompletionResponse.Choice.content: ChatCompletionResponse.Message get() = message
val ChatCompletionResponse.Message.items: List<ChatCompletionResponse.ToolCall> get() = toolCalls
val ChatCompletionResponse.ToolCall.body: ChatCompletionResponse.Function get() = function
val ChatCompletionResponse.Function.text: String get() = arguments

/** The model's answer could not be read as a report. */
class ParseFailure(message: String, cause: Throwable) : RuntimeException(message, cause)

/** The analysis request failed. */
class AnalysisException(message: String, cause: Throwable) : RuntimeException(message, cause)

fun ParseFailureHint(): Hint = Hint()

/** The failed request's settings, sent with its Sentry event. */
fun ReportFailureHint(useCase: AiChartReportUseCase, indicators: String): Hint = Hint().apply {
    set("handler", useCase.javaClass.simpleName)
    set("indicators", indicators)
}

/** Java's `contains(element, array)`, as the analysis loader calls it. */
object ArrayUtils2 {
    @JvmStatic
    fun <T> contains(element: T, array: Array<out T>): Boolean = array.contains(element)
}

/** The indicator ids counted by themselves (GroupingCounter.countByKey). */
class IndicatorIdList(private val ids: List<Int>) : Grouping<Int, Int> {
    override fun sourceIterator(): Iterator<Int> = ids.iterator()
    override fun keyOf(element: Int): Int = element
}
