/*
 * Turns each incoming quote into the current last candle for one chart, using the candle held in
 * the repository's lastChartData. A match on symbol and interval either extends that candle or
 * starts the next one. The result is written back so the following quote builds on it. Null goes
 * downstream when there is no chart data or the data belongs to another chart.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol

import java.util.Calendar

import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector

class LastCandleCollector(
    val downstream: FlowCollector<Candle?>, val periodMillis: Int,
    val repo: TradingViewRepository,
    val symbol: InstrumentSymbol,
    val interval: String,
    val timeframe: TimeFrame
) : FlowCollector<Quote> {
    override suspend fun emit(value: Quote) {
        val durationMillis = timeframe.durationMillis
        // The quote time is shifted back by periodMillis before any use, so the published time and
        // the interval test see the same value.
        val quoteTime = value.timestamp - periodMillis
        repo.quoteTimeFlow.emit(quoteTime)
        val chartData = repo.lastChartData

        val candle: Candle? = when {
            chartData == null -> null

            chartData.symbol != symbol || chartData.interval != interval -> {
                AppLogger.warn("TradingViewRepo") {
                    "Chart data ${chartData.symbol} ${chartData.interval} does not match $symbol $interval"
                }
                null
            }

            else -> {
                val time = chartData.candle.time
                // Whether the quote still belongs to the currently open candle
                val withinInterval = when (timeframe) {

                    TimeFrame.CENT, TimeFrame.M1, TimeFrame.M5, TimeFrame.M15,
                    TimeFrame.M30, TimeFrame.H1, TimeFrame.H4 -> {
                        // The bound is inclusive: with a candle at 60000 and durationMillis 60000,
                        // a quote at 120000 still updates it, while one at 120001 opens a new
                        // candle.
                        quoteTime - time <= durationMillis
                    }
                    TimeFrame.DAY -> {
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = quoteTime
                        TimeFrame.DAILY <= TimeFrame.getDailyInterval(instance)
                    }
                    TimeFrame.WEEK -> {
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = quoteTime
                        TimeFrame.WEEKLY <= TimeFrame.getWeeklyInterval(instance)
                    }
                }

                val price = value.bidPrice.toDouble()
                val ask = value.askPrice.toDouble()
                val updated = when {
                    withinInterval -> {
                        val low = min(chartData.candle.low, price)
                        val high = max(chartData.candle.high, price)
                        Candle(
                            chartData.candle.time,
                            low, high, chartData.candle.open, price, ask
                        )
                    }

                    else -> {
                        // The new candle starts exactly one duration after the old one, with every
                        // price field set to the bid and the ask passed alongside.
                        Candle(time + durationMillis, price, price, price, price, ask)
                    }
                }
                // Mutating the shared chart data is what lets consecutive quotes accumulate low
                // and high into one candle.
                chartData.candle = updated
                updated
            }
        }
        downstream.emit(candle)
    }
}
