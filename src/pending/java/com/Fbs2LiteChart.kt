/*
 * Shows a TradingView chart driven by a Hilt-provided ChartViewModel. In inspection mode it draws
 * a placeholder instead. Otherwise it hands the view model's controller to the bridge and forwards
 * chart events to onEvent. It also mirrors the selected line tool and whether any alerts exist
 * into the caller's optional states. Over the chart it shows a retry button on error, or a cover
 * overlay until the chart is ready.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun Fbs2LiteChart(
    symbol: String,
    title: String,
    chartModel: ChartModel,
    precision: Int,
    chartWidgetBridge: ChartWidgetBridge,
    priceAlerts: TradingViewPriceAlertsState,
    tpSl: TradingViewTpSlState,
    onEvent: (TradingViewEvent) -> Unit,
    modifier: Modifier,
    orders: TradingViewOrders,
    onFallback: () -> Unit,
    isVisible: Boolean,
    lineTool: MutableState<LineTool>? = null,
    showAlerts: MutableState<Boolean>? = null
) {
    if (LocalInspectionMode.current) {
        PlaceholderView(
            text = "Fbs2LiteChart",
            modifier = modifier.background(AppTheme.colors.surface, RectangleShape).wrapContentSize(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    } else {
        val chartViewModel: ChartViewModel = hiltViewModel()
        val chartController = chartViewModel.chartController
        // The bridge is reassigned on every recomposition, so it always holds the current view
        // model's controller.
        chartWidgetBridge.controller = chartController

        LaunchedEffect(Unit) {
            // Keyed on Unit, this effect runs once; if the chart is null at that moment, no events
            // are collected.
            chartViewModel.chartController.chart?.events?.collect { event ->
                onEvent(event)
            }
        }

        // Keyed on the state object, so passing a different MutableState restarts collection, and
        // passing null collects nothing.
        LaunchedEffect(lineTool) {
            if (lineTool == null) return@LaunchedEffect
            chartViewModel.chartController.selectedLineTool.collect { tool ->
                lineTool.value = tool
            }
        }

        LaunchedEffect(showAlerts) {
            if (showAlerts == null) return@LaunchedEffect
            // An alert count of 0 sets false; a count of 2 sets true.
            chartViewModel.chartController.alertsCount.collect { size ->
                showAlerts.value = size > 0
            }
        }

        Box(modifier = modifier) {
            TradingViewChart(
                symbol = symbol,
                title = title,
                chartModel = chartModel,
                precision = precision,
                settings = chartViewModel.settings,
                controller = chartController,
                modifier = Modifier.fillMaxSize(),
                orders = orders,
                priceAlerts = priceAlerts,
                tpSl = tpSl,
                isVisible = isVisible,
            )

            val isReady by chartViewModel.chartController.isReady.collectAsState()
            // The error check comes first, so the retry button replaces the not-ready overlay even
            // when the chart is not ready.
            if (chartViewModel.chartController.hasError.collectAsState().value) {
                ChartRetryButton {
                    // Retrying does not reload the chart here; it hands control back to the caller
                    // through onFallback.
                    onFallback()
                }
            } else if (!isReady) {
                Overlays(color = AppTheme.colors.background)
            } else {
                // Reported once when the chart becomes ready, not on every recomposition.
                LaunchedEffect(Unit) {
                    chartViewModel.reportChartViewFirstUsage()
                }
            }
        }
    }
}

@Composable
fun ChartRetryButton(onRetry: () -> Unit) {
    val colors = AppTheme.colors
    // Fills the whole area with the background colour so that the chart underneath is hidden
    // behind the centred button.
    Box(
        Modifier.fillMaxSize().background(colors.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        TextComponents(
            onClick = { onRetry() }
        )
    }
}
