// A stand-in of the app's servers for runs on this machine: trading. The orderx calls (open, close, modify, remove, the
// results by uuid), the closed deals and their profit, and the trades streams (trading.APIPublic) the app follows, all
// computed on the walked prices (server.prices) for the accounts the core keeps.
package server

import com.APIPublicGrpc
import com.ClosePositionRequest
import com.CloseAllPositionsRequest
import com.CloseAllPositionsResponse
import com.ClosingDealById
import com.ClosingDealByIdRequest
import com.ClosingDealByIdResponse
import com.ClosingDealResponse
import com.ClosingDealType
import com.ClosingDealsPnlRequest
import com.ClosingDealsPnlResponse
import com.ClosingDealsRequest
import com.DateTime
import com.DateValue
import com.ModifyOrderRequest
import com.ModifyPositionRequest
import com.OpenOrderRequest
import com.OrderResultRequest
import com.OrderResultResponse
import com.OrderStatusCode
import com.PositionProto
import com.PositionResultRequest
import com.PositionResultResponse
import com.RemoveOrderRequest
import com.RequestIdResponse
import com.ResultRefuseResponse
import com.Account
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.TradeDirection
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import io.grpc.ServerServiceDefinition
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Trading: each account's open positions, pending orders and closed deals, changed by the app's calls and the price walk. */
object TradingPart : ServerPart {
    override fun install(server: StandInServer) = Trading(server).install()
}

// The trade server's result codes (as the app reads them): done, a closed market, too little free margin.
private const val DONE = 10009L
private const val MARKET_CLOSED = 10018L
private const val NO_MONEY = 10019L

private class Trading(val server: StandInServer) {
    class Position(
        val id: Long, val account: Long, val symbol: String, val buy: Boolean, var volume: BigDecimal, val price: Double,
        var stopLoss: Double, var takeProfit: Double, val time: Long,
    )

    class Order(
        val id: Long, val account: Long, val symbol: String, val type: OrderType, val volume: BigDecimal, var price: Double,
        var stopLoss: Double, var takeProfit: Double, var expiration: String, val time: Long,
    )

    class Deal(val id: Long, val position: Position, val volume: BigDecimal, val closePrice: Double, val profit: BigDecimal, val time: Long)

    /** All changes happen on this one thread (calls and ticks alike), in order; stream messages go out from it. */
    private val worker = Executors.newSingleThreadScheduledExecutor()
    private val positions = LinkedHashMap<Long, Position>()
    private val orders = LinkedHashMap<Long, Order>()
    private val deals = ArrayList<Deal>()
    private val positionResults = HashMap<String, Any>()
    private val orderResults = HashMap<String, Any>()
    private val positionStreams = HashMap<Long, CopyOnWriteArrayList<StreamObserver<PositionProto.PositionReport2>>>()
    private val orderStreams = HashMap<Long, CopyOnWriteArrayList<StreamObserver<PositionProto.Report>>>()
    private var ticking = false

    private fun <T> onWorker(job: () -> T): T = worker.submit(job).get(10, TimeUnit.SECONDS)

