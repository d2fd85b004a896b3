/*
 * Runs the first candle load for a chart. It requests candles using startDate and sends each one
 * to the JavaScript datafeed. It then updates the store and finishes the Sentry transaction
 * according to the outcome.
 */
package com

import io.sentry.SpanStatus

/**
 * Loads candles for [symbol], pushes each one to the chart and finishes [transaction] with the outcome.
 */
suspend fun tradingViewStartCoroutine(
    javaScriptEvaluator: JsTradingViewBridge,
    startDate: Long,
    transaction: SentryScope,
    symbol: String
) {
    val chartingRepository = javaScriptEvaluator.repository
    val store = javaScriptEvaluator.store

    chartingRepository.submitRequest(
        javaScriptEvaluator.resolution.value,
        javaScriptEvaluator.config.symbol,
        0L,
        startDate,
        true,
        transaction
    ).also {
        // Candles are forwarded before the error check, so any candles carried by an error result
        // still reach the chart.
        it.candles.forEach { candle ->
            javaScriptEvaluator.evaluateScript?.invoke(
                "datafeed.onCandleUpdate("+'`'+symbol+'`'+", ${javaScriptEvaluator.jsonCodec.serialize(Candle.serializer(), candle)})",
                null
            )
        }

        if (it.isError) {
            store.loadChart(ChartAction.Error(symbol))
            transaction.finish(SpanStatus.INTERNAL_ERROR)
        } else {
            // An empty successful result sends no Loaded action, but it still subscribes and
            // finishes OK.
            it.candles.firstOrNull()?.let { candle ->
                store.loadChart(ChartAction.Loaded(symbol, candle.time))
            }
            javaScriptEvaluator.subscribeForLastCandlesUpdate(
                javaScriptEvaluator.resolution.value,
                true,
                "start 2"
            )
            transaction.finish(SpanStatus.OK)
        }
    }

}
