/*
 * Hosts a TradingView chart view inside Compose and keeps it in step with its inputs.
 * TradingViewChart builds the view through the controller in an AndroidView factory. If building
 * throws, it switches to a retry phase that waits two seconds and for the RESUMED state, then
 * composes the view again. While the view is shown, separate effects push the instrument,
 * resolution, orders, alerts, TP/SL, drawing visibility and theme to the chart returned by
 * controller.getChart(), and do nothing when that is null. TradingViewChartWarmUp composes a
 * throwaway chart and calls onWarmedUp once chartReady settles.
 */
package com

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withResumed
import com.ChartConfig.Resolution
import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun TradingViewChart(
    symbol: String,
    exchange: String,
    resolution: Resolution,
    instrumentId: Int,
    callbacks: TradingViewCallbacks,
    controller: TradingViewController,
    modifier: Modifier,
    orders: TradingViewOrders = TradingViewOrders(),
    priceAlerts: TradingViewPriceAlertsState = TradingViewPriceAlertsState(0),
    themeColors: ChartOptions.ThemeColors = appColors().let { colors ->
        remember(colors) {
            // Remembered on colors, so the same ThemeColors instance is reused while appColors()
            // is unchanged; themeColors is a key of the view factory and of the theme effect
            // below.
            ChartOptions.ThemeColors(colors.backgroundColor, colors.textColor, colors.upColor, colors.downColor)
        }
    },
    isDarkTheme: Boolean = appColors().isDark,
    tpSlState: TradingViewTpSlState = TradingViewTpSlState(),
    showTpLine: Boolean = false,
    showAllDrawings: Boolean = true,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Ловим паузу/возобновление экрана и сообщаем UI.
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed only on lifecycleOwner, so the observer keeps the showTpLine value
        // from the composition where it was created.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    controller.emitUiSet(setOf(TradingViewUiEvent.Paused))
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Flags are read at resume time. The TP line event is added only when both the
                    // parameter and the controller flag are true; with showTpLine true and
                    // flags.showTpLine false, only Resumed is sent.
                    val flags = controller.uiFlags.value
                    val events = buildSet {
                        add(TradingViewUiEvent.Resumed)
                        if (showTpLine && flags.showTpLine) {
                            add(TradingViewUiEvent.TpLineUpdated(flags.tpLineData))
                        }
                    }
                    controller.emitUiSet(events)
                }

                else -> Unit
            }
        }
        // The observer is added on entering composition and removed when the chart leaves it.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // ✅ Retry state machine - ТОЛЬКО при ошибке, не тикает постоянно
    var isRetrying by remember { mutableStateOf(false) }
    var retryCount by remember { mutableIntStateOf(0) }

    // ✅ Запускаем повторную попытку ТОЛЬКО когда isRetrying == true (при ошибке)
    if (isRetrying) {
        // This block leaves composition when isRetrying is false, so a new effect starts on each
        // failure. Here retryCount counts finished retries.
        LaunchedEffect(Unit) {
            if (retryCount == 2) {
                // The count only drives this log. It is 0 on the first failure and 1 on the
                // second, so it logs on the third.
                AppLogger.d(3, null, null) { "Превышено число попыток открытия графика TradingView" }
            }
            delay(2.seconds)

            // Ждём, пока экран снова окажется в состоянии RESUMED
            lifecycleOwner.lifecycle.withResumed {}

            // Clearing the flag removes this effect and composes the chart branch again, which
            // calls the factory anew.
            isRetrying = false
            retryCount++
        }
    }

    if (!isRetrying) {
        // The factory is remembered on every creation input, so a changed input yields a new
        // factory lambda. Any Exception from createView sets isRetrying, which recomposes into the
        // retry branch, and an empty View is returned in its place.
        val chartView = remember(
            callbacks,
            controller,
            symbol,
            exchange,
            instrumentId,
            resolution,
            isDarkTheme,
            showTpLine,
            themeColors
        ) {
            { ctx: Context ->
                try {
                    controller.createView(
                        context = ctx,
                        callbacks = callbacks,
                        symbol = symbol,
                        exchange = exchange,
                        instrumentId = instrumentId,
                        resolution = resolution,
                        isDarkTheme = isDarkTheme,
                        useTpLine = showTpLine,
                        themeColors = themeColors
                    )
                } catch (e: Exception) {
                    // ✅ При ошибке запускаем retry
                    isRetrying = true
                    // An empty placeholder view is returned so composition continues and the
                    // retry state takes over.
                    View(ctx)
                }
            }
        }

        // update is empty, so every later change reaches the chart through the effects below.
        AndroidView(
            factory = chartView,
            modifier = modifier,
            update = {}
        )

        // Runs on first composition and again whenever the symbol, exchange or id changes.
        LaunchedEffect(InstrumentSymbol(symbol), exchange, instrumentId) {
            controller.setInstrument(instrumentId, symbol, exchange)
        }

        // Acts only when the store's resolution differs. It dispatches to the store, asks the
        // widget to switch using resolution.code, then re-sends the current ordersState as JSON
        // wrapped in single quotes. If getChart() is null at that moment, nothing happens until
        // the resolution changes again. If jsEvaluator is null, only the store is updated.
        LaunchedEffect(resolution) {
            val chart = controller.getChart()
            if (chart != null) {
                val store = chart.store
                if (store.container.state.value.resolution != resolution) {
                    store.dispatch(ChartAction.ResolutionChanged(resolution))
                    chart.jsEvaluator?.invoke(
                        "window.tvWidget.activeChart().setResolution('" + resolution.code + "')",
                        null
                    )
                    // После смены интервала заново передаём ордера в график
                    chart.jsEvaluator?.invoke(
                        "setOrders('" + chart.json.encodeToString(
                            TradingViewOrders.serializer(),
                            chart.ordersState.value
                        ) + "')",
                        null
                    )
                }
            }
        }

        // Only writes the state holder. Like the alert and TP/SL effects below, it is skipped when
        // no chart exists yet and reruns only when its key changes.
        LaunchedEffect(orders) {
            val chart = controller.getChart()
            if (chart != null) {
                chart.ordersState.value = orders
            }
        }

        LaunchedEffect(priceAlerts) {
            val chart = controller.getChart()
            if (chart != null) {
                chart.priceAlertsState.value = priceAlerts
            }
        }

        LaunchedEffect(tpSlState) {
            val chart = controller.getChart()
            if (chart != null) {
                chart.tpSlState.value = tpSlState
            }
        }

        LaunchedEffect(showAllDrawings) {
            val chart = controller.getChart()
            if (chart != null) {
                // The Boolean is concatenated as a literal, for example "showAllDrawings(false);".
                chart.jsEvaluator?.invoke("showAllDrawings(" + showAllDrawings + ");", null)
            }
        }

        LaunchedEffect(isDarkTheme, themeColors) {
            val chart = controller.getChart()
            if (chart != null) {
                val themeName = if (isDarkTheme) "dark" else "light"
                val config = chart.config
                val options = config.options
                // Map plus keeps the existing colors, and keys from toColorMap() override entries
                // with the same key. The result is compared with the current config so that an
                // unchanged theme causes no reload.
                val newConfig = config.copy(
                    options = options.copy(
                        theme = themeName,
                        colors = options.colors + themeColors.toColorMap()
                    )
                )
                // Перезагружаем график только если конфигурация действительно изменилась
                if (newConfig != chart.config) {
                    // Dispatches the store action first, then replaces the config, then reloads
                    // the chart with it.
                    chart.store.dispatch(ChartAction.ConfigChanged)
                    chart.config = newConfig
                    chart.reload()
                }
            }
        }
    }
}

