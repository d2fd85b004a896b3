/*
 * Generates an AI analysis report for the instrument currently chosen for chart analysis, and
 * saves it. generateReport opens a Sentry transaction and tags it with the symbol, language,
 * timeframe, model and account flags. It then loads the previously saved chart bitmap and has
 * buildReportRequest combine three things: the filled prompt template, the chart as a base64 PNG
 * data URL, and a response schema read from an asset. The request goes to the analysis API. A
 * successful body is checked against ReportPayload, priced from its token usage and saved with
 * timing data. Each failure path marks the transaction INTERNAL_ERROR and returns an Error with
 * the same localized message.
 */
package com

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.pellaza.pa.markets.R
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import com.ChatCompletionResponse as AnalyzeChartResponse
import com.FetchResult as Result
import io.sentry.TransactionOptions

class AiChartReportUseCase(
    private val aiConfigProvider: AiConfigProvider,
    private val chartState: ScreenPresenter,
    private val chartDataSource: AiAnalyticsReportRepo,
    private val accountProvider: AccountsRepository,
    private val symbolRepository: MarketsRepo,
    private val json: Json,
    private val resources: ResourceProvider,
    private val context: Context,
) : CommandHandler<AiChartCommand, Any, AiChartResult>(AiChartCommand::class, false) {

    /**
     * The command's contents are never read, so every command runs the same report generation.
     */
    override suspend fun handleCommand(command: AiChartCommand): AiChartResult {
        return generateReport()
    }

    /**
     * Returns a request holding the image as a user message, the filled prompt as a system
     * message, and one tool whose parameters are the formatted asset schema.
     */
    private suspend fun buildReportRequest(
        previousScreenChart: Bitmap,
        indicators: String,
    ): AnalyzeChartRequest {
        // A missing symbol becomes an empty string, which then matches no instrument unless one
        // has an empty symbol.
        val instrumentSymbol = chartDataSource.getChartAnalysisInstrumentSymbol() ?: ""
        // Holds the instrument's stop level converted to price units, which is reused for two
        // prompt placeholders and two schema format arguments.
        val stopLoss = fetchSymbolPrice(instrumentSymbol)
        val aiConfig = aiConfigProvider.getConfig()
        val systemPrompt = aiConfig.promptTemplate
            .replace("<OUTPUT_LANGUAGE>", Locale.getDefault().language.let {
                when (it) {
                    "in" -> "id" // Indonesian
                    "fil" -> "tl" // Filipino
                    else -> it
                }
            })
            .replace("<TICKER>", instrumentSymbol)
            .replace(
                "<TIME_FRAME>",
                TimeframeFormatter.toIntervalCode(chartState.chartModelState.value).uppercase(Locale.ENGLISH)
            )
            .replace("<ENTRY_PRICE_DIFF>", stopLoss)
            .replace("<OTHER_PRICES_DIFF>", stopLoss)
            .replace("<INDICATORS>", indicators.ifEmpty { "No indicators on chart" })
        val systemMessage =
            AnalyzeChartRequest.Message.SystemMessage(content = systemPrompt)
        val pngStream = ByteArrayOutputStream()
        previousScreenChart.compress(Bitmap.CompressFormat.PNG, 90, pngStream)
        val userMessage = AnalyzeChartRequest.Message.UserMessage(
            content = listOf(
                AnalyzeChartRequest.Message.UserMessageImageContent(
                    imageUrl = AnalyzeChartRequest.Message.ImageDetails(
                        url = "data:image/png;base64,${Base64.encodeToString(pngStream.toByteArray(), Base64.NO_WRAP)}",
                    )
                )
            ),
        )
        // The asset is read whole as text, and String.format receives the stop level twice. A
        // literal percent sign in the template must be written as %%, or format throws.
        val formatJsonScheme =
            context.assets.open("ai_analysis_report_response_template").readBytes().decodeToString()
                .format(stopLoss, stopLoss)
        val aiAnalysisReportSchemeJson = json.resolve(
            deserializer = JsonElement.serializer(),
            string = formatJsonScheme,
        )
        return AnalyzeChartRequest(
            messages = listOf(userMessage, systemMessage),
            model = aiConfig.model,
            tools = listOf(
                AnalyzeChartRequest.Tool(
                    function = AnalyzeChartRequest.Tool.Function(
                        parameters = aiAnalysisReportSchemeJson.toJsonObject(),
                    )
                )
            ),
            toolChoice = AnalyzeChartRequest.ToolChoice(
                function = AnalyzeChartRequest.ToolChoice.Function(),
            )
        )
    }

    /**
     * Loads the primary account's instruments and divides the matching one's stopsLevel by 10 to
     * the power of digits. For example, stopsLevel 30 with digits 5 gives "0.0003". A failed load
     * yields an empty list, so first throws NoSuchElementException exactly as it does for an
     * unknown symbol.
     */
    private suspend fun fetchSymbolPrice(instrumentSymbol: String): String {
        val account = accountProvider.fetchPrimaryAccount()
        val instruments = symbolRepository.loadInstrumentsAndFavorites(
            mdsAccountId = account.accountId,
            mdsServer = account.server,
            mdsServerId = account.serverId,
        ).getOrNull()?.map { it.instrument } ?: emptyList()
        return instruments.first {
            it.symbol.value == instrumentSymbol
        }.let {
            // Dividing by a power of ten with a non-negative exponent always terminates, so divide
            // without a MathContext cannot hit a non-terminating quotient here.
            val stopLevel = it.stopsLevel.toBigDecimal().divide(BigDecimal.TEN.pow(it.digits.toInt()))
            stopLevel.toString()
        }
    }

    /**
     * Returns Error for a missing previous chart bitmap, an unmatched symbol, an API failure, or a
     * success body that fails to parse or save; otherwise it returns Success. Exceptions outside
     * these caught cases propagate to the caller.
     */
    private suspend fun generateReport(): AiChartResult {
        val startTime = System.currentTimeMillis()
        val transaction =
            Sentry.startTransaction(
                "aiChartReport", "aiChartReport",
                TransactionOptions().apply { setBindToScope(true) },
            )
        val account = accountProvider.fetchPrimaryAccount()
        val symbol = chartDataSource.getChartAnalysisInstrumentSymbol()
        transaction.setTag("symbol", symbol ?: "")
        transaction.setTag("language", Locale.getDefault().language.let {
            when (it) {
                "in" -> "id" // Indonesian
                "fil" -> "tl" // Filipino
                else -> it
            }
        })
        transaction.setTag(
            "timeFrame",
            TimeframeFormatter.toIntervalCode(chartState.chartModelState.value).uppercase(Locale.ENGLISH)
        )
        transaction.setTag("stream", "ai")
        transaction.setTag("aimodel", aiConfigProvider.getConfig().model)
        transaction.setTag("isDemo", "${account.isDemo}")
        transaction.setTag("serverId", "${account.serverId}")
        val usage = chartDataSource.getAnalysesDoneToday()
        transaction.setData("usage", usage)
        val previousScreenChart = chartDataSource.analytics.loadBitmap("previous_ai_analytics_chart")
        // Without the bitmap saved under this key, no request is built or sent.
        if (previousScreenChart == null) {
            Logger.log(priority = 2, tag = "AIReportGenerate", throwable = null) { "Not have previous screen chart at i point" }
            transaction.status = SpanStatus.INTERNAL_ERROR
            return AiChartResult.Error(
                error = resources.getString(
                    R.string.app_smart_trading_setup_toast_generating_error
                )
            )
        }
        val indicatorTypes = chartState.indicators.value
        val indicators = indicatorTypes.joinToString(", ") { it.name }
        // No instrument of the loaded list matches the symbol (fetchSymbolPrice's first): the analysis fails.
        val request = try {
            buildReportRequest(previousScreenChart, indicators)
        } catch (exception: NoSuchElementException) {
            transaction.status = SpanStatus.INTERNAL_ERROR
            return AiChartResult.Error(
                error = resources.getString(
                    R.string.app_smart_trading_setup_toast_generating_error
                )
            )
        }
        val response = chartDataSource.api.analyzeChart(
            authorization = "Bearer ${chartDataSource.store.access()}",
            accept = "application/json",
            request = request,
        )
        when (response) {
            is Result.FetchSuccess<AnalyzeChartResponse> -> {
                // finishTime is taken as soon as the response arrives, so parsing and saving are
                // left out of timeToGenerate; for example, 4250 ms becomes 4.25 seconds.
                val finishTime = System.currentTimeMillis()
                try {
                    // Takes the text of the first content item of the first output. An empty list
                    // throws IndexOutOfBoundsException, a RuntimeException, so it ends in the
                    // catch below.
                    val body =
                        response.value.outputs[0].content.items[0].body.text
                    // The decoded value is unused; the call only checks that the body decodes as
                    // ReportPayload before anything is saved.
                    json.resolve<ReportPayload>(string = body)
                    val timeframe = TimeframeFormatter.toIntervalCode(chartState.chartModelState.value)
                        .uppercase(Locale.ENGLISH)
                    val aiConfig = aiConfigProvider.getConfig()
                    val cost = aiConfig.calculateCost(
                        inputTokens = response.value.usage.inputTokens,
                        outputTokens = response.value.usage.outputTokens,
                    )
                    val data = AiAnalyticsData(
                        instrument = chartDataSource.getChartAnalysisInstrumentSymbol() ?: "",
                        timeFrame = timeframe,
                        indicators = indicators,
                        cost = cost,
                        timeToGenerate = (finishTime - startTime) / 1000.0,
                        tokens = response.value.usage.totalTokens,
                    )
                    transaction.setData("cost", cost)
                    transaction.setData("tokens", response.value.usage.totalTokens)
                    // The raw body text is saved rather than the decoded payload, together with
                    // the indicator codes rather than their names.
                    chartDataSource.saveReport(
                        body,
                        timeframe,
                        indicatorsCodes = indicatorTypes.map { indicatorType -> indicatorType.code },
                        data = data,
                    )
                    transaction.finish()
                } catch (throwable: RuntimeException) {
                    val exception = ParseFailure("Error while parsing AI analysis json", throwable)
                    Sentry.captureException(exception, ParseFailureHint())
                    transaction.status = SpanStatus.INTERNAL_ERROR
                    return AiChartResult.Error(
                        error = resources.getString(
                            R.string.app_smart_trading_setup_toast_generating_error
                        )
                    )
                }
            }

            is Result.Failure -> {
                val exception = AnalysisException("Failed to analyze chart", response.cause)
                val hint = ReportFailureHint(this, indicators)
                Sentry.captureException(exception, hint)
                transaction.status = SpanStatus.INTERNAL_ERROR
                return AiChartResult.Error(
                    error = resources.getString(
                        R.string.app_smart_trading_setup_toast_generating_error
                    )
                )
            }
        }
        // Reached only when the success branch completes without throwing.
        return AiChartResult.Success
    }
}
