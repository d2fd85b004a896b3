/*
 * Sends trading requests to an order API: closing one position or a batch of positions,
 * cancelling, placing and modifying orders, and modifying positions. Each request is tracked by
 * its uuid in shared concurrent maps and lists that are written before the call and rolled back
 * when the call returns a FetchResult.Failure. The results of accepted requests are resolved in
 * rounds. Each round first waits on a stream listener for the configured interval. If that yields
 * nothing, it asks the API for the result by uuid and id, for up to MAX_RESULT_ATTEMPTS rounds.
 * Refusals found over HTTP are pushed onto the stream handler's order or position flow, so
 * collectors see them like stream updates.
 */
package com

import com.FetchResult
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * tradingStreams receives the events built from refusals, and configProvider supplies
 * orderXTimeIntervalSeconds, the per-round wait bound used by the observe and sync methods; the
 * ConcurrentCache passed to BaseRepository is what getClosingDeal works with.
 */
class TradingRepository(
    val tradingStreams: TradingStreamHandler,
    val configProvider: ConfigProvider,
    apiFactory: ApiFactory
) : BaseRepository(cache = ConcurrentCache()) {
    /**
     * Every request method goes through this one OrderApi service, and each of them checks for
     * FetchResult.Failure to undo its own tracking writes.
     */
    val tradingApi = apiFactory.getService(OrderApi::class)

    /**
     * Keyed by request uuid. Each request method writes its PositionAction here before calling the
     * API and removes it only when the call fails, so after a successful call the entry stays for
     * other code to read and clear; a reused uuid overwrites the earlier action.
     */
    val requestStates: ConcurrentHashMap<String, PositionAction> = ConcurrentHashMap()

    /**
     * Position ids added by placeOrder only when trackStream is true; a failed call removes one
     * occurrence, so an id added by two calls stays in the list once after one of them fails.
     */
    val pendingDealIds = CopyOnWriteArrayList<Long>()
    /**
     * uuid to CloseResult, set to InProgress for every position sent by cancelOrders.
     */
    val pendingStatuses = ConcurrentHashMap<String, CloseResult>()
    /**
     * Request keys appended by cancelOrders, duplicates kept; cleared as a whole when that call
     * fails.
     */
    val pendingRequestKeys = CopyOnWriteArrayList<String>()
    /**
     * Ids added by openPosition before its modifyOrder call and removed again if that call fails.
     */
    val pendingPositionIds = CopyOnWriteArrayList<Long>()

    companion object {
        // The serverType string every request carries: "demo" for demo accounts, otherwise "real".
        fun accountType(isDemoAccount: Boolean) =
            if (isDemoAccount) "demo" else "real"

        // The rounds of stream wait and result lookup after which a wait that found nothing fails.
        const val MAX_RESULT_ATTEMPTS = 3
    }

    /**
     * Emits a position event built from a refusal: only uuid, symbol, volume and resultCode carry
     * data, while id is 0, direction UNRECOGNIZED, prices and profit zero and the state
     * STATE_NOT_CHANGED. observePositions and syncPositions call it so that refusals learned over
     * HTTP reach positionsFlow.
     */
    suspend fun emitPosition(
        uuid: String,
        symbol: InstrumentSymbol,
        volume: BigDecimal,
        resultCode: Long
    ) {
        tradingStreams.positionsFlow.emit(
            PositionStreamResponse(
                position = PositionResponse(
                    id = 0L,
                    symbol = symbol,
                    type = TradeDirection.UNRECOGNIZED,
                    volume = volume,
                    price = BigDecimal.ZERO,
                    stopLoss = BigDecimal.ZERO,
                    takeProfit = BigDecimal.ZERO,
                    swap = BigDecimal.ZERO,
                    profit = BigDecimal.ZERO,
                    timeCreate = DateValue()
                ),
                positionState = PositionStreamResponse.PositionState.STATE_NOT_CHANGED,
                resultCode = resultCode,
                uuid = uuid,
                positions = emptyList(),
                publishTime = null
            )
        )
    }

    /**
     * Sends one closePositions request covering all given positions for the account.
     */
    suspend fun cancelOrders(
        login: Long,
        isDemoAccount: Boolean,
        requestPositions: ArrayList<CloseAllPositionsRequest.Position>,
        requestKeys: List<String>
    ): FetchResult<CloseAllPositionsResponse> {
        // Each position's uuid is marked InProgress before the call; a uuid listed twice yields a
        // single entry.
        pendingStatuses.putAll(requestPositions.associate { it.uuid to CloseResult.InProgress })
        pendingRequestKeys.addAll(requestKeys)

        return tradingApi.closePositions(
            request = CloseAllPositionsRequest(
                login = login,
                serverType = accountType(isDemoAccount),
                positions = requestPositions
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                // A failure clears both collections completely, including entries left by earlier
                // calls, not only those added here.
                pendingStatuses.clear()
                pendingRequestKeys.clear()
            }
        }
    }

    /**
     * Closes one position: the request type is the opposite of the position's direction, so a BUY
     * position is closed with a SELL of the given volume.
     */
    suspend fun placeOrder(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        positionId: Long,
        symbol: String,
        direction: TradeDirection,
        volume: BigDecimal,
        trackStream: Boolean
    ): FetchResult<RequestIdResponse> {
        // Example: SELL gives BUY; any other value, such as UNRECOGNIZED, is sent as UNRECOGNIZED
        // by name.
        val closeDirection = when (direction) {
            TradeDirection.BUY -> TradeDirection.SELL
            TradeDirection.SELL -> TradeDirection.BUY
            else -> TradeDirection.UNRECOGNIZED
        }

        // Both tracking writes happen before the request, so they are already present while the
        // call is in flight; the failure branch below undoes exactly these writes.
        if (trackStream)
            pendingDealIds.add(positionId)
        requestStates[uuid] = PositionAction.ClosingPosition

        return tradingApi.closePosition(
            ClosePositionRequest(
                position = positionId,
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                symbol = symbol,
                type = closeDirection.name,
                volume = volume
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                // On failure the action and, only if it was added, the deal id are removed;
                // success leaves both in place.
                requestStates.remove(uuid)
                if (trackStream)
                    pendingDealIds.remove(positionId)
            }
        }
    }

    /**
     * Cancels a pending order by id; orderType is sent by its enum name.
     */
    suspend fun cancelPendingOrder(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        id: Long,
        symbol: String,
        orderType: OrderType
    ): FetchResult<RequestIdResponse> {
        // Recorded as CancellingOrder before the request and dropped again only if removeOrder
        // fails.
        requestStates[uuid] = PositionAction.CancellingOrder
        return tradingApi.removeOrder(
            RemoveOrderRequest(
                order = id,
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                symbol = symbol,
                type = orderType.name
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                requestStates.remove(uuid)
            }
        }
    }

    /**
     * Sends modifyOrder for order id with new price, expiration and SL/TP, and marks the id in
     * pendingPositionIds while the call runs.
     */
    suspend fun openPosition(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        id: Long,
        priceOrder: BigDecimal,
        timeExpiration: DateTime,
        priceStopLoss: BigDecimal?,
        priceTakeProfit: BigDecimal?,
        hasSl: Boolean,
        hasTp: Boolean
    ): FetchResult<RequestIdResponse> {
        // The action's flag is true when either stop loss or take profit is set, e.g. hasSl false
        // and hasTp true give ModifyingOrder(true).
        requestStates[uuid] =
            PositionAction.ModifyingOrder(hasSl || hasTp)
        pendingPositionIds.add(id)

        // A null stop loss or take profit is sent as BigDecimal.ZERO, so the request always
        // carries both prices; hasSl and hasTp only shape the recorded action.
        return tradingApi.modifyOrder(
            request = ModifyOrderRequest(
                order = id,
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                priceSL = priceStopLoss ?: BigDecimal.ZERO,
                priceTP = priceTakeProfit ?: BigDecimal.ZERO,
                priceOrder = priceOrder,
                timeExpiration = timeExpiration
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                // Both writes made before the call are reverted on failure.
                requestStates.remove(uuid)
                pendingPositionIds.remove(id)
            }
        }
    }

    /**
     * Sends modifyPosition for position id with new SL/TP; unlike openPosition, only requestStates
     * is updated.
     */
    suspend fun closePosition(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        id: Long,
        priceStopLoss: BigDecimal?,
        priceTakeProfit: BigDecimal?,
        hasSl: Boolean,
        hasTp: Boolean
    ): FetchResult<RequestIdResponse> {
        // Same flag rule as openPosition: true if either hasSl or hasTp.
        requestStates[uuid] =
            PositionAction.ModifyingPosition(hasSl || hasTp)

        return tradingApi.modifyPosition(
            request = ModifyPositionRequest(
                position = id,
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                priceSL = priceStopLoss ?: BigDecimal.ZERO,
                priceTP = priceTakeProfit ?: BigDecimal.ZERO
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                // Only the uuid's action is rolled back on failure.
                requestStates.remove(uuid)
            }
        }
    }

    /**
     * Fetches the closing deal for one position id through the repository cache.
     */
    suspend fun getClosingDeal(
        login: Long,
        isDemoAccount: Boolean,
        id: Long
    ): FetchResult<ClosingDealByIdResponse> {
        // Example: login 42 and id 7 give "getClosingDealById-42-7"; the account type is not part
        // of the key, so demo and real lookups with the same login and id use one entry.
        val key = "getClosingDealById-${login}-${id}"
        val request = ClosingDealByIdRequest(login, accountType(isDemoAccount), id)

        // The subject is the constant FetchPolicy.Any, so the result comes from the Any branch.
        return when (FetchPolicy.Any) {
            FetchPolicy.Internal -> {
                tradingApi.getClosingDealById(request)
            }

            FetchPolicy.Partner -> {
                cache.runLocked(key) {
                    tradingApi.getClosingDealById(request).also { result ->
                        if (result is FetchResult.FetchSuccess) {
                            cache.set(key, result.value)
                        }
                    }
                }
            }

            FetchPolicy.Any -> {
                // withCache from BaseRepository receives the key and the API call that loads the
                // deal.
                withCache(key) {
                    tradingApi.getClosingDealById(request)
                }
            }
        }
    }

    /**
     * Requests closing deals for the account from time onward, with position as the optional upper
     * time bound and id as the optional previous deal id; nulls go into the request unchanged.
     */
    suspend fun modifyPosition(
        login: Long,
        isDemoAccount: Boolean,
        time: DateTime,
        position: DateTime? = null,
        id: Long? = null,
    ): FetchResult<PositionsSnapshot> {
        return tradingApi.getClosingDeals(
            request = ClosingDealsRequest(
                login = login,
                serverType = accountType(isDemoAccount),
                timeFrom = time,
                timeTo = position,
                prevDealId = id
            )
        )
    }

    /**
     * Places a pending order whose type comes from the two flags; xTime and interval go only into
     * the recorded action, not into the request.
     */
    suspend fun placePendingOrder(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        symbol: String,
        volume: BigDecimal,
        priceOrder: BigDecimal,
        timeExpiration: DateTime,
        isSell: Boolean,
        isStop: Boolean,
        priceStopLoss: BigDecimal?,
        priceTakeProfit: BigDecimal?,
        xTime: String,
        interval: String
    ): FetchResult<RequestIdResponse> {
        requestStates[uuid] =
            PositionAction.PlacingPendingOrder(xTime, interval)

        return tradingApi.createOpenOrder(
            request = OpenOrderRequest(
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                symbol = InstrumentSymbol(symbol),
                type = when {
                    // Mapping: sell and stop give SELL_STOP, sell only gives SELL_LIMIT, stop only
                    // gives BUY_STOP, neither gives BUY_LIMIT; e.g. isSell false and isStop false
                    // give BUY_LIMIT.
                    isSell && isStop -> OrderType.SELL_STOP
                    isSell && !isStop -> OrderType.SELL_LIMIT
                    !isSell && isStop -> OrderType.BUY_STOP
                    else -> OrderType.BUY_LIMIT
                }.name,
                volume = volume,
                priceSL = priceStopLoss ?: BigDecimal.ZERO,
                priceTP = priceTakeProfit ?: BigDecimal.ZERO,
                priceOrder = priceOrder,
                timeExpiration = timeExpiration
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                // The action is rolled back on failure, as in the other request methods.
                requestStates.remove(uuid)
            }
        }
    }

    /**
     * Opens a market order: the type is SELL or BUY by isSell, and order price and expiration are
     * fixed values rather than parameters.
     */
    suspend fun placeMarketOrder(
        login: Long,
        isDemoAccount: Boolean,
        uuid: String,
        symbol: String,
        isSell: Boolean,
        volume: BigDecimal,
        priceStopLoss: BigDecimal?,
        priceTakeProfit: BigDecimal?,
        xTime: String,
        interval: String
    ): FetchResult<RequestIdResponse> {
        // Recorded as PlacingMarketOrder, with xTime and interval stored only in this action.
        requestStates[uuid] =
            PositionAction.PlacingMarketOrder(xTime, interval)

        return tradingApi.createOpenOrder(
            request = OpenOrderRequest(
                uuid = uuid,
                login = login,
                serverType = accountType(isDemoAccount),
                symbol = InstrumentSymbol(symbol),
                type = (if (isSell) OrderType.SELL else OrderType.BUY).name,
                volume = volume,
                priceSL = priceStopLoss ?: BigDecimal.ZERO,
                priceTP = priceTakeProfit ?: BigDecimal.ZERO,
                priceOrder = BigDecimal.ZERO,
                timeExpiration = DateTime("")
            )
        ).also { result ->
            if (result is FetchResult.Failure) {
                requestStates.remove(uuid)
            }
        }
    }

    /**
     * Resolves the result of one order request by uuid and id. attempt counts completed rounds and
     * is 0 on a first call; the retry path calls back into this method, so one call may run
     * several rounds.
     */
    suspend fun observePendingOrders(
        listener: Deferred<StreamResult>,
        onOrderFound: suspend (OrderResultResponse.Entity) -> Unit,
        login: Long,
        isDemoAccount: Boolean,
        id: Long,
        uuid: String,
        attempt: Int
    ): StreamResult {
        // The wait is bounded by the configured interval in seconds, converted to milliseconds.
        // For example, 5 seconds gives 5000 ms. If the wait job does not finish in time, the
        // result is null and the HTTP lookup below runs.
        val resultFromStream = withTimeoutOrNull(
            timeMillis = configProvider.config.orderXTimeIntervalSeconds * 1000L,
            block = PendingOrdersWaitJob(listener, this)
        )

        // A non-null stream result ends the method at once; neither the HTTP lookup nor the
        // callback runs.
        if (resultFromStream != null) return resultFromStream

        // getOrNull turns any failed request into null, which is handled as one case below.
        val response = tradingApi.getOrderResult(
            request = OrderResultRequest(
                login = login,
                serverType = accountType(isDemoAccount),
                orders = listOf(ResultEntityRequest(uuid = uuid, id = id))
            )
        ).getOrNull()

        // A failed request and an error-bearing response both lead to another full round: wait on
        // the stream again, then query again. Each round increments attempt by one, up to
        // MAX_RESULT_ATTEMPTS rounds.
        if (response == null)
            return retryOrders(listener, onOrderFound, login, isDemoAccount, id, uuid, attempt, "request failed")

        // Only the first entry of errors, orders and refuses is read; the request names a single
        // uuid and id.
        val error = response.errors.firstOrNull()
        if (error != null)
            return retryOrders(listener, onOrderFound, login, isDemoAccount, id, uuid, attempt, "errors is not empty")

        val order = response.orders.firstOrNull()
        if (order == null) {
            val refuse = response.refuses.firstOrNull()

            if (refuse != null) {
                // A refusal is emitted on ordersFlow as an order with id 0, type UNRECOGNIZED and
                // state PENDING_ORDER_STATE_UNKNOWN, carrying the refusal's symbol, volume and
                // resultCode, so collectors of the flow receive the result code.
                tradingStreams.ordersFlow.emit(
                    value = PendingOrdersStreamResponse(
                        order = PendingOrderResponse(
                            id = 0L,
                            symbol = refuse.symbol,
                            type = OrderType.UNRECOGNIZED,
                            volume = refuse.volume,
                            price = BigDecimal.ZERO,
                            stopLoss = BigDecimal.ZERO,
                            takeProfit = BigDecimal.ZERO,
                            expiration = DateTime(),
                            timeCreate = DateTime()
                        ),
                        orderState = PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN,
                        resultCode = refuse.resultCode,
                        orders = emptyList(),
                        uuid = uuid,
                        publishTime = null
                    )
                )

                // A refusal ends the rounds with success false and no id.
                return StreamResult(
                    success = false,
                    state = PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN.toString(),
                    source = StreamResult.Source.STREAM,
                    id = null
                )
            }

            // A response with neither an order nor a refusal is treated like an error and costs
            // one round.
            return retryOrders(listener, onOrderFound, login, isDemoAccount, id, uuid, attempt, "nothing found")
        }

        // The callback runs only for a found order, before the success result is returned.
        onOrderFound(order)

        // Success carries state PLACED and the id of the order returned by the lookup.
        return StreamResult(
            success = true,
            state = PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PLACED.toString(),
            source = StreamResult.Source.STREAM,
            id = order.id
        )
    }

    /**
     * Shared exit for the three failure cases of observePendingOrders: it logs the reason, then
     * either gives up or starts the next round.
     */
    private suspend fun retryOrders(
        listener: Deferred<StreamResult>,
        onOrderFound: suspend (OrderResultResponse.Entity) -> Unit,
        login: Long,
        isDemoAccount: Boolean,
        id: Long,
        uuid: String,
        attempt: Int,
        message: String
    ): StreamResult {
        AppLogger.log(
            tag = "TradingRepo",
            message = { "action=Failed to load order result: $message" }
        )
        // Trace: starting at 0, rounds run with attempt 0, 1 and 2; at attempt 2, 2 + 1 >= 3, so
        // the unknown-state failure with source HTTP is returned instead of a fourth round.
        if (attempt + 1 >= MAX_RESULT_ATTEMPTS)
            return StreamResult(false, PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN.toString(), StreamResult.Source.HTTP, null)
        // The same listener is passed into every round; recursion depth is bounded by
        // MAX_RESULT_ATTEMPTS.
        return observePendingOrders(listener, onOrderFound, login, isDemoAccount, id, uuid, attempt + 1)
    }

    /**
     * Same round structure as observePendingOrders for one position request: a wait via
     * PositionsWaitJob, then getPositionResult for the uuid and id, with retryPositions as the
     * failure path.
     */
    suspend fun observePositions(
        listener: Deferred<StreamResult>,
        onPositionFound: suspend (PositionResultResponse.Entity) -> Unit,
        login: Long,
        isDemoAccount: Boolean,
        id: Long,
        uuid: String,
        attempt: Int
    ): StreamResult {
        // The wait is bounded by orderXTimeIntervalSeconds times 1000 ms; null means the wait
        // produced no result in time.
        val resultFromStream = withTimeoutOrNull(
            timeMillis = configProvider.config.orderXTimeIntervalSeconds * 1000L,
            block = PositionsWaitJob(listener, this)
        )

        if (resultFromStream != null) return resultFromStream

        val response = tradingApi.getPositionResult(
            request = PositionResultRequest(
                login = login,
                serverType = accountType(isDemoAccount),
                positions = listOf(ResultEntityRequest(uuid = uuid, id = id))
            )
        ).getOrNull()

        // A failed request, present errors and an empty response each cost one round through
        // retryPositions.
        if (response == null)
            return retryPositions(listener, onPositionFound, login, isDemoAccount, id, uuid, attempt, "request failed")

        val error = response.errors.firstOrNull()
        if (error != null)
            return retryPositions(listener, onPositionFound, login, isDemoAccount, id, uuid, attempt, "errors is not empty")

        val position = response.positions.firstOrNull()
        if (position == null) {
            val refuse = response.refuses.firstOrNull()
            if (refuse != null) {
                // The refusal goes out through emitPosition, so collectors of positionsFlow see it
                // with its result code and this request's uuid.
                emitPosition(
                    uuid = uuid,
                    symbol = refuse.symbol,
                    volume = refuse.volume,
                    resultCode = refuse.resultCode,
                )
                // A refusal yields success false with state STATE_NOT_CHANGED and ends the rounds.
                return StreamResult(
                    success = false,
                    state = PositionStreamResponse.PositionState.STATE_NOT_CHANGED.toString(),
                    source = StreamResult.Source.STREAM,
                    id = null
                )
            }
            return retryPositions(listener, onPositionFound, login, isDemoAccount, id, uuid, attempt, "not found")
        }
        // The callback runs once, before success with STATE_OPENED and the position's id is
        // returned.
        onPositionFound(position)

        return StreamResult(
            success = true,
            state = PositionStreamResponse.PositionState.STATE_OPENED.toString(),
            source = StreamResult.Source.STREAM,
            id = position.id
        )
    }

    /**
     * Failure exit for observePositions, working the same way as retryOrders.
     */
    private suspend fun retryPositions(
        listener: Deferred<StreamResult>,
        onPositionFound: suspend (PositionResultResponse.Entity) -> Unit,
        login: Long,
        isDemoAccount: Boolean,
        id: Long,
        uuid: String,
        attempt: Int,
        message: String
    ): StreamResult {
        AppLogger.log(
            tag = "TradingRepo",
            message = { "action=Failed to load position result: $message" }
        )
        // Same limit as retryOrders: the round with attempt 2 is the last, and its failure returns
        // STATE_NOT_CHANGED with source HTTP.
        if (attempt + 1 >= MAX_RESULT_ATTEMPTS)
            return StreamResult(false, PositionStreamResponse.PositionState.STATE_NOT_CHANGED.toString(), StreamResult.Source.HTTP, null)
        return observePositions(listener, onPositionFound, login, isDemoAccount, id, uuid, attempt + 1)
    }

    /**
     * Resolves several position requests at once. ids maps uuid to id and shrinks as each one is
     * resolved; positionState and state are filled per uuid with the outcome and its source, and
     * the same three maps go to every round and into the returned SyncResult.
     */
    suspend fun syncPositions(
        listener: Deferred<List<PositionStreamResponse>>,
        onClosed: suspend (PositionResultResponse.Entity) -> Unit,
        ids: ConcurrentHashMap<String, Long>,
        positionState: ConcurrentHashMap<String, PositionStreamResponse.PositionState>,
        state: ConcurrentHashMap<String, StreamResult.Source>,
        login: Long,
        isDemoAccount: Boolean,
        attempt: Int
    ): SyncResult {
        // Unlike the retry helpers, the limit is checked on entry: calls with attempt 0, 1 and 2
        // run a round, while attempt 3 returns failure with the maps as filled so far.
        if (attempt >= MAX_RESULT_ATTEMPTS) return SyncResult(false, positionState, state)
        // Built from the uuids still in ids, so each round asks only for unresolved ones; it is a
        // separate list, so removals from ids in the loop below do not change it.
        val items = ids.entries.map { ResultEntityRequest(it.key, it.value) }
        // The wait job gets the shared positionState and state maps along with the listener.
        val resultFromStream = withTimeoutOrNull(
            timeMillis = configProvider.config.orderXTimeIntervalSeconds * 1000L,
            block = PositionResultsWaitJob(
                listener,
                positionState,
                state,
                this
            )
        )

        // A non-null result from the wait job is returned directly, without the HTTP lookup.
        if (resultFromStream != null) return resultFromStream

        val response = tradingApi.getPositionResult(
            request = PositionResultRequest(
                login = login,
                serverType = accountType(isDemoAccount),
                positions = items
            )
        ).getOrNull()

        // A failed lookup changes no map and moves on to the next round.
        if (response == null) {
            AppLogger.log(
                tag = "TradingRepo)",
                message = { "action=Failed to load position result: request failed" }
            )
            return syncPositions(
                listener,
                onClosed,
                ids,
                positionState,
                state,
                login,
                isDemoAccount,
                attempt + 1
            )
        }
        // Positions are matched by id and refusals by uuid; if an item matches both, both branches
        // run and the refusal's STATE_NOT_CHANGED replaces STATE_CLOSED.
        items.forEach { item ->
            val position = response.positions.firstOrNull { it.id == item.id }
            if (position != null) {
                // onClosed receives the matched position before its uuid is marked closed and
                // removed from ids.
                onClosed(position)
                positionState[item.uuid] = PositionStreamResponse.PositionState.STATE_CLOSED
                state[item.uuid] = StreamResult.Source.HTTP
                ids.remove(item.uuid)
            }

            val refuse = response.refuses.firstOrNull { it.uuid == item.uuid }
            if (refuse != null) {
                // The event uses the refusal's own uuid, which equals the item's uuid by the match
                // above.
                emitPosition(
                    uuid = refuse.uuid,
                    symbol = refuse.symbol,
                    volume = refuse.volume,
                    resultCode = refuse.resultCode
                )
                positionState[item.uuid] = PositionStreamResponse.PositionState.STATE_NOT_CHANGED
                state[item.uuid] = StreamResult.Source.HTTP
                ids.remove(item.uuid)
            }
        }

        // Any uuid with neither a matching position nor a refusal stays in ids and triggers
        // another round.
        if (ids.isNotEmpty()) {
            AppLogger.log(
                tag = "TradingRepo)",
                message = { "action=Failed to load position result: errors in response" }
            )
            return syncPositions(
                listener,
                onClosed,
                ids,
                positionState,
                state,
                login,
                isDemoAccount,
                attempt + 1
            )
        }

        // Reached only once ids is empty, so every uuid sent has an outcome and source recorded in
        // the two maps.
        return SyncResult(true, positionState, state)
    }
}
