/*
 * Connects a TradingView chart running in a WebView to the app. The chart's JavaScript calls the
 * @JavascriptInterface methods, and the bridge answers by evaluating JavaScript through
 * jsEvaluator. getData serves history requests: it reuses a matching prefetched pendingRequest or
 * asks the repository through loadBars, then passes the candles as JSON to
 * datafeed.onHistoryCallback and records progress in the ChartStateStore.
 * subscribeForLastCandlesUpdate pushes live candles from repository.candleUpdates into
 * datafeed.onCandleUpdate and moves the ask and bid lines. User gestures become ChartEvent values
 * on a debounced shared flow, and Sentry transactions and spans time the loading; calls that
 * launch on scope or invoke jsEvaluator do nothing while those fields are null.
 */
package com

import android.webkit.JavascriptInterface
import com.GetCandlesResult as HistoryResponse
import com.TradingViewChartInitialConfiguration as TradingViewWidgetConfig
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.NoOpSpan
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.Date
import kotlin.time.Duration.Companion.seconds

/**
 * Every call reads config anew, so reassigning it changes later requests, formatting and
 * subscriptions. chartStateKey is the single repository key used by both saveChartState and
 * loadSavedChartState.
 */
class JsTradingViewBridge(
    var config: ChartConfig,
    private val repository: DataFeedRepository,
    private val formatters: DateFormatters,
    private val chartStateKey: String
) {
    // Set from outside; only finished and cleared here.
    var transaction: ITransaction? = null
    /**
     * The child of transaction that is currently open. startTransactionSpan finishes it before it
     * opens the next one.
     */
    var span: ISpan? = null

    /**
     * A shared flow with no replay. emit waits for current collectors, and a price emitted while
     * nobody collects is dropped.
     */
    val crossHairPriceFlow = MutableSharedFlow<Double>()
    private val eventFlow = MutableSharedFlow<ChartEvent>()
    /**
     * Only the last event of a burst gets through. For example, with taps 100 ms apart, a
     * collector sees only the second one, 200 ms after it.
     */
    val events = eventFlow.asSharedFlow().debounce(200L)
    /**
     * Holds the instrument, the time frame and the loading status. getData, the candle
     * subscription and the symbol callbacks dispatch actions to it.
     */
    val store = ChartStateStore()
    val storeState = store.uiState
    var jsEvaluator: JsEvaluator? = null

    val uiState = MutableStateFlow(ChartLinesState())
    val themeState = MutableStateFlow(ChartThemeState(0))
    val settingsState = MutableStateFlow(ChartSettings())

    /**
     * The server-time fetch launched by startHistoryTransaction. This is not the local historyJob
     * of the same name in getData.
     */
    private var historyJob: Job? = null
    var barsJob: Job? = null
    /**
     * Replaced on each getData call without cancelling the previous launch, and left alone by
     * cancelAllJobs.
     */
    var getDataJob: Job? = null
    var subscriptionJob: Job? = null
    /**
     * The running live-candle subscription. subscribeForLastCandlesUpdate cancels it before it
     * launches a new one.
     */
    private var lastCandlesJob: Job? = null
    var candlesUpdateJob: Job? = null
    /**
     * Set to true only after the server time has been sent to the chart. Nothing in this class
     * sets it back to false.
     */
    private var historyLoaded: Boolean = false
    /**
     * The newest candle, taken from history or a live update. onSymbolSubscribed reports its
     * timestamp, which is null before any candle arrives.
     */
    var lastCandle: Candle? = null
    /**
     * Worked out once, at construction, from milliseconds to seconds. For example, an offset of
     * 10,800,000 ms gives 10800.
     */
    val timezoneOffsetSeconds = TimeZoneOffsets.timeZone.getOffset(System.currentTimeMillis()) / 1000
    var studyJob: Job? = null
    /**
     * Starts at the configured default and follows each interval that getData can parse.
     * formatTickMark reads it.
     */
    var resolution = config.defaultResolution
    val selectedTool = MutableStateFlow<LineTool?>(LineTool.Cursor)
    val selectedToolState = selectedTool.asStateFlow()
    val subscribeCount = MutableStateFlow(0)
    val subscribeCountState = subscribeCount.asStateFlow()

    var scope: CoroutineScope? = null

    var lastUpdateTime: Long = System.currentTimeMillis()
    /**
     * ignoreUnknownKeys lets TradingViewOrder decode even when the chart sends extra fields.
     */
    private val jsonCodec = Json { ignoreUnknownKeys = true }

    /**
     * Stops the history, bars, live-candle and study jobs and ends the current transaction as
     * CANCELLED. It does not touch getDataJob, pendingRequest or span.
     */
    fun cancelAllJobs() {
        lastUpdateTime = System.currentTimeMillis()
        lastCandlesJob?.cancel()
        lastCandlesJob = null

        candlesUpdateJob?.cancel()
        candlesUpdateJob = null

        barsJob?.cancel()
        barsJob = null

        historyJob?.cancel()
        historyJob = null

        studyJob?.cancel()
        studyJob = null

        transaction?.finish(SpanStatus.CANCELLED)
        transaction = null
    }

    /**
     * Carries the response together with the JSON of its candles, which is encoded in parallel.
     * The JavaScript callback awaits job just before it is sent.
     */
    class HistoryResult(
        val response: HistoryResponse,
        val job: Deferred<String>
    )

    /**
     * A prefetched history load, keyed by symbol and interval string. getData reuses it only for a
     * first request that matches both.
     */
    class PendingRequest(
        val symbol: String,
        val timeFrame: String,
        val job: Deferred<HistoryResult>
    )

    /**
     * Never given a non-null value in this class. getData reads it once per call and then clears
     * it.
     */
    var pendingRequest: PendingRequest? = null

    /**
     * Requests 300 bars ending at to, given in epoch seconds as loadHistory shows, and records the
     * request on a span. It finishes the passed transaction with OK or INTERNAL_ERROR depending on
     * response.isError. It then starts encoding the candles on the given scope, and the caller
     * awaits that encoding later.
     */
    private suspend fun loadBars(
        timeFrame: String,
        symbol: String,
        to: Long,
        isFirstRequest: Boolean,
        transaction: ITransaction,
        scope: CoroutineScope
    ): HistoryResult {
        // The span hangs off the transaction field, not the parameter. When the field is null,
        // NoOpSpan absorbs setData and finish.
        val barsSpan = this.transaction?.startChild("GrpcRequestBars") ?: NoOpSpan.getInstance()
        barsSpan.setData("timeFrame", timeFrame)
        barsSpan.setData("instrumentSymbol", symbol)
        barsSpan.setData("isFirstDataRequest", isFirstRequest.toString())
        barsSpan.setData("to", to.toString())
        val response = repository.requestBars(timeFrame, symbol, to, 300L, isFirstRequest, transaction)
        barsSpan.setData("candlesReceivedCount", response.candles.size.toString())
        barsSpan.finish()
        // The transaction ends before encoding starts, so its duration covers only the repository
        // request.
        transaction.finish(if (response.isError) SpanStatus.INTERNAL_ERROR else SpanStatus.OK)
        // Runs on the caller's scope, so cancelling that scope cancels the encoding, and any
        // encoding failure is raised where the result is awaited.
        val candlesJson = scope.async {
            jsonCodec.encodeToString(ListSerializer(Candle.serializer()), response.candles)
        }
        return HistoryResult(response, candlesJson)
    }

    /** A whole history of [symbol] at [frame], up to now (ChartController's prefetch on an instrument switch). */
    suspend fun loadHistory(frame: ChartConfig.ChartModel, symbol: String, transaction: ITransaction, scope: CoroutineScope): HistoryResult =
        loadBars(frame.interval, symbol, System.currentTimeMillis() / 1000, true, transaction, scope)

    /** Answers a request for the empty or test symbol with no bars, without asking the server. */
    private suspend fun loadEmptyHistory(resolution: ChartConfig.ChartModel?, isFirstRequest: Boolean, requestID: Int, to: Long) {
        // The JavaScript runs on the main thread. The key has the form config_#_interval, and its
        // interval part reads null when resolution is null.
        withContext(Dispatchers.Main) {
            jsEvaluator?.invoke("datafeed.onHistoryCallback([], $requestID, `${config.config}_#_${resolution?.interval}`)", null)
        }
    }

    /**
     * Subscribes to the last candles of the current symbol at [resolution] (after an instrument switch). The
     * subscription's first argument is the resolution: it goes on as candleUpdates(resolution, config.config).
     */
    fun subscribeWithDefaults(resolution: ChartConfig.ChartModel) {
        subscribeForLastCandlesUpdate(resolution.interval, false, resolution.interval)
    }

    /**
     * Opens a Sentry transaction bound to the Sentry scope, tagged with the request's details;
     * loadBars finishes it later. The first request made before history has loaded also triggers
     * the one-time server-time fetch.
     */
    fun startHistoryTransaction(
        isFirstRequest: Boolean,
        symbol: String,
        timeFrame: ChartConfig.ChartModel?
    ): ITransaction {
        val options = TransactionOptions().apply { scopeBindingMode = ScopeBindingMode.ON }
        val historyTransaction = io.sentry.Sentry.startTransaction("historyBars", "historyBars", options)
        historyTransaction.setData("isFirstRequest", isFirstRequest.toString())
        historyTransaction.setData("instrumentSymbol", symbol)
        // toString on a null result gives the text "null", so a null timeFrame is recorded as
        // "null".
        historyTransaction.setData("timeFrame", timeFrame?.toTimeFrame().toString())
        if (isFirstRequest && !historyLoaded) {
            // A newer first request replaces an unfinished fetch. historyLoaded stays false if the
            // fetch is cancelled, so the next first request tries again.
            historyJob?.cancel()
            // Server time is sent to the chart once, before the first full history load.
            historyJob = scope?.launch {
                // Converts milliseconds to seconds. For example, 1,234,567,890,123 becomes
                // 1,234,567,890.
                val serverTimeSeconds = repository.getServerTime() / 1000
                jsEvaluator?.invoke("datafeed.onServerTimeUpdate($serverTimeSeconds)", null)
                historyLoaded = true
            }
        }
        return historyTransaction
    }

    /**
     * WebView calls these methods on a background thread. Each event method launches on scope to
     * emit, and drops the event when scope is null.
     */
    @JavascriptInterface
    fun changeTradingLineEditStatusToNone() {
        scope?.launch {
            eventFlow.emit(ChartEvent.EditStatusToNone)
        }
    }

    @JavascriptInterface
    fun formatDate(epochMs: Long) = formatters.dateFormat.format(Date(epochMs))

    /**
     * The cache is keyed by price and pricescale together, so changing pricescale never returns a
     * string made for the old number of decimals.
     */
    @JavascriptInterface
    fun formatPrice(price: Double): String {
        val cacheKey = price to config.pricescale
        val cached = formatters.cache[cacheKey]
        if (cached != null) return cached

        // pricescale is the number of decimals. For example, pricescale 5 and price 1.2 give
        // "%.5f", which formats as 1.20000, with NumberFormats.defaultLocale choosing the decimal
        // separator.
        val formatted = String.format(NumberFormats.defaultLocale, "%." + config.pricescale + "f", price)
        formatters.cache[cacheKey] = formatted
        return formatted
    }

    @JavascriptInterface
    fun formatTickMark(epochMs: Long): String {
        // The day, week and month resolutions use dateFormat, and every other resolution uses
        // monthFormat.
        val format =
            if (resolution in listOf(
                    ChartConfig.ChartModel.DAY_1,
                    ChartConfig.ChartModel.WEEK_1,
                    ChartConfig.ChartModel.MONTH_1
                )
            )
                formatters.dateFormat
            else formatters.monthFormat

        return (format).format(Date(epochMs))
    }

    @JavascriptInterface
    fun formatTime(epochMs: Long): String = formatters.timeFormat.format(Date(epochMs))

    /**
     * Calls the reset callback the page registered under the current instrumentKey, then resetData
     * on the active chart. A missing callback makes the script throw before resetData runs.
     */
    fun resetChartCache() {
        val key = store.uiState.value.instrumentKey()
        jsEvaluator?.invoke(
            "window.resetCacheCallbacks['$key']();" +
                    "window.tvWidget.activeChart().resetData();",
            null
        )
    }

    /**
     * Serializes both override maps into JavaScript object literals. After changeTheme resolves,
     * it applies the base overrides and then the extra ones, so the extra ones win on shared keys.
     * It keeps the base set in window.fbsLastOverrides and calls back onThemeApplied.
     */
    fun applyThemeOverrides() {
        val overrides = jsonCodec.encodeToString(
            kotlinx.serialization.serializer(),
            config.theme.overrides
        )
        val extra = jsonCodec.encodeToString(
            kotlinx.serialization.serializer(),
            config.theme.extraOverrides
        )
        jsEvaluator?.invoke(
            """
                window.tvWidget.changeTheme("${config.theme.name}").then(() => {
                    window.tvWidget.chart().applyOverrides($overrides);
                    window.tvWidget.chart().applyOverrides($extra);
                    window.fbsLastOverrides = $overrides;
                    JsTradingViewBridge.onThemeApplied();
                });
            """.trimIndent(),
            null
        )
    }

    /**
     * The datafeed's history entry point. It picks a prefetched or fresh load, marks the
     * instrument and time-frame key as loading, and answers the chart on the main thread. It then
     * reports the outcome to the store.
     */
    @JavascriptInterface
    fun getData(
        requestID: Int,
        isFirstRequest: Boolean,
        symbolInfo: String,
        interval: String,
        from: Long,
        to: Long,
        countBack: Long
    ) {
        // Returns null for an unknown interval string, and resolution then keeps its previous
        // value.
        val intervalRes = ChartConfig.ChartModel.fromInterval(interval)
        // Empty and test symbols are answered without a server request.
        if (config.config.isEmpty() || config.config == "TEST") {
            scope?.launch {
                loadEmptyHistory(intervalRes, isFirstRequest, requestID, to)
            }
            return
        }
        if (intervalRes != null && resolution != intervalRes) {
            resolution = intervalRes
        }

        // A prefetched request is reused only for the first request of the same symbol and interval.
        val pending = pendingRequest
        // Shadows the field of the same name and holds only the reusable prefetch.
        var historyJob: Deferred<HistoryResult>? = null
        // For example, a prefetch for symbol X that is met by a later request or by a request for
        // symbol Y is cancelled, and a fresh load follows.
        if (pending != null) {
            val matches =
                isFirstRequest && pending.symbol == symbolInfo && pending.timeFrame == interval
            if (!matches) {
                pending.job.cancel()
            }
            historyJob = if (matches) pending.job else null
        }
        pendingRequest = null

        // A new transaction is opened only when there is no prefetch, because the prefetch already
        // carries its own. requireNotNull below therefore holds, since loadBars runs only in that
        // case.
        val transaction = when (historyJob == null) {
            true -> startHistoryTransaction(isFirstRequest, symbolInfo, ChartConfig.ChartModel.fromInterval(interval))
            false -> null
        }
        val currentInstrument = store.uiState.value
        // Uses the interval of resolution rather than the raw interval string. An unparsable
        // string therefore yields the key of the previous resolution.
        val timeFrame = resolution.interval
        val instrumentTimeFrame = "${symbolInfo}_#_$timeFrame"
        // Dispatched before the launch, so the store sees loading before any result arrives.
        if (isFirstRequest) store.dispatch(ChartAction.Subscribe(instrumentTimeFrame))
        getDataJob = scope?.launch {
            val result = historyJob?.await()
                ?: loadBars(interval, symbolInfo, to, isFirstRequest, requireNotNull(transaction), this)
            val response = result.response
            // Set to null when the response has no candles.
            lastCandle = response.candles.lastOrNull()
            // A complete but empty first response means there is no history. The field transaction
            // is finished and cleared, and the callback is still sent below.
            if (isFirstRequest && !response.isPartial && response.candles.isEmpty()) {
                eventFlow.emit(ChartEvent.EmptyHistory)
                this@JsTradingViewBridge.transaction?.finish(SpanStatus.INTERNAL_ERROR)
                this@JsTradingViewBridge.transaction = null
            }
            // The chart still receives the response's candles, while the store records the failure
            // and the live subscription stops. The return skips HistoryLoaded.
            if (response.isError) {
                store.dispatch(ChartAction.HistoryLoadFailed(instrumentTimeFrame))
                lastCandlesJob?.cancel()
                this@JsTradingViewBridge.transaction?.finish(SpanStatus.INTERNAL_ERROR)
                withContext(Dispatchers.Main) {
                    val evaluator = jsEvaluator ?: return@withContext
                    evaluator.invoke(
                        "datafeed.onHistoryCallback(${result.job.await()}, $requestID, `$instrumentTimeFrame`)",
                        null
                    )
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                jsEvaluator?.let { evaluator ->
                    evaluator.invoke(
                        "datafeed.onHistoryCallback(${result.job.await()}, $requestID, `$instrumentTimeFrame`)",
                        null
                    )
                }
                // This applies only to the chart's own symbol on the first request. setAsk
                // receives the last candle's volume and setBid its price, and both receive the
                // text null when there are no candles.
                if (isFirstRequest && symbolInfo == config.config) {
                    val candle = response.candles.lastOrNull()
                    val currentTimeFrame = store.uiState.value.currentTimeFrame.interval
                    jsEvaluator?.invoke("setAsk(${candle?.volume}, `$symbolInfo`, `$currentTimeFrame`);", null)
                    jsEvaluator?.invoke("setBid(${candle?.price}, `$symbolInfo`, `$currentTimeFrame`);", null)
                }
            }
            // Reached only on the non-error path, after the main-thread block has finished.
            store.dispatch(ChartAction.HistoryLoaded(instrumentTimeFrame))
        }
    }

    /**
     * Opens a span and reports every supported resolution except TICK_1.
     */
    @JavascriptInterface
    fun getDatafeedConfigurationJson(): String {
        startTransactionSpan("DatafeedConfigurationRequest")
        return jsonCodec.encodeToString(
            TradingViewConfig.serializer(),
            TradingViewConfig(config.supportedResolutions.filterNot { it == ChartConfig.ChartModel.TICK_1 })
        )
    }

    /**
     * Returns the configured default, not the current resolution.
     */
    @JavascriptInterface
    fun getDefaultResolution(): String {
        return config.defaultResolution.interval
    }

    @JavascriptInterface
    fun getInitialWidgetConfiguration(): String {
        startTransactionSpan("WidgetConfigurationRequest")
        return jsonCodec.encodeToString(
            TradingViewWidgetConfig.serializer(),
            config.theme
        )
    }

    @JavascriptInterface
    fun getSymbolInfoConfigurationJson(): String {
        startTransactionSpan("SymbolInfoRequest")
        return jsonCodec.encodeToString(
            TradingViewSymbolInfo.serializer(),
            config.symbolInfo
        )
    }

    /**
     * Maps the ordinal of the parsed interval to a fixed range string. Ordinal 0 and unknown
     * intervals give null, and reordering ChartModel's entries changes the result.
     */
    @JavascriptInterface
    fun getTimeFrameByInterval(interval: String): String? {
        return when (ChartConfig.ChartModel.fromInterval(interval)?.ordinal) {
            1 -> "40"
            2 -> "200"
            3 -> "600"
            4 -> "1200"
            5 -> "2400"
            6 -> "6D"
            7 -> "40D"
            8 -> "40W"
            9 -> "40M"
            else -> null
        }
    }

    @JavascriptInterface
    fun loadSavedChartState(): String? = repository.getValue(chartStateKey)

    @JavascriptInterface
    fun onAttemptToChangeTimezone() {
        scope?.launch {
            eventFlow.emit(ChartEvent.TimezoneChangeAttempt)
        }
    }

    /**
     * Marks the current transaction with the parse error and the subscriber name, then finishes it
     * as INTERNAL_ERROR without clearing the field.
     */
    @JavascriptInterface
    fun onCandlesParseError(subscriber: String) {
        transaction?.setData("candlesParseError", "true")
        transaction?.setData("candlesParseErrorSubscriber", subscriber)
        transaction?.finish(SpanStatus.INTERNAL_ERROR)
    }

    @JavascriptInterface
    fun onChartReady() {
        applyThemeOverrides()
        startTransactionSpan("OnChartReady")
    }

    @JavascriptInterface
    fun onCrossHairPriceChanged(price: Double) {
        scope?.launch {
            crossHairPriceFlow.emit(price)
        }
    }

    @JavascriptInterface
    fun onIndicatorsDialogShown() {
        scope?.launch {
            eventFlow.emit(ChartEvent.IndicatorsDialogShown)
        }
    }

    @JavascriptInterface
    fun onOrderLineRemoveTap() {
        scope?.launch {
            eventFlow.emit(ChartEvent.OrderLineRemove)
        }
    }

    @JavascriptInterface
    fun onOrderLineTap(isBuy: Boolean, tradingViewOrder: String) {
        scope?.launch {
            eventFlow.emit(
                ChartEvent.OrderLineTapped(
                    isBuy,
                    jsonCodec.decodeFromString(TradingViewOrder.serializer(), tradingViewOrder)
                )
            )
        }
    }

    @JavascriptInterface
    fun onPriceAlertLineTap() {
        scope?.launch {
            eventFlow.emit(ChartEvent.PriceAlertLineTap)
        }
    }

    @JavascriptInterface
    fun onSelectedLineToolChanged(selectedTool: String) {
        // An id that matches no LineTool leaves the selection unchanged.
        LineTool.entries.firstOrNull { it.id == selectedTool }?.let { this.selectedTool.value = it }
    }

    @JavascriptInterface
    fun onStudyEvent(studies: Array<String>) {
        scope?.launch {
            // Names not found in IndicatorType.byName are dropped, so an array of only unknown
            // names emits an empty StudyEvent.
            eventFlow.emit(ChartEvent.StudyEvent(studies.mapNotNull { IndicatorType.byName[it] }))
        }
    }

    @JavascriptInterface
    fun onSymbolSubscribed(symbolFull: String) {
        store.dispatch(ChartAction.SymbolSubscribed(symbolFull, lastCandle?.timestamp))
    }

    @JavascriptInterface
    fun onSymbolUnsubscribed(symbolFull: String) {
        store.dispatch(ChartAction.SymbolUnsubscribed(symbolFull))
    }

    /**
     * Called by the script in applyThemeOverrides. ThemeApplied is dispatched one second later,
     * and not at all when scope is null.
     */
    @JavascriptInterface
    fun onThemeApplied() {
        scope?.launch {
            delay(1.seconds)
            store.dispatch(ChartAction.ThemeApplied)
        }
    }

    @JavascriptInterface
    fun onTradingLineCheckmarkTap(id: Long, price: Double, time: String) {
        scope?.launch {
            eventFlow.emit(ChartEvent.TradingLineCheckmarkTapped(id, price, time))
        }
    }

    @JavascriptInterface
    fun onTradingLineDeleteTap(id: Long, time: String) {
        scope?.launch {
            eventFlow.emit(ChartEvent.TradingLineDeleteTapped(id, time))
        }
    }

    @JavascriptInterface
    fun saveChartState(state: String) {
        repository.save(chartStateKey, state)
    }

    /** A live quote: the ask and bid lines of the chart's instrument move to it (other instruments' are not its). */
    fun ltPrices(quote: Quote) {
        // Quotes for any other symbol are ignored. askPrice goes to setAsk and bidPrice to setBid,
        // both under the store's current time frame.
        if (quote.symbol.value != config.assetSymbol) return
        val timeFrame = store.uiState.value.currentTimeFrame.interval
        jsEvaluator?.invoke("setAsk(${quote.askPrice}, `${config.assetSymbol}`, `$timeFrame`);", null)
        jsEvaluator?.invoke("setBid(${quote.bidPrice}, `${config.assetSymbol}`, `$timeFrame`);", null)
    }

    fun selectLineTool(tool: LineTool) {
        jsEvaluator?.invoke("window.tvWidget.selectLineTool('${tool.id}', null);", null)
    }

    /**
     * Finishes the open span first. A SubscribeBars call ends a chartViewInit or
     * chartViewFirstUsage transaction with OK, clears it and opens no span. Any other call opens a
     * child span, or sets span to null when there is no transaction.
     */
    @JavascriptInterface
    fun startTransactionSpan(name: String) {
        span?.finish()
        if (name == "SubscribeBars") {
            if (transaction?.name == "chartViewInit") {
                transaction?.finish(SpanStatus.OK)
                transaction = null
                return
            } else if (transaction?.name == "chartViewFirstUsage") {
                transaction?.finish(SpanStatus.OK)
                transaction = null
                return
            }
        }
        span = transaction?.startChild(name)
    }

    /**
     * Each arity is exposed separately because Kotlin default arguments are not visible to
     * JavaScript.
     */
    @JavascriptInterface
    fun subscribeForLastCandlesUpdate(symbol: String) {
        subscribeForLastCandlesUpdate(symbol, false)
    }

    @JavascriptInterface
    fun subscribeForLastCandlesUpdate(symbol: String, isSymbolChanged: Boolean) {
        subscribeForLastCandlesUpdate(symbol, isSymbolChanged, null)
    }

    /**
     * The timeFrame argument is only logged. symbol is the first argument passed to candleUpdates.
     */
    @JavascriptInterface
    fun subscribeForLastCandlesUpdate(symbol: String, isSymbolChanged: Boolean, timeFrame: String?) {
        Logger.log("JsTradingViewBridge") { "subscribe $symbol $isSymbolChanged $timeFrame" }
        val runningJob = lastCandlesJob
        // A running subscription is kept when isSymbolChanged is set.
        if (runningJob != null && isSymbolChanged) return
        runningJob?.cancel()
        // The old job is already cancelled, and empty or test symbols get no new subscription.
        if (config.config.isEmpty() || config.config == "TEST") return
        lastCandlesJob = scope?.launch {
            // Captures config at launch, so reassigning config later does not change this
            // subscription's config value.
            val local = config
            repository.candleUpdates(symbol, local.config)
                .collect { candle ->
                    val codec = jsonCodec
                    // Read for each candle, so updates follow the instrument the store currently
                    // holds.
                    val instrumentKey = store.uiState.value.instrumentKey()
                    val lastCandle = candle.candle
                    val current = candle.lastCandle

                    // The optional extra candle is pushed before the current one, and the chart
                    // receives both under the same key.
                    if (lastCandle != null) {
                        jsEvaluator?.invoke(
                            "datafeed.onCandleUpdate(`$instrumentKey`, ${codec.encodeToString(Candle.serializer(), lastCandle)})",
                            null
                        )
                    }

                    jsEvaluator?.invoke(
                        "datafeed.onCandleUpdate(`$instrumentKey`, ${codec.encodeToString(Candle.serializer(), current)})",
                        null
                    )
                    // Keeps the field current for the timestamp that onSymbolSubscribed reports.
                    this@JsTradingViewBridge.lastCandle = current
                    store.dispatch(ChartAction.CandleUpdated(instrumentKey, current.timestamp))

                    val instrument = store.uiState.value.currentInstrument
                    val timeFrame = store.uiState.value.currentTimeFrame.interval

                    // setAsk is sent only when the candle has a volume. setBid always receives the
                    // price.
                    current.volume?.let { volume ->
                        jsEvaluator?.invoke("setAsk($volume, `$instrument`, `$timeFrame`);", null)
                    }
                    jsEvaluator?.invoke("setBid(${current.price}, `$instrument`, `$timeFrame`);", null)
                }
        }
    }
}
