/*
 * Builds or reuses the chart web view for a Compose host and wires it to a ChartController. invoke
 * takes the view from the holder's weak reference or creates one, then runs initialize against the
 * model. An existing chart only switches instrument. A first chart opens a Sentry trace, installs
 * a JS bridge, loads the bundled chart page and streams prices while the screen is visible.
 * Background, touch handling and render-process-gone cleanup are applied on every call, after
 * initialize.
 */
package com

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import io.sentry.ScopeBindingMode
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChartViewFactory(
    private val holder: WebViewHolder,
    private val model: ChartController,
    private val symbol: String,
    private val resolution: String,
    private val mode: Int,
    private val studyType: ChartConfig.ChartModel,
    private val isDark: Boolean,
    private val isInitialLoad: Boolean,
    private val options: TradingViewChartInitialConfiguration.ColorSet,
    private val onRenderProcessGone: RenderProcessGoneListener,
) : (Context) -> ObservableWebView {

    override fun invoke(context: Context): ObservableWebView {
        // The holder keeps only a weak reference, so a view that was already collected is rebuilt
        // here and stored back; a reused view keeps its earlier settings and skips this block.
        val webView = holder.ref?.get() ?: ObservableWebView(context).apply {
            holder.ref = WeakReference(this)

            renderProcessGoneHandler = RenderProcessGoneHandler(4)

            // Text zoom is fixed at 100 so the system font scale does not resize the chart page.
            with(getSettings()) {
                javaScriptEnabled = true
                setAllowFileAccessFromFileURLs(true)
                textZoom = 100
            }
            isFocusable = true
            isFocusableInTouchMode = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        (webView.parent as? ViewGroup)?.apply { removeAllViews() }

        // Computed on every call but used only when a new bridge is built.
        val chartColorsMap = options.toStyleMap()

        fun initialize() = with(model) {
            // Outside the initial load and with settingsState false, work under supervisorJob is
            // cancelled; an open trace is finished as CANCELLED only when it is the chartViewInit
            // one.
            if (settingsState.value.not() && isInitialLoad.not()) {
                supervisorJob.cancel(null)
                transaction?.takeIf { it.name == "chartViewInit" }?.let {
                    transaction?.finish(SpanStatus.CANCELLED)
                }
            }
            // The local copy lets the null check smart-cast a property read.
            val chart = chart
            if (chart != null) {
                // With a chart already present, only the instrument changes; no bridge, page load
                // or listener is added again.
                reportChartViewFirstUsage(symbol, progressFinished = true)
                setInstrument(mode, symbol, resolution)
            } else {
                if (isInitialLoad) {
                    val transactionSettings = TransactionOptions().apply {
                        op = ScopeBindingMode.ON
                    }
                    // The child span times the JS load and is later handed to the bridge as span.
                    transaction = io.sentry.Sentry.startTransaction("chartViewInit", "chartViewInit", transactionSettings).also {
                        chartInitDurationSpan = it?.startChild("LoadWebViewJS")
                    }
                } else {
                    reportChartViewFirstUsage(symbol, progressFinished = false)
                }
                chartRef = WeakReference(webView)

                // compareAndSet installs the bridge only if none is set, so it never replaces one
                // that is already installed.
                chartHolder.compareAndSet(
                    null,
                    JsTradingViewBridge(
                        config = ChartConfig(
                            symbol = symbol,
                            mode = mode,
                            studyTypes = ChartConfig.ChartModel.entries,
                            initialStudies = studyType,
                            initialSymbolInfo = TradingViewSymbolInfo.Factory.create(
                                symbol = symbol,
                                mode = mode,
                                resolution = resolution,
                            ),
                            initialConfig = TradingViewChartInitialConfiguration(
                                "Europe/Helsinki",
                                false,
                                true,
                                1,
                                emptyList(),
                                symbol,
                                Locale.getDefault().let {
                                    // Java reports Indonesian as the legacy code "in"; it and
                                    // Malay get full locale tags, while other languages pass the
                                    // bare code, such as "de".
                                    when (it.language) {
                                        "in" -> "id_ID"
                                        "ms" -> "ms_MY"
                                        else -> it.language
                                    }
                                },
                                allowedFeatures,
                                buildList {
                                    add("hide_left_toolbar_by_default")
                                    add("hide_resolution_in_legend")
                                    // The on-chart take-profit/stop-loss feature is requested only
                                    // when the bridge is ready and the repository flags the hint
                                    // as available.
                                    if (bridge.isReady && repository.tpslHintAvailable.value) {
                                        add("tp_sl_on_chart")
                                    }
                                },
                                if (isDark) "dark" else "light",
                                "",
                                true,
                                chartColorsMap,
                                TradingViewChartInitialConfiguration.defaultFavoriteItems,
                            ),
                        ),
                        repository = repository,
                        formatters = DateFormatters(),
                        chartStateKey = chartId,
                    ),
                )

                // If no chart is present after the install attempt, the bridge setup, interface
                // registration and page load are all skipped, and the trace ends as
                // INTERNAL_ERROR.
                model.chart?.apply {
                    this.transaction = model.transaction
                    this.span = model.chartInitDurationSpan
                    JsEvaluator(webView, model).let { jsEvaluator ->
                        this.scope = model
                        this.jsEvaluator = jsEvaluator
                    }
                }?.also {
                    // Registered before loadUrl so the page's scripts can reach the bridge object
                    // under this name.
                    webView.addJavascriptInterface(it, "JsTradingViewBridge")
                }?.also {
                    webView.loadUrl("file:///android_asset/charting_library/index.html")
                    webView.webViewClient = TradingWebViewClient(webView)
                } ?: run {
                    transaction?.finish(SpanStatus.INTERNAL_ERROR)
                }
                webView.addOnAttachStateChangeListener(attachListener)
                launch {
                    lifecycleState
                        .flowOf { it?.isVisibleToUser == true }
                        .repeatWhenStartedAndReset(Lifecycle.State.STARTED) { isVisibleToUser ->
                            if (isVisibleToUser) {
                                // Once the screen is visible, the price feed starts 300 ms later
                                // in this block's scope, so it stops when the block is cancelled;
                                // when the screen is not visible, the block cancels itself.
                                delay(300)
                                ltPricesRepository
                                    .observeLtPrices()
                                    .onEach { ltPrices ->
                                        model.chart?.ltPrices(ltPrices)
                                    }
                                    .launchIn(this)
                            } else {
                                cancel()
                            }
                        }
                }
            }
        }

        initialize()

        // Set on every call, including for reused views, so the current colour set always reaches
        // the view.
        webView.setBackgroundColor(options.backgroundColor.toArgb())
        webView.setOnTouchListener(ParentTouchInterceptor(webView))
        // Loss of the render process is handed to WebViewDisposer, which receives the holder, the
        // model and the view along with the caller's listener.
        webView.setOnRenderProcessGone(
            WebViewDisposer(
                holder,
                model,
                webView,
                onRenderProcessGone,
            )
        )
        return webView
    }
}