    fun install() {
        server.state.sent = { account -> onWorker { withPlatform(account) } }
        fun <T> post(path: String, handle: (Call, Account) -> T, reply: (T) -> Reply) = server.route("POST", "secure/trading/$path") { call ->
            val user = call.user()
            val login = Regex("\"login\"\\s*:\\s*(\\d+)").find(call.text)?.groupValues?.get(1)?.toLong() ?: throw HttpError(400, "no login")
            val account = server.state.accountsOf(user.id).firstOrNull { it.login == login || it.id == login } ?: throw HttpError(404)
            reply(onWorker { startTicking(); handle(call, account) })
        }
        post("orderx/v1/open-order", { call, account -> open(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/close-position", { call, account -> close(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/modify-position", { call, account -> modifyPosition(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/modify-order", { call, account -> modifyOrder(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/remove-order", { call, account -> removeOrder(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/close-positions", { call, account -> closeAll(call.body(), account) }, { server.reply(it) })
        post("orderx/v1/position-result", { call, _ -> positionResult(call.body()) }, { server.reply(it) })
        post("orderx/v1/order-result", { call, _ -> orderResult(call.body()) }, { server.reply(it) })
        post("v2/trading/closing-deals", { call, account -> closingDeals(call.body(), account) }, { server.reply(it) })
        post("v2/trading/closing-deal-by-id", { call, account -> dealById(call.body(), account) }, { server.reply(it) })
        post("v1/trading/closing-deals-profit-sum", { call, account -> profitSum(call.body(), account) }, { server.reply(it) })
        server.grpc(
            ServerServiceDefinition.builder("trading.APIPublic")
                .addMethod(APIPublicGrpc.positionsStreamV1Method, ServerCalls.asyncServerStreamingCall { request, answers ->
                    follow("PositionsStreamV1", positionStreams, request.epochMillis_, answers) { positionsMessage(it, null) }
                })
                .addMethod(APIPublicGrpc.pendingOrdersStreamV1Method, ServerCalls.asyncServerStreamingCall { request, answers ->
                    follow("PendingOrdersStreamV1", orderStreams, request.timestamp, answers) { ordersMessage(it, null) }
                })
                .build(),
        )
    }

    /** A stream of account [id]'s trades: the current list at once, then each change ([snapshot] of the account). */
    private fun <M> follow(name: String, streams: HashMap<Long, CopyOnWriteArrayList<StreamObserver<M>>>, id: Long, answers: StreamObserver<M>, snapshot: (Long) -> M) =
        onWorker {
            startTicking()
            server.log("gRPC $name account $id")
            streams.getOrPut(id) { CopyOnWriteArrayList() } += answers
            (answers as ServerCallStreamObserver<M>).setOnCancelHandler { server.log("gRPC $name account $id cancelled"); worker.execute { streams[id]?.remove(answers) } }
            answers.onNext(snapshot(id))
        }

    private fun <M> send(streams: HashMap<Long, CopyOnWriteArrayList<StreamObserver<M>>>, id: Long, message: M) =
        streams[id].orEmpty().forEach { runCatching { it.onNext(message) }.onFailure { _ -> streams[id]?.remove(it) } }

    private fun startTicking() {
        if (ticking) return
        ticking = true
        server.prices.onTick { quote -> worker.execute { tick(quote) } }
    }

    private fun accepted(uuid: String, account: Account) =
        RequestIdResponse(uuid, account.login, if (account.isDemo) "demo" else "real", "accepted", OrderStatusCode.UNKNOWN)

    private fun contractSize(symbol: String) = server.prices.contractSize(symbol)

    /** The position's profit at the current price: the price difference x volume x contract size (buys close at bid, sells at ask). */
    private fun profit(position: Position, at: Double = closePrice(position)): BigDecimal =
        BigDecimal((if (position.buy) at - position.price else position.price - at) * position.volume.toDouble() * contractSize(position.symbol))
            .setScale(2, RoundingMode.HALF_UP)

    private fun closePrice(position: Position): Double = server.prices.quote(position.symbol)?.let { if (position.buy) it.bid else it.ask } ?: position.price

    private fun margin(symbol: String, volume: BigDecimal, price: Double, account: Account) =
        volume.toDouble() * contractSize(symbol) * price / account.leverage.coerceAtLeast(1)

    /** Balance + credit + the open positions' profit, in hundredths of the account's currency. */
    private fun equity(account: Account): Long =
        account.balance + account.credit + positions.values.filter { it.account == account.id }.sumOf { profit(it).movePointRight(2).toLong() }

    /** The account with its trading platform's balance and equity (hundredths), as the app reads them (AccountUtils.readBalance, PnlCalculator). */
    private fun withPlatform(account: Account): Account =
        account.copy(platform = (account.platform ?: Account.InstrumentPlatform()).copy(balance = account.balance, equity = equity(account)))

    /** Equity - the open positions' and orders' margin, in the account's currency. */
    private fun freeMargin(account: Account): Double {
        val open = positions.values.filter { it.account == account.id }
        val waiting = orders.values.filter { it.account == account.id }
        return equity(account) / 100.0 -
            open.sumOf { margin(it.symbol, it.volume, it.price, account) } - waiting.sumOf { margin(it.symbol, it.volume, it.price, account) }
    }

    private fun open(request: OpenOrderRequest, account: Account): RequestIdResponse {
        val symbol = request.symbol.value
        val type = OrderType.entries.firstOrNull { it.name == request.type } ?: throw HttpError(400, "no order type ${request.type}")
        val quote = server.prices.quote(symbol)
        val market = type == OrderType.BUY || type == OrderType.SELL
        val price = if (market) quote?.let { if (type == OrderType.BUY) it.ask else it.bid } else request.priceOrder.toDouble()
        val refusal = when {
            quote == null || price == null -> MARKET_CLOSED
            margin(symbol, request.volume, price, account) > freeMargin(account) -> NO_MONEY
            else -> null
        }
        if (refusal != null) {
            val refuse = ResultRefuseResponse(request.uuid, refusal, request.symbol, request.volume)
            if (market) {
                positionResults[request.uuid] = refuse
                later { send(positionStreams, account.id, positionsMessage(account.id, Event(PositionProto.PositionState.POSITION_STATE_NOT_CHANGED.number,
                    Position(0, account.id, symbol, type == OrderType.BUY, request.volume, 0.0, 0.0, 0.0, now()), refusal, request.uuid))) }
            } else {
                orderResults[request.uuid] = refuse
                later { send(orderStreams, account.id, ordersMessage(account.id, Event(5, Order(0, account.id, symbol, type, request.volume, 0.0, 0.0, 0.0, "", now()), refusal, request.uuid))) }
            }
        } else if (market) {
            val position = Position(server.state.nextId(), account.id, symbol, type == OrderType.BUY, request.volume, price!!,
                request.priceSL.toDouble(), request.priceTP.toDouble(), now())
            positions[position.id] = position
            later { opened(position, request.uuid) }
        } else {
            val order = Order(server.state.nextId(), account.id, symbol, type, request.volume, price!!, request.priceSL.toDouble(),
                request.priceTP.toDouble(), request.timeExpiration.value, now())
            orders[order.id] = order
            later {
                orderResults[request.uuid] = orderEntity(order, request.uuid)
                send(orderStreams, account.id, ordersMessage(account.id, Event(1, order, DONE, request.uuid)))
            }
        }
        return accepted(request.uuid, account)
    }

    private fun opened(position: Position, uuid: String) {
        positionResults[uuid] = positionEntity(position, uuid)
        send(positionStreams, position.account, positionsMessage(position.account, Event(PositionProto.PositionState.POSITION_STATE_OPENED.number, position, DONE, uuid)))
    }

    private fun close(request: ClosePositionRequest, account: Account): RequestIdResponse {
        val position = positions[request.position]?.takeIf { it.account == account.id } ?: throw HttpError(404)
        later { closePosition(position, request.volume, request.uuid) }
        return accepted(request.uuid, account)
    }

    /** Closes [volume] of the position (all of it: it leaves) at the current price; the profit goes to the balance and a deal. */
    private fun closePosition(position: Position, volume: BigDecimal, uuid: String, at: Double = closePrice(position)) {
        if (positions[position.id] !== position) return
        val part = volume.min(position.volume)
        val closed = Position(position.id, position.account, position.symbol, position.buy, part, position.price, position.stopLoss, position.takeProfit, position.time)
        val profit = profit(closed, at)
        deals += Deal(server.state.nextId(), closed, part, at, profit, now())
        server.state.updateAccount(position.account) { it.copy(balance = it.balance + profit.movePointRight(2).toLong()) }
        val state = if (part < position.volume) {
            position.volume -= part
            PositionProto.PositionState.POSITION_STATE_MODIFIED
        } else {
            positions.remove(position.id)
            PositionProto.PositionState.POSITION_STATE_CLOSED
        }
        val reported = if (state == PositionProto.PositionState.POSITION_STATE_CLOSED) closed else position
        positionResults[uuid] = positionEntity(reported, uuid, profit)
        send(positionStreams, position.account, positionsMessage(position.account, Event(state.number, reported, DONE, uuid, profit)))
    }

    private fun modifyPosition(request: ModifyPositionRequest, account: Account): RequestIdResponse {
        val position = positions[request.position]?.takeIf { it.account == account.id } ?: throw HttpError(404)
        // Carried out with its stream message: a stop loss or take profit the walk already reached closes the position only
        // after the app heard of the change (a later "modified" message had listed a position closed before it again).
        later {
            if (positions[position.id] !== position) return@later
            position.stopLoss = request.priceSL.toDouble()
            position.takeProfit = request.priceTP.toDouble()
            positionResults[request.uuid] = positionEntity(position, request.uuid)
            send(positionStreams, account.id, positionsMessage(account.id, Event(PositionProto.PositionState.POSITION_STATE_MODIFIED.number, position, DONE, request.uuid)))
        }
        return accepted(request.uuid, account)
    }

    private fun modifyOrder(request: ModifyOrderRequest, account: Account): RequestIdResponse {
        val order = orders[request.order]?.takeIf { it.account == account.id } ?: throw HttpError(404)
        order.stopLoss = request.priceSL.toDouble()
        order.takeProfit = request.priceTP.toDouble()
        if (request.priceOrder.signum() > 0) order.price = request.priceOrder.toDouble()
        order.expiration = request.timeExpiration.value
        orderResults[request.uuid] = orderEntity(order, request.uuid)
        later { send(orderStreams, account.id, ordersMessage(account.id, Event(1, order, DONE, request.uuid))) }
        return accepted(request.uuid, account)
    }

    private fun removeOrder(request: RemoveOrderRequest, account: Account): RequestIdResponse {
        val order = orders[request.order]?.takeIf { it.account == account.id } ?: throw HttpError(404)
        orders.remove(order.id)
        orderResults[request.uuid] = orderEntity(order, request.uuid)
        later { send(orderStreams, account.id, ordersMessage(account.id, Event(2, order, DONE, request.uuid))) }
        return accepted(request.uuid, account)
    }

    private fun closeAll(request: CloseAllPositionsRequest, account: Account): CloseAllPositionsResponse {
        request.positions.forEach { item ->
            positions[item.id]?.takeIf { it.account == account.id }?.let { position -> later { closePosition(position, item.volume, item.uuid) } }
        }
        return CloseAllPositionsResponse()
    }

    /** The walk moved [quote]'s instrument: pending orders whose price it crossed open; positions whose stop loss or take profit it reached close. */
    private fun tick(quote: Quote) {
        val time = now()
        orders.values.filter { it.symbol == quote.symbol }.forEach { order ->
            val expired = order.expiration.isNotEmpty() && runCatching { Instant.parse(order.expiration).toEpochMilli() < time }.getOrDefault(false)
            val crossed = when (order.type) {
                OrderType.BUY_LIMIT -> quote.ask <= order.price
                OrderType.SELL_LIMIT -> quote.bid >= order.price
                OrderType.BUY_STOP -> quote.ask >= order.price
                OrderType.SELL_STOP -> quote.bid <= order.price
                else -> false
            }
            if (expired || crossed) {
                orders.remove(order.id)
                send(orderStreams, order.account, ordersMessage(order.account, Event(if (expired) 6 else 4, order, DONE, "")))
            }
            if (crossed && !expired) {
                val position = Position(server.state.nextId(), order.account, order.symbol, order.type.isBuy(), order.volume,
                    if (order.type.isBuy()) quote.ask else quote.bid, order.stopLoss, order.takeProfit, time)
                positions[position.id] = position
                opened(position, "")
            }
        }
        positions.values.filter { it.symbol == quote.symbol }.forEach { position ->
            val price = if (position.buy) quote.bid else quote.ask
            val stopped = position.stopLoss > 0 && (if (position.buy) price <= position.stopLoss else price >= position.stopLoss)
            val taken = position.takeProfit > 0 && (if (position.buy) price >= position.takeProfit else price <= position.takeProfit)
            if (stopped || taken) closePosition(position, position.volume, "", price)
        }
    }

    private fun positionResult(request: PositionResultRequest): PositionResultResponse {
        val found = request.positions.mapNotNull { positionResults[it.uuid] }
        return PositionResultResponse(emptyList(), found.filterIsInstance<ResultRefuseResponse>(), found.filterIsInstance<PositionResultResponse.Entity>())
    }

    private fun orderResult(request: OrderResultRequest): OrderResultResponse {
        val found = request.orders.mapNotNull { orderResults[it.uuid] }
        return OrderResultResponse(emptyList(), found.filterIsInstance<ResultRefuseResponse>(), found.filterIsInstance<OrderResultResponse.Entity>())
    }

    private fun positionEntity(position: Position, uuid: String, profit: BigDecimal = profit(position)) = PositionResultResponse.Entity(
        position.id, if (position.buy) TradeDirection.BUY else TradeDirection.SELL, price(position.symbol, position.price),
        price(position.symbol, position.stopLoss), price(position.symbol, position.takeProfit), profit, BigDecimal.ZERO,
        InstrumentSymbol(position.symbol), DateValue(position.time), uuid, position.volume,
    )

    private fun orderEntity(order: Order, uuid: String) = OrderResultResponse.Entity(order.id, uuid, InstrumentSymbol(order.symbol), order.volume)

    /** The account's closed deals in the period, newest first, a page after [ClosingDealsRequest.prevDealId]. */
    private fun closingDeals(request: ClosingDealsRequest, account: Account): com.PositionsSnapshot {
        val inPeriod = deals.filter { it.position.account == account.id && it.time in period(request.timeFrom, request.timeTo) }.sortedByDescending { it.id }
        val after = request.prevDealId?.let { prev -> inPeriod.dropWhile { it.id >= prev } } ?: inPeriod
        val page = after.take(request.pageSize)
        return com.PositionsSnapshot(page.map { deal ->
            ClosingDealResponse(
                outDealId = deal.id, positionId = deal.position.id, orderId = deal.position.id, symbol = InstrumentSymbol(deal.position.symbol),
                type = dealType(deal), closeVolume = deal.volume, stopLoss = price(deal.position.symbol, deal.position.stopLoss),
                takeProfit = price(deal.position.symbol, deal.position.takeProfit), closePrice = price(deal.position.symbol, deal.closePrice),
                profit = deal.profit, closeTime = DateTime(deal.time),
            )
        }, endReached = page.size == after.size)
    }

    private fun dealById(request: ClosingDealByIdRequest, account: Account): ClosingDealByIdResponse {
        val deal = deals.firstOrNull { it.id == request.outDealId && it.position.account == account.id } ?: throw HttpError(404)
        val symbol = deal.position.symbol
        return ClosingDealByIdResponse(ClosingDealById(
            outDealId = deal.id, positionId = deal.position.id, orderId = deal.position.id, symbol = InstrumentSymbol(symbol), type = dealType(deal),
            openVolume = deal.volume, closeVolume = deal.volume, stopLoss = price(symbol, deal.position.stopLoss),
            takeProfit = price(symbol, deal.position.takeProfit), openPrice = price(symbol, deal.position.price), closePrice = price(symbol, deal.closePrice),
            profit = deal.profit, openTime = DateTime(deal.position.time), closeTime = DateTime(deal.time),
        ))
    }

    private fun profitSum(request: ClosingDealsPnlRequest, account: Account): ClosingDealsPnlResponse =
        ClosingDealsPnlResponse(deals.filter { it.position.account == account.id && it.time in period(request.timeFrom, request.timeTo) }
            .fold(BigDecimal.ZERO) { sum, deal -> sum + deal.profit }, true)

    private fun period(from: DateTime?, to: DateTime?): LongRange {
        fun millis(time: DateTime?, default: Long) = time?.value?.takeIf { it.isNotEmpty() }?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: default
        return millis(from, 0L)..millis(to, Long.MAX_VALUE)
    }

    /** The side the closed deal shows: the position's. */
    private fun dealType(deal: Deal) = if (deal.position.buy) ClosingDealType.CLOSING_DEAL_TYPE_BUY else ClosingDealType.CLOSING_DEAL_TYPE_SELL

    private fun price(symbol: String, value: Double): BigDecimal =
        if (value == 0.0) BigDecimal.ZERO else BigDecimal(value).setScale(server.prices.digits(symbol), RoundingMode.HALF_UP)

    private fun now() = System.currentTimeMillis()

    /** A moment after the answer (the app asks before it listens for the result, then waits for it on the stream). */
    private fun later(job: () -> Unit) {
        worker.schedule(job, 300, TimeUnit.MILLISECONDS)
    }

    /** One change for the streams: its state's number, the position or order, the result code, the request's uuid. */
    class Event<T>(val state: Int, val entity: T, val code: Long, val uuid: String, val profit: BigDecimal? = null)

    // The stream messages, laid out as the app reads them (APIPublicGrpc.kt, PendingOrdersMapCollector, PositionResponse.fromStreamItem,
    // PendingOrderResponse.fromPendingOrder): a header (1 state, 2 the entity, 3 result code, 5 uuid, 7 time) and the account's list (2).

    private fun positionsMessage(account: Long, event: Event<Position>?) = PositionProto.PositionReport2.PARSER.parseFrom(message {
        event?.let { writeBytes(1, header(it.state, positionItem(it.entity, it.profit), it.code, it.uuid)) }
        positions.values.filter { it.account == account }.forEach { writeBytes(2, positionItem(it)) }
    })

    private fun ordersMessage(account: Long, event: Event<Order>?) = PositionProto.Report.PARSER.parseFrom(message {
        event?.let { writeBytes(1, header(it.state, orderItem(it.entity), it.code, it.uuid)) }
        orders.values.filter { it.account == account }.forEach { writeBytes(2, orderItem(it)) }
    })

    private fun header(state: Int, entity: ByteString, code: Long, uuid: String) = message {
        writeInt32(1, state)
        writeBytes(2, entity)
        writeInt64(3, code)
        writeString(5, uuid)
        writeString(7, Instant.now().toString())
    }

    private fun positionItem(position: Position, profit: BigDecimal? = null) = message {
        writeInt64(1, position.id)
        writeString(2, position.symbol)
        writeEnum(3, if (position.buy) 0 else 1)
        writeString(4, position.volume.toPlainString())
        writeString(5, price(position.symbol, position.stopLoss).toPlainString())
        writeString(6, price(position.symbol, position.takeProfit).toPlainString())
        writeString(7, price(position.symbol, position.price).toPlainString())
        writeString(8, Instant.ofEpochMilli(position.time).toString())
        writeString(9, "0")
        writeString(10, (profit ?: profit(position)).toPlainString())
    }

    private fun orderItem(order: Order) = message {
        writeInt64(1, order.id)
        writeString(3, order.symbol)
        writeEnum(4, order.type.value)
        writeString(5, order.volume.toPlainString())
        writeString(6, price(order.symbol, order.stopLoss).toPlainString())
        writeString(7, price(order.symbol, order.takeProfit).toPlainString())
        writeString(8, price(order.symbol, order.price).toPlainString())
        writeString(9, order.expiration)
        writeString(10, Instant.ofEpochMilli(order.time).toString())
    }

    private fun message(fields: CodedOutputStream.() -> Unit): ByteString = ByteString.newOutput().use { bytes ->
        CodedOutputStream.newInstance(bytes).apply(fields).flush()
        bytes.toByteString()
    }
}
