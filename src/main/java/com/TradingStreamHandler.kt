/*
 * Keeps per-id caches of open positions and pending orders, and fans every change out through two
 * shared flows, positionsFlow and ordersFlow. Server streams reach those flows through
 * followPositions and followOrders. These run only inside the merged workers that
 * observePositionsMerged and observePendingMerged register in the inherited workers map. Local
 * actions (placing, opening, modifying, hiding, state updates) check or update the caches and then
 * push their own events into the same flows. Workers are keyed by one of four string keys plus an
 * id, and onEvent cancels all four for one id and empties both caches.
 */
package com

import com.dorledor.data.trading.model.order.OrderType
import com.TradesChannel as TradingApi
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.PendingOrderResponse as PendingOrder
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PLACED
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_UNKNOWN
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_CLOSED
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_MODIFIED
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_OPENED
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

class TradingStreamHandler(
    context: ConnectivityMonitor,
    private val tradingApi: TradingApi,
    private val settingsStore: KeyValueStore,
    private val accountsRepository: AccountsRepository,
) : BaseStreamManager(context) {

    var isActive: Boolean = false
        private set

    /**
     * Scope handed to each merged worker through handler.scope, so their relays run on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The four keys keep stream workers and merged workers apart in the one workers map, so the
     * same id can hold one worker of each kind at once.
     */
    private val positionsKey = "POSITIONS_KEY"
    private val pendingKey = "PENDING_KEY"
    private val positionsMergedKey = "POSITIONS_MERGED_KEY"
    private val pendingMergedKey = "PENDING_MERGED_KEY"
    /**
     * Shared flows with no replay or extra buffer: emit suspends until every current subscriber
     * takes the value, and a value emitted with no subscriber is dropped. Events therefore reach
     * only collectors active at that moment.
     */
    val positionsFlow = MutableSharedFlow<PositionStreamResponse>()
    val ordersFlow = MutableSharedFlow<PendingOrdersStreamResponse>()
    /**
     * Caches keyed by server id. emitOrderPlaced and emitPositionOpened refuse ids already
     * present, and emitPendingOrder and emitPosition send nothing for ids absent here.
     */
    val positionsById = ConcurrentHashMap<Long, PositionResponse>()
    val ordersById = ConcurrentHashMap<Long, PendingOrder>()
    /** The open positions (the cached snapshot), again after each position event; one the stream reports closed leaves it. */
    val positions: Flow<List<PositionResponse>>
        get() = positionsFlow.map { event ->
            if (event.positionState == STATE_CLOSED) event.position?.let { positionsById.remove(it.id) }
            // Every event yields a fresh snapshot of the whole cache, not only the event's
            // position. For example, a close event for id 7 removes 7 first, so the list emitted
            // right after lacks it.
            positionsById.values.toList()
        }.onStart { emit(positionsById.values.toList()) }

    /**
     * Read once at construction; a missing (null) stored list becomes an empty set, and the set
     * drops duplicate ids. hideOrder and hidePosition write the whole set back as a list.
     */
    val hiddenOrderIds = settingsStore.getList<Long>("order_ids_to_hide").toCopyOnWrite()
    val hiddenPositionIds =
        settingsStore.getList<Long>("position_ids_to_hide").toCopyOnWrite()

    /**
     * Copies a possibly null list into a copy-on-write set, whose iterators work on a snapshot
     * while other calls add ids.
     */
    private fun List<Long>?.toCopyOnWrite(): CopyOnWriteArraySet<Long> {
        val result = CopyOnWriteArraySet<Long>()
        result.addAll(
            this ?: emptyList()
        )
        return result
    }

    /**
     * Relays order messages for one id's merged observers. It is registered under pendingMergedKey
     * plus the id, so one instance serves every observer of that id.
     */
    private inner class PendingMergedWorker(
        private val handler: TradingStreamHandler,
        private val id: Long,
        private val accountId: Long,
        private val segregate: Boolean
    ) : AbsWorker<PendingOrdersStreamResponse>(MethodQualifier(pendingMergedKey, listOf(id)), handler.scope) {

        // While relayed, the account's orders stream runs (its messages reach ordersFlow through the cache).
        override val flowFactory: () -> Flow<PendingOrdersStreamResponse> = { channelFlow { launch { handler.followOrders(id) }; work { send(it) } } }

        /**
         * For each message the primary account is read again as the first value of
         * primaryAccountFlow. With segregate false every message passes; with segregate true only
         * messages arriving while the primary account's id equals accountId pass. If no account
         * comes back, the message is dropped.
         */
        suspend fun work(emit: suspend (PendingOrdersStreamResponse) -> Unit) {
            handler.ordersFlow.collect { response ->
                handler.accountsRepository.primaryAccountFlow
                    .firstOrNull()
                    ?.let { account ->
                        if (!segregate || account.id == accountId) {
                            emit(response)
                        }
                    }
            }
        }
    }

    /**
     * Same relay and account filter as PendingMergedWorker, applied to positionsFlow.
     */
    private inner class PositionsMergedWorker(
        private val handler: TradingStreamHandler,
        private val id: Long,
        private val accountId: Long,
        private val segregate: Boolean
    ) : AbsWorker<PositionStreamResponse>(MethodQualifier(positionsMergedKey, listOf(id)), handler.scope) {

        // While relayed, the account's positions stream runs (its messages reach positionsFlow through the cache).
        override val flowFactory: () -> Flow<PositionStreamResponse> = { channelFlow { launch { handler.followPositions(id) }; work { send(it) } } }

        suspend fun work(emit: suspend (PositionStreamResponse) -> Unit) {
            handler.positionsFlow.collect { response ->
                handler.accountsRepository.primaryAccountFlow
                    .firstOrNull()
                    ?.let { account ->
                        if (!segregate || account.id == accountId) {
                            emit(response)
                        }
                    }
            }
        }
    }
    
    /**
     * The account [id]'s positions stream (one worker under positionsKey, shared while followed): each message goes
     * through the cache (PositionStreamFlow: a list replaces the open positions, a closed one leaves) and on to
     * positionsFlow, where the merged observers and [positions] take it. The first commit's compiled form of this
     * (TradingStreamRepo's listenPositionV1UpdatesStream) is in no file.
     */
    private suspend fun followPositions(id: Long) {
        // getStream receives the qualifier and a factory building the stream. Only DataReceived
        // states carry data on, and every other connection state is ignored here.
        getStream(MethodQualifier(positionsKey, listOf(id))) { PositionStreamFlow(tradingApi.positionsStreamV1(id), this) }
            .collect { state -> (state as? ConnectionState.DataReceived)?.data?.let { positionsFlow.emit(it) } }
    }

    /**
     * The account [id]'s pending orders stream (first-commit ResultFlowSupplier / PendingOrdersStreamFactory, compiled
     * forms, stay pending): PendingOrdersFlow's responses through the cache (PendingOrdersCacheCollector) and on to ordersFlow.
     */
    private suspend fun followOrders(id: Long) {
        getStream(MethodQualifier(pendingKey, listOf(id))) {
            // PendingOrdersCacheCollector is given both this flow's collector and the handler, so
            // the server's responses are emitted from this flow after passing through it.
            flow<PendingOrdersStreamResponse> { PendingOrdersFlow(tradingApi.pendingOrdersStreamV1(id)).collect(PendingOrdersCacheCollector(this, this@TradingStreamHandler)) }
        }.collect { state -> (state as? ConnectionState.DataReceived)?.data?.let { ordersFlow.emit(it) } }
    }

    /**
     * tag serves as the id in all four qualifiers, and removing each worker before cancelling
     * means a later observe call creates a new one. Both caches are cleared in full, not only the
     * entries belonging to tag, while the hidden id sets are kept.
     */
    override fun onEvent(tag: Long) {
        workers.remove(MethodQualifier(positionsKey, listOf(tag)))?.cancel()
        workers.remove(MethodQualifier(pendingKey, listOf(tag)))?.cancel()
        workers.remove(MethodQualifier(positionsMergedKey, listOf(tag)))?.cancel()
        workers.remove(MethodQualifier(pendingMergedKey, listOf(tag)))?.cancel()
        positionsById.clear()
        ordersById.clear()
    }

    /**
     * Returns false and emits nothing when the id is already cached. Otherwise it caches the order
     * before emitting it as PLACED, so a second call for the same id returns false.
     */
    suspend fun emitOrderPlaced(order: PendingOrder) = if (ordersById.containsKey(order.id)) {
        false
    } else {
        ordersById[order.id] = order
        ordersFlow.emit(
            PendingOrdersStreamResponse(
                order,
                PENDING_ORDER_STATE_PLACED,
                0L,
                "",
                emptyList(),
                null
            )
        )
        true
    }

    /**
     * The id is stored and persisted before anything is emitted. The order stays in ordersById,
     * and the emitted copy carries PENDING_ORDER_STATE_UNKNOWN. An uncached id is still persisted
     * but emits nothing.
     */
    suspend fun hideOrder(orderId: Long) {
        hiddenOrderIds.add(orderId)
        settingsStore.putList("order_ids_to_hide", hiddenOrderIds.toList())
        ordersById[orderId]?.let {
            emitPendingOrder(
                orderId = it.id,
                instrument = it.symbol,
                type = it.type,
                volume = it.volume,
                state = PENDING_ORDER_STATE_UNKNOWN
            )
        }
    }

    /**
     * Counterpart of emitOrderPlaced for positions: an uncached id is cached, emitted as
     * STATE_OPENED and returns true.
     */
    suspend fun emitPositionOpened(position: PositionResponse) = if (positionsById.containsKey(position.id)) {
        false
    } else {
        positionsById[position.id] = position
        positionsFlow.emit(
            PositionStreamResponse(
                position,
                STATE_OPENED,
                0L,
                "",
                emptyList(),
                null
            )
        )
        true
    }

    /**
     * Works like hideOrder. The state passed is not STATE_CLOSED, so emitPosition keeps the
     * position in positionsById and the positions flow still lists it afterwards.
     */
    suspend fun hidePosition(positionId: Long) {
        hiddenPositionIds.add(positionId)
        settingsStore.putList("position_ids_to_hide", hiddenPositionIds.toList())
        positionsById[positionId]?.let {
            emitPosition(
                positionId = it.id,
                instrument = it.symbol,
                profit = it.profit,
                volume = it.volume,
                state = PositionStreamResponse.PositionState.UNRECOGNIZED
            )
        }
    }

    fun observePendingMerged(
        id: Long,
        accountId: Long,
        segregate: Boolean
    ): Flow<PendingOrdersStreamResponse> {
        // Because of getOrPut, the first call for an id fixes accountId and segregate, and later
        // calls with other values receive the existing worker. Only DataReceived states reach the
        // caller.
        return (workers.getOrPut(MethodQualifier(pendingMergedKey, listOf(id))) {
            PendingMergedWorker(this@TradingStreamHandler, id, accountId, segregate)
        } as PendingMergedWorker).outputFlow.mapNotNull { (it as? ConnectionState.DataReceived)?.data }
    }

    fun observePositionsMerged(
        id: Long,
        accountId: Long,
        segregate: Boolean
    ): Flow<PositionStreamResponse> {
        // Shares one worker per id in the same way as observePendingMerged.
        return (workers.getOrPut(MethodQualifier(positionsMergedKey, listOf(id))) {
            PositionsMergedWorker(this@TradingStreamHandler, id, accountId, segregate)
        } as PositionsMergedWorker).outputFlow.mapNotNull { (it as? ConnectionState.DataReceived)?.data }
    }

    /**
     * Equality with the cached entry decides the result. An identical order returns false; a
     * changed or uncached one is emitted as PLACED and returns true, with ordersById left as it
     * was.
     */
    suspend fun emitOrderUpdated(order: PendingOrder) = if (order == ordersById[order.id]) {
        false
    } else {
        ordersFlow.emit(
            PendingOrdersStreamResponse(
                order,
                PENDING_ORDER_STATE_PLACED,
                0L,
                "",
                emptyList(),
                null
            )
        )
        true
    }

    /**
     * The new position replaces the cache entry before STATE_MODIFIED is emitted, and an uncached
     * id is added. A position equal to the cached one returns false.
     */
    suspend fun emitPositionModified(position: PositionResponse) = if (position == positionsById[position.id]) {
        false
    } else {
        positionsById[position.id] = position
        positionsFlow.emit(
            PositionStreamResponse(
                position,
                STATE_MODIFIED,
                0L,
                "",
                emptyList(),
                null
            )
        )
        true
    }

    /** A deletion's stream answer: the cached order [orderId] in [state] (CloseOrderHandleCommandCoroutine). */
    suspend fun updateOrderState(
        orderId: Long,
        instrument: InstrumentSymbol,
        type: OrderType,
        volume: BigDecimal,
        state: PendingOrdersStreamResponse.PendingOrderState,
    ) = emitPendingOrder(orderId, instrument, type, volume, state)

    /** Sends the cached order [orderId] again as placed (after a failed deletion, so the lists show it as it is). */
    suspend fun refreshOrder(orderId: Long) {
        // Nothing is sent when the id is not cached.
        ordersById[orderId]?.let { ordersFlow.emit(PendingOrdersStreamResponse(it, PENDING_ORDER_STATE_PLACED, 0L, "", emptyList(), null)) }
    }

    /**
     * Only id, symbol, type and volume come from the caller; the three BigDecimal amounts are ZERO
     * and both dates are fixed. ordersById itself is not changed.
     */
    private suspend fun emitPendingOrder(
        orderId: Long,
        instrument: InstrumentSymbol,
        type: OrderType,
        volume: BigDecimal,
        state: PendingOrdersStreamResponse.PendingOrderState
    ) {
        // Ids never cached produce no event, so hides and state updates for unknown orders send
        // nothing.
        if (!ordersById.containsKey(orderId)) return
        val stream = PendingOrdersStreamResponse(
            PendingOrder(
                orderId,
                instrument,
                type,
                volume,
                ZERO,
                ZERO,
                ZERO,
                DateTime(""),
                DateTime("")
            ),
            state,
            0L,
            "",
            emptyList(),
            null
        )
        ordersFlow.emit(stream)
    }

    private suspend fun emitPosition(
        positionId: Long,
        instrument: InstrumentSymbol,
        profit: BigDecimal,
        volume: BigDecimal,
        state: PositionStreamResponse.PositionState? = STATE_CLOSED,
        uuid: String = ""
    ) {

        if (!positionsById.containsKey(positionId)) return
        // Removal happens before the emit, so a positions collector snapshotting the cache on this
        // event already sees the position gone. Any other state leaves the cache as it is.
        if (state == STATE_CLOSED) positionsById.remove(positionId)

        // Direction is UNRECOGNIZED and the other amounts are ZERO; only profit and volume come
        // from the caller.
        positionsFlow.emit(
            PositionStreamResponse(
                PositionResponse(
                    positionId,
                    instrument,
                    TradeDirection.UNRECOGNIZED,
                    volume,
                    ZERO,
                    profit,
                    ZERO,
                    ZERO,
                    ZERO,
                    DateValue()
                ),
                state,
                0L,
                uuid,
                emptyList(),
                null
            )
        )
    }

}
