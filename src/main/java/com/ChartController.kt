/*
 * Drives one chart's JsTradingViewBridge, which is held in chartHolder and read through getChart,
 * together with ready and warm-up flags exposed as state flows. Nothing reaches the bridge until
 * chartHolder is set: setInstrument returns at once without it, and reportChartViewFirstUsage
 * hands its Sentry transaction and span only to the bridge present at that moment. setInstrument
 * compares the requested instrument with the bridge's config, then updates the store, config,
 * subscription and history load and runs JavaScript on the chart. Coroutines run on the main
 * dispatcher under a supervisor job.
 */
package com

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.webkit.WebView
import com.RequestStatus as LoadStatus
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

class ChartController(
    private val dimensions: NativeSessionBridge,
    val bridge: ConfigProvider,
    val allowedFeatures: List<String>,
    val chartId: String,
) : CoroutineScope {

    /**
     * A weak reference, so the controller does not keep the WebView alive; it is read only to add
     * the user agent and provider package to the first-usage transaction.
     */
    var chartRef = null as java.lang.ref.WeakReference<WebView>?
    var transaction: ITransaction? = null
    /**
     * Child span of the first-usage transaction, also handed to the bridge.
     */
    private var setInstrumentSpan : ISpan? = null

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or this scope.
     */
    private val scopeContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    companion object {
        val toolbarItems = listOf(
            "symbol_search", "symbol_search_hot_key", "header_symbol_search", "header_compare", "go_to_date",
            "header_undo_redo", "header_screenshot", "header_saveload", "header_fullscreen_button",
            "display_market_status", "use_localstorage_for_settings", "symbol_info", "timezone_menu",
            "header_widget", "main_series_scale_menu", "timeframes_toolbar", "left_toolbar"
        )

        // The same list as toolbarItems without header_widget, main_series_scale_menu and
        // left_toolbar.
        val compactToolbarItems = listOf(
            "symbol_search", "symbol_search_hot_key", "header_symbol_search", "header_compare", "go_to_date",
            "header_undo_redo", "header_screenshot", "header_saveload", "header_fullscreen_button",
            "display_market_status", "use_localstorage_for_settings", "symbol_info", "timezone_menu",
            "timeframes_toolbar"
        )

        /** The feature lists the retained component builds the two charts with (ProviderRegistry). */
        @JvmField
        val liteFeatures = compactToolbarItems

        @JvmField
        val fullFeatures = toolbarItems
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    private val logger = Logger.createNamedTag("ChartController")

    val subscribedKeys = mutableSetOf<String>()

    val chartHolder = MutableStateFlow<JsTradingViewBridge?>(null)

    fun getChart(): JsTradingViewBridge? {
        return chartHolder.value
    }

    private val chartSnapshot: StateFlow<JsTradingViewBridge?> = StateMapping.mapState(
        chartHolder) { chart ->
        chart
    }
    private val chartSnapshotCopy = StateMapping.mapState(chartHolder) { it }

    val readyFlag = MutableStateFlow(false)
    val isReadyFlow = readyFlag.asStateFlow()

    private val warmedUpFlag = MutableStateFlow(false)
    val isWarmedUpFlow = warmedUpFlag.asStateFlow()

    /**
     * A different job from the one in coroutineContext, so cancelling it does not cancel this
     * scope's coroutines.
     */
    val supervisorJob = SupervisorJob()

    private inner class AttachStateListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        // Attaching does nothing; on detach the view's last height goes to the session bridge
        // through setStatus and its width through setCount.
        override fun onViewDetachedFromWindow(view: View) {
            dimensions.setStatus(view.height)
            dimensions.setCount(view.width)
        }
    }

    val attachListener: View.OnAttachStateChangeListener = AttachStateListener()

    /** The first load's span of loading the chart's page (ChartViewFactory). */
    var chartInitDurationSpan: ISpan? = null

    /** Whether the chart came up (ChartViewFactory's name of the ready flag). */
    val settingsState get() = isReadyFlow

    /** The chart's data feed: the session bridge the graph hands in is the app's TradingViewRepository. */
    val repository get() = dimensions as DataFeedRepository

    /** Where the chart's live prices come from (its data feed). */
    val ltPricesRepository get() = repository

    /** Whether the chart is shown (ChartTab sets it while it shows): the live prices go to it only then. */
    val lifecycleState = MutableStateFlow<ChartVisibility?>(null)

    private var firstUsage = true
    /**
     * Runs at most once per controller, and only for a symbol other than TEST; firstUsage is
     * cleared first, so every later call does nothing. ScopeBindingMode.ON binds the new
     * transaction to the current Sentry scope, and the WebView details are added only while the
     * weak reference still holds the view.
     */
    fun reportChartViewFirstUsage(symbol: String, progressFinished: Boolean) {
        if (firstUsage && symbol != "TEST") {
            firstUsage = false
            val transactionOptions = TransactionOptions()
            transactionOptions.scopeBindingMode = ScopeBindingMode.ON

            val chartTransaction = io.sentry.Sentry.startTransaction("chartViewFirstUsage", "chartViewFirstUsage", transactionOptions)

            chartTransaction.setTag("instrumentSymbol", symbol)
            chartTransaction.setTag("isWarmedUp", progressFinished.toString())

            chartRef?.get()?.let { jsWebView ->
                chartTransaction.setData(
                    "wv.userAgent",
                    jsWebView.settings.userAgentString
                )
                loadedWebViewPackage(jsWebView.context)?.let { pkg ->
                    chartTransaction.setData("wv.package", pkg.packageName)
                    chartTransaction.setData("wv.version", pkg.versionName)
                }
            }

            transaction = chartTransaction

            setInstrumentSpan = chartTransaction.startChild("SetInstrument")

            // If no bridge is set yet, the transaction and span stay only on this controller.
            getChart()?.transaction = transaction
            getChart()?.span = setInstrumentSpan
        }
    }

    /**
     * Returns the package of the active WebView provider; below API 26 it is looked up
     * through hidden framework classes via reflection.
     */
    private fun loadedWebViewPackage(context: Context): PackageInfo? {
        return if (Build.VERSION.SDK_INT >= 26) {
            android.webkit.WebView.getCurrentWebViewPackage()
        } else {
            try {
                val getLoadedPackageInfo = Class.forName("android.webkit.WebViewFactory")
                    .getMethod("getLoadedPackageInfo")
                (getLoadedPackageInfo.invoke(null) as? PackageInfo) ?: run {
                    val getCurrentWebViewPackageName = Class.forName("android.webkit.WebViewUpdateService")
                        .getMethod("getCurrentWebViewPackageName")
                    // A result that is not a String returns null from the whole function.
                    val pkgName = getCurrentWebViewPackageName.invoke(null) as? String ?: return null
                    context.packageManager.getPackageInfo(pkgName, 0)
                }
            } catch (e: ReflectiveOperationException) {
                null
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    fun setInstrument(
        contractId: Int,
        symbol: String,
        exchangeMic: String,
    ) {
        // Without a bridge the call does nothing.
        val chartBridge = getChart() ?: return

        val state = chartBridge.store.state.value
        // Symbol EURUSD with time frame id 15 gives the key EURUSD_#_15.
        val cacheKey = symbol + "_#_" + state.currentTimeFrame.id
        val status = chartBridge.storeState.value.candlesRequestStatus[cacheKey]
        val config = chartBridge.config

        // The same symbol, contract id and exchange MIC as the current config means there is
        // nothing to change.
        if (config.assetSymbol == symbol && config.contractId == contractId && config.service.exchangeMic == exchangeMic) {
            // we're equivalent to what we already have
            return
        }

        // Skipped only when the store already shows this symbol and its candles for the current
        // frame are still loading, so a load already under way is not started again.
        if (chartBridge.storeState.value.currentInstrument != symbol || status != LoadStatus.LOADING) {

            val requestKey = chartBridge.storeState.value.currentCacheKey()
            // Tags the transaction when the symbol changes while the previous instrument's candles
            // are still loading.
            if (chartBridge.storeState.value.candlesRequestStatus[requestKey] == LoadStatus.LOADING
                && chartBridge.storeState.value.currentInstrument != symbol) {
                chartBridge.transaction?.setTag("changedInstrumentDuringLoading", "true")
            }

            val store = chartBridge.store

            store.loadChart(ChartIntent.SelectSymbol(symbol))

            // Drops the last candle kept for the previous symbol.
            chartBridge.lastCandle = null

            chartBridge.config = chartBridge.config.copy(
                assetSymbol = symbol,
                contractId = contractId,
                service = TradingViewSymbolInfo.create(symbol, contractId, exchangeMic)
            )

            // Resubscribes with the bridge's current resolution, now using the updated config.
            chartBridge.subscribeWithDefaults(chartBridge.resolution)

            // After an earlier error for this key, the chart's cached callback for the key and its
            // data are reset.
            if (status == LoadStatus.ERROR) {
                chartBridge.jsEvaluator?.invoke("window.resetCacheCallbacks['$cacheKey']();window.tvWidget.activeChart().resetData();", null)
            }

            // TEST loads no history; a pending request is recorded only when the bridge has a
            // scope, and it holds the symbol, the frame id and the deferred loadHistory result.
            if (symbol != "TEST") {
                val frame = chartBridge.storeState.value.currentTimeFrame
                val history = chartBridge.startHistoryTransaction(true, symbol, frame)

                chartBridge.pendingRequest = chartBridge.scope?.let { scope ->
                    JsTradingViewBridge.PendingRequest(
                        symbol,
                        frame.id,
                        scope.async {
                            chartBridge.loadHistory(frame, symbol, history, scope)
                        }
                    )
                }
            }

            // The order is fixed: set the symbol, then clear trading lines, then reset the chart
            // view.
            chartBridge.jsEvaluator?.invoke("window.tvWidget.activeChart().setSymbol('$symbol');", null)
            // Removes trading lines left over from the previous symbol
            getChart()?.jsEvaluator?.invoke("removeAllTradingLines()", null)
            // Resets the chart view
            getChart()?.jsEvaluator?.invoke("window.tvWidget.activeChart().executeActionById('chartReset')", null)

        }
    }
}
