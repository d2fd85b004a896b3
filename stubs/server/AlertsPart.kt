// A stand-in of the app's servers for runs on this machine: the price alerts (PriceAlertApi). Each user's active alerts
// are watched on the walked prices; one whose condition the price meets is triggered and moves to the history, once
// or once per bar of its timeframe as its trigger type says; an expired one moves there too.
package server

import com.ActivePriceAlertListResponse
import com.ActivePriceAlertResponse
import com.AlertCondition
import com.AlertRepeat
import com.AlertTimeframe
import com.AlertTtl
import com.CreatePriceAlertRequest
import com.DateValue
import com.PriceAlertHistoryResponse
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object AlertsPart : ServerPart {
    /** Active alerts a user may have at once (the active list's maxCount). */
    private const val MAX_COUNT = 10

    /** The alert service's code for an alert that is no longer active (PriceAlertRepository takes it as deleted). */
    private const val NOT_ACTIVE = 33067003

    private class Alert(val user: Long, val response: ActivePriceAlertResponse) {
        /** The bar of the alert's timeframe of the last price seen, that bar's open, the last price, and the bar it last fired in. */
        var bar = -1L
        var open = Double.NaN
        var last = Double.NaN
        var firedBar = -1L
        /** ONCE_PER_BAR_CLOSE: the condition was met in the running bar. */
        var metInBar = false
    }

    /** Active alerts by id; each user's history, newest first. */
    private val active = ConcurrentHashMap<Long, Alert>()
    private val history = ConcurrentHashMap<Long, MutableList<ActivePriceAlertResponse>>()
    private var watching = false

    override fun install(server: StandInServer) {
        server.route("GET", "v1/price-alerts/alerts/active") { call ->
            val user = call.user()
            expire(server, System.currentTimeMillis())
            val symbol = call.query["symbol"].orEmpty()
            server.reply(ActivePriceAlertListResponse(
                active.values.filter { it.user == user.id && (symbol.isEmpty() || it.response.symbol.value == symbol) }
                    .map { it.response }.sortedBy { it.id },
                MAX_COUNT,
            ))
        }
        server.route("GET", "v1/price-alerts/alerts/history") { call ->
            val user = call.user()
            expire(server, System.currentTimeMillis())
            val symbol = call.query["symbol"].orEmpty()
            val perPage = call.query["perPage"]?.toIntOrNull() ?: 20
            val items = synchronized(this) { history[user.id].orEmpty().filter { symbol.isEmpty() || it.symbol.value == symbol } }
            // Keyset paging: the page after the item lastId (the first page without it).
            val after = call.query["lastId"]?.toLongOrNull()?.let { lastId -> items.indexOfFirst { it.id == lastId } + 1 } ?: 0
            server.reply(PriceAlertHistoryResponse(items.drop(after).take(perPage)))
        }
        server.route("POST", "v1/price-alerts/alerts") { call ->
            val user = call.user()
            val request = call.body<CreatePriceAlertRequest>()
            val prices = server.prices
            val quote = prices.quote(request.symbol) ?: return@route server.fieldErrors("symbol" to "Unknown instrument ${request.symbol}")
            if (request.value.signum() <= 0) return@route server.fieldErrors("value" to "The price must be above zero")
            if (active.values.count { it.user == user.id } >= MAX_COUNT) {
                return@route server.logicError(1, message = "You have $MAX_COUNT active price alerts, the most there can be. Delete one to add another.")
            }
            val now = System.currentTimeMillis()
            val days = when (request.ttl) {
                AlertTtl.DAY_1 -> 1L
                AlertTtl.DAY_3 -> 3L
                AlertTtl.DAY_7 -> 7L
                AlertTtl.DAY_14 -> 14L
                AlertTtl.DAY_30 -> 30L
            }
            val response = ActivePriceAlertResponse(server.state.nextId(), InstrumentSymbol(request.symbol), request.timeframe, request.type,
                request.triggerType, request.value, DateValue(now + TimeUnit.DAYS.toMillis(days)))
            val alert = Alert(user.id, response)
            alert.bar = quote.time / periodOf(request.timeframe)
            alert.open = prices.bars(request.symbol, periodOf(request.timeframe), 1).lastOrNull()?.takeIf { it.time / periodOf(request.timeframe) == alert.bar }?.open ?: quote.bid
            alert.last = quote.bid
            active[response.id] = alert
            // The walked prices are watched from the first alert on (the markets part starts the walk).
            synchronized(this) {
                if (!watching) prices.onTick { check(server, it) }
                watching = true
            }
            server.log("price alert ${response.id} of user ${user.id}: ${request.symbol} ${request.type} ${request.value} " +
                "(${request.timeframe}, ${request.triggerType}), price now ${quote.bid}")
            server.reply(response)
        }
        server.route("DELETE", "v1/price-alerts/alerts/{id}") { call ->
            val user = call.user()
            val id = call.long("id")
            if (active[id]?.user != user.id) return@route server.logicError(NOT_ACTIVE, 404, "This alert is no longer active")
            active.remove(id)
            Reply(200, "")
        }
    }

    private fun periodOf(timeframe: AlertTimeframe): Long = TimeUnit.MINUTES.toMillis(when (timeframe) {
        AlertTimeframe.MINUTE_1 -> 1L
        AlertTimeframe.MINUTE_5 -> 5L
        AlertTimeframe.MINUTE_15 -> 15L
        AlertTimeframe.MINUTE_30 -> 30L
        AlertTimeframe.HOUR_1 -> 60L
        AlertTimeframe.HOUR_4 -> 240L
        AlertTimeframe.DAY_1 -> 1440L
    })

    /** A tick: each active alert of its instrument whose condition the price meets fires as its trigger type says. */
    private fun check(server: StandInServer, quote: Quote) {
        expire(server, quote.time)
        for (alert in active.values) {
            val a = alert.response
            if (a.symbol.value != quote.symbol) continue
            val value = a.value.toDouble()
            val bar = quote.time / periodOf(a.timeframe)
            val price = quote.bid
            val previous = alert.last
            val barClosed = bar != alert.bar
            alert.last = price
            if (barClosed) alert.open = price
            val up = previous < value && price >= value
            val down = previous > value && price <= value
            val met = when (a.type) {
                AlertCondition.PRICE_CROSSING -> up || down
                // The value is a change: the price moved that far from the bar's open.
                AlertCondition.CANDLE_MOVING_UP -> price - alert.open >= value
                AlertCondition.CANDLE_MOVING_DOWN -> alert.open - price >= value
                // The bar that just ended closed at the last price before this tick.
                AlertCondition.CANDLE_CLOSE_ABOVE -> barClosed && previous > value
                AlertCondition.CANDLE_CLOSE_BELOW -> barClosed && previous < value
            }
            val closing = a.type == AlertCondition.CANDLE_CLOSE_ABOVE || a.type == AlertCondition.CANDLE_CLOSE_BELOW
            when (a.triggerType) {
                AlertRepeat.ONCE -> if (met) {
                    active.remove(a.id)
                    toHistory(server, alert, a, "triggered at $price")
                }
                AlertRepeat.ONCE_PER_BAR -> if (met && alert.firedBar != bar) {
                    alert.firedBar = bar
                    toHistory(server, alert, a.copy(id = server.state.nextId()), "triggered at $price, stays active")
                }
                AlertRepeat.ONCE_PER_BAR_CLOSE -> {
                    // Checked when the bar closes: a close condition then, a crossing if it happened in the bar.
                    if (barClosed && (if (closing) met else alert.metInBar)) {
                        toHistory(server, alert, a.copy(id = server.state.nextId()), "triggered at the bar's close $previous, stays active")
                    }
                    alert.metInBar = if (barClosed) (!closing && met) else alert.metInBar || (!closing && met)
                }
            }
            alert.bar = bar
        }
    }

    private fun expire(server: StandInServer, now: Long) {
        for (alert in active.values) {
            if (alert.response.expiration.millis <= now && active.remove(alert.response.id) != null) {
                toHistory(server, alert, alert.response, "expired")
            }
        }
    }

    private fun toHistory(server: StandInServer, alert: Alert, item: ActivePriceAlertResponse, what: String) {
        synchronized(this) { history.getOrPut(alert.user) { mutableListOf() }.add(0, item) }
        server.log("price alert ${alert.response.id} (${item.symbol.value} ${item.type} ${item.value}): $what")
    }
}