@Composable
fun TradingViewChartWarmUp(
    isDarkTheme: Boolean,
    showAllDrawings: Boolean,
    resolution: Resolution,
    callbacks: TradingViewCallbacks,
    controller: TradingViewController,
    onWarmedUp: () -> Unit
) {
    // For a dark theme or hidden drawings, nothing is composed and onWarmedUp is never called.
    if (showAllDrawings && !isDarkTheme) {
        val density = LocalDensity.current
        val modifier = remember {
            // Pixel sizes from controller.dimensions are converted to dp once, since remember has
            // no keys. If either size is zero or negative, the modifier stays unsized.
            val fallbackHeightPixels = controller.dimensions.height()
            val fallbackWidthPixels = controller.dimensions.width()
            val viewHeightDp = with(density) { fallbackHeightPixels.toDp() }
            val viewWidthDp = with(density) { fallbackWidthPixels.toDp() }
            if (fallbackHeightPixels > 0 && fallbackWidthPixels > 0) Modifier.size(
                viewWidthDp,
                viewHeightDp
            ) else Modifier
        }
        // Placeholder instrument "TEST" with an empty exchange and id 2. The TP line is on and
        // every other parameter takes its default.
        TradingViewChart(
            symbol = "TEST",
            exchange = "",
            resolution = resolution,
            instrumentId = 2,
            callbacks = callbacks,
            controller = controller,
            modifier = modifier,
            showTpLine = true
        )
        LaunchedEffect(Unit) {
            try {
                // finally calls onWarmedUp whether await returns, throws, or is cancelled when
                // this composable leaves composition.
                controller.chartReady.await()
            } finally {
                onWarmedUp()
            }
        }
    }
}
