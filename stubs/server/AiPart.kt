// A stand-in of the app's servers for runs on this machine: the AI chart analysis (ChatCompletionsService at
// app.ai.url). No model runs here: the answer is the app's `get_analysis` tool call with an analysis computed from what
// the request names (the ticker and timeframe of its prompt, the distances of its tool's schema) over the walked price
// history of that timeframe: the trend from the first to the last close, support and resistance at the low and high, and
// a buy or sell strategy (both in a sideways market) with its stop loss and take profit beyond them.
package server

import com.ChatCompletionResponse
import com.ReportPayload
import com.TradeSide
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AiPart : ServerPart {
    /** Bars the analysis reads: about what the chart shows at once. */
    private const val BARS = 60

    override fun install(server: StandInServer) {
        server.route("POST", "/ai/v1/chat/completions") { call ->
            // The request's messages are written by MessageSerializer, which reads none back: read as JSON.
            val request = Json.parseToJsonElement(call.text).jsonObject
            val prompt = request["messages"]?.jsonArray.orEmpty().map { it.jsonObject }
                .filter { it["role"]?.jsonPrimitive?.content == "system" }.joinToString("\n") { it["content"]?.jsonPrimitive?.content.orEmpty() }
            val quoted = Regex("`([^`]*)`").findAll(prompt).map { it.groupValues[1].trim() }.toList()
            val symbol = Regex("-- Ticker\\s*`([^`]*)`").find(prompt)?.groupValues?.get(1)?.trim()?.takeIf { server.prices.quote(it) != null }
                ?: quoted.firstOrNull { server.prices.quote(it) != null }
                ?: return@route Reply(400, """{"error":{"message":"The prompt names no known ticker"}}""")
            val timeframe = Regex("-- TimeFrame\\s*`([^`]*)`").find(prompt)?.groupValues?.get(1)?.trim()?.uppercase()
                ?: quoted.map { it.uppercase() }.firstOrNull { periodOf(it) != null } ?: "1H"
            val period = periodOf(timeframe) ?: TimeUnit.HOURS.toMillis(1)
            val indicators = Regex("Indicators:\\s*`([^`]*)`").find(prompt)?.groupValues?.get(1).orEmpty()
            // The schema's descriptions state how far the entry must be from the price and the stop loss from the entry.
            val distances = Regex("at least ([0-9.]+) away").findAll(request["tools"].toString()).mapNotNull { it.groupValues[1].toDoubleOrNull() }.toList()
            val bars = server.prices.bars(symbol, period, BARS)
            if (bars.size < 2) return@route Reply(503, """{"error":{"message":"No price history of $symbol"}}""")

            val payload = analyse(symbol, timeframe, bars, server.prices.digits(symbol), distances.getOrElse(0) { 0.0 }, distances.getOrElse(1) { 0.0 }, indicators)
            val arguments = server.json.encodeToString(payload)
            val text = prompt.length + request["tools"].toString().length
            val image = request["messages"].toString().length - prompt.length
            val usage = ChatCompletionResponse.Usage(text / 4 + image / 1000, arguments.length / 4, text / 4 + image / 1000 + arguments.length / 4)
            server.log("ai analysis: $symbol $timeframe over ${bars.size} bars -> $arguments")
            server.reply(ChatCompletionResponse(listOf(ChatCompletionResponse.Choice(ChatCompletionResponse.Message(
                toolCalls = listOf(ChatCompletionResponse.ToolCall(ChatCompletionResponse.Function("get_analysis", arguments))),
            ))), usage))
        }
    }

    /** The chart's interval codes (TimeframeFormatter's, upper case) as bar lengths. */
    private fun periodOf(code: String): Long? = when (code) {
        "TICK", "1M" -> TimeUnit.MINUTES.toMillis(1)
        "5M" -> TimeUnit.MINUTES.toMillis(5)
        "15M" -> TimeUnit.MINUTES.toMillis(15)
        "30M" -> TimeUnit.MINUTES.toMillis(30)
        "1H" -> TimeUnit.HOURS.toMillis(1)
        "4H" -> TimeUnit.HOURS.toMillis(4)
        "1D" -> TimeUnit.DAYS.toMillis(1)
        "1W" -> TimeUnit.DAYS.toMillis(7)
        "MN" -> TimeUnit.DAYS.toMillis(30)
        else -> null
    }

    private fun analyse(symbol: String, timeframe: String, bars: List<Bar>, digits: Int, entryGap: Double, stopGap: Double, indicators: String): ReportPayload {
        fun price(value: Double) = BigDecimal(value).setScale(digits, RoundingMode.HALF_UP)
        fun text(value: Double) = price(value).toPlainString()
        val first = bars.first().close
        val last = bars.last().close
        val support = bars.minOf { it.low }
        val resistance = bars.maxOf { it.high }
        val range = max(resistance - support, 1e-9)
        val margin = max(range * 0.1, stopGap)
        val change = (last - first) / first * 100
        val trend = when {
            last - first > range * 0.1 -> "an uptrend"
            first - last > range * 0.1 -> "a downtrend"
            else -> "a sideways market"
        }
        val picture = "Over the last ${bars.size} $timeframe bars $symbol moved from ${text(first)} to ${text(last)} " +
            "(${"%+.2f".format(change)}%): $trend. Support at ${text(support)} (the lowest low), resistance at ${text(resistance)} (the highest high)." +
            if (indicators.isNotEmpty()) " Indicators on the chart: $indicators." else ""
        val buy = {
            val entry = last - max(entryGap, range * 0.15)
            val stop = min(support - margin, entry - stopGap)
            ReportPayload.Strategy("Buy the pullback", "$picture A buy at ${text(entry)} on a pullback towards support; " +
                "the stop loss sits below support at ${text(stop)}, the take profit above resistance at ${text(resistance + margin)}.",
                TradeSide.BUY, price(entry), price(stop), price(max(resistance + margin, entry + stopGap)))
        }
        val sell = {
            val entry = last + max(entryGap, range * 0.15)
            val stop = max(resistance + margin, entry + stopGap)
            ReportPayload.Strategy("Sell the rally", "$picture A sell at ${text(entry)} on a rally towards resistance; " +
                "the stop loss sits above resistance at ${text(stop)}, the take profit below support at ${text(support - margin)}.",
                TradeSide.SELL, price(entry), price(stop), price(min(support - margin, entry - stopGap)))
        }
        val strategies = when {
            abs(last - first) <= range * 0.1 -> listOf(buy(), sell())
            last > first -> listOf(buy())
            else -> listOf(sell())
        }
        return ReportPayload(sessions(symbol), strategies)
    }

    /** The trading sessions (UTC) of the markets the instrument's currencies or exchange belong to. */
    private fun sessions(symbol: String): List<ReportPayload.Session> {
        val markets = linkedMapOf(
            listOf("AUD", "NZD") to ReportPayload.Session("22:00", "07:00"),
            listOf("JPY") to ReportPayload.Session("00:00", "09:00"),
            listOf("EUR", "GBP", "CHF", "XAU", "XAG", "DE40") to ReportPayload.Session("07:00", "16:00"),
            listOf("USD", "CAD", "US500", "US100", "AAPL", "TSLA") to ReportPayload.Session("13:30", "20:00"),
            listOf("BTC", "ETH") to ReportPayload.Session("00:00", "23:59"),
        )
        return markets.filterKeys { keys -> keys.any { symbol.contains(it) } }.values.toList().ifEmpty { listOf(ReportPayload.Session("07:00", "20:00")) }
    }
}
