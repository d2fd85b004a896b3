/*
 * Drives a chart web view by evaluating JavaScript through its jsEvaluator. Each method reads the
 * chart field, asks it for the chart view, and does nothing if either is null. Script calls are
 * skipped when the view has no evaluator. Only requestDrawingsCount passes a callback for the
 * result. createTradingLine first derives a price level from the order and then builds its script
 * call.
 */
package com

class ChartWidgetBridge {
    /**
     * Assigned from outside. While it is null, every method returns without effect.
     */
    @JvmField
    var chart: ChartController? = null

    fun setCursor() {
        val controller = chart
        if (controller != null) {
            val chartView = controller.getChart()
            if (chartView != null) {
                // Selects the cursor tool on the view itself, then also overrides the widget's
                // pane cursor property through script.
                chartView.selectLineTool(LineTool.Cursor)
                chartView.jsEvaluator?.invoke(
                    "window.tvWidget.applyOverrides({ 'paneProperties.cursor': 1 });",
                    null
                )
            }
        }
    }

    fun requestDrawingsCount() {
        val controller = chart
        if (controller != null) {
            val chartView = controller.getChart()
            if (chartView != null) {
                chartView.jsEvaluator?.invoke("getDrawingsCount();", DrawingsCountCallback(chartView))
            }
        }
    }

    fun setChartType(type: ChartType) {
        val controller = chart
        if (controller != null) {
            val chartView = controller.getChart()
            if (chartView != null) {
                // The four named types and Other all send the same setChartType script with the
                // type's code. Any other type throws NoWhenBranchMatchedException.
                when (type) {
                    ChartType.Candles, ChartType.Bars, ChartType.Line, ChartType.Area -> {
                        chartView.jsEvaluator?.invoke(
                            "window.tvWidget.activeChart().setChartType(" + type.code + ")",
                            null
                        )
                    }
                    is ChartType.Other -> {
                        chartView.jsEvaluator?.invoke(
                            "window.tvWidget.activeChart().setChartType(" + type.code + ")",
                            null
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    fun createTradingLine(type: String, order: TradingViewOrder) {
        val controller = chart
        if (controller != null) {
            val price = order.price
            val orderTypeResponse = order.orderTypeResponse
            if (price != null) {
                val isBuy = orderTypeResponse.isBuy()
                val drawable = orderTypeResponse.isSell()
                // Orders with no price, or that are neither buy nor sell, draw no line.
                if (isBuy || drawable) {
                    // take profit lies above a buy and below a sell, stop loss the other way round
                    var sign = -1
                    if (type == "TP") {
                        if (isBuy) {
                            sign = 1
                        }
                    } else {
                        // Any type other than TP or SL returns without drawing.
                        if (type != "SL") {
                            return
                        }
                        if (!isBuy) {
                            sign = 1
                        }
                    }
                    // Take a buy at price 100 with step 5: TP gives 105 and SL gives 95. For a
                    // sell, TP gives 95 and SL gives 105.
                    val levels: Double = sign * order.priceAdjustmentStep + price
                    val chartView = controller.getChart()
                    if (chartView != null) {
                        val orderId = order.orderId
                        val mode = order.pipsStep
                        val timeFrame = order.isPosition
                        chartView.jsEvaluator?.invoke(
                            "createTradingLine('" + orderId + "', '" + type + "', '" + levels + "', '" + price +
                                "', 'true', '" + isBuy + "', " + mode + ", " + timeFrame + ")",
                            null
                        )
                    }
                }
            }
        }
    }
}
