package com

import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.InstrumentState.Loaded
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/*
 * The instrument screen's own positions and orders (PrefilledOrderViewModel's arguments 10 and 27-31, ServiceFactory
 * bD1, cy0, Yx0, YW, QW, U41b): the list of the account's positions on this instrument, a position's levels edited,
 * an order's levels edited, a position closed, an order deleted, the levels' pips/percent ranges. Each is a handler of
 * a TradeAction that InstrumentReducer / TradeStateReducer send, answering the OrderAction / TradeStateAction results
 * they read, over the trading repositories the position and pending-order screens already use.
 */

/** R8's flow over one suspending block (the first commit's `new ActionFlow<>(block)`): the block's emissions. */
class ActionFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)

/**
 * The account's open positions on the instrument (bD1: trades stream o1, accounts M0, resources D1, P&L N1; z2 is not
 * read by any body): on TradeAction.Pending.Ask the list as PositionsAndOrdersCollector builds it, again on each
 * position event and P&L tick (ListenPositionsFlatMap); Pending.Clear ends it (a newer command replaces the older).
 */
class ListenPositionsHandler(
    val itemLogger: TradingStreamHandler,
    val accounts: AppContainer,
    val resources: ResourceProvider,
    val pnl: PnlCalculator,
) : BaseCommandHandler<TradeAction.Pending, TradeAction, OrderAction>(TradeAction.Pending::class, true) {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun handle(command: TradeAction.Pending): Flow<OrderAction> {
        if (command !is TradeAction.Pending.Ask) return emptyFlow()
        val account = accounts.accountState.current()
        val states = combine(pnl.pnlState, itemLogger.positions) { pnlState, open ->
            val entries = pnlState.positions.flatMap { it.openPositions.entries }.associate { it.key to it.value }
            ListenState(
                pnlState.currencyCode.ifEmpty { account.currency },
                // A position the P&L has no quote for yet still shows, with its volume and no P&L.
                open.associate { it.id to (entries[it.id] ?: PnlState.Position(0L, it, null, null, null, null)) },
            )
        }
        return states.flatMapLatest { state ->
            flow<Any?> { ListenPositionsFlatMap(this@ListenPositionsHandler, account, command).invoke(this, state) }
        }.map { orders ->
            @Suppress("UNCHECKED_CAST")
            OrderAction.PositionsUpdated(Loaded.Positions((orders as List<TradingViewOrder>).map { it.toPositionItem() }))
        }
    }
}

/** The positions' snapshot the list is built from: the currency of the P&L and each open position's P&L entry by id. */
class ListenState(val currencyCode: String, val entriesById: Map<Long, PnlState.Position>)

/** One row of the instrument's list; the close reads [Loaded.PositionItem.currentPrice] as the volume it closes. */
private fun TradingViewOrder.toPositionItem() = Loaded.PositionItem(
    id, orderTypeResponse, volume, price?.let { BigDecimal.valueOf(it).toPlainString() }, volume, stopLoss, takeProfit, !isPosition, positionState,
    this,
)

/** The account's open positions as one stream message (ListenPositionsFlatMap's listenPositions): the cached list, again after each event. */
@Suppress("UNUSED_PARAMETER")
fun TradingStreamHandler.listenPositions(accountId: Long, login: Long, isDemo: Boolean): Flow<PositionStreamResponse> =
    positions.map { PositionStreamResponse(null, null, 0L, "", it, null) }

val Account.symbolId: Long get() = login

val Account.isHedged: Boolean get() = isDemo

/** The side's name ("Buy" / "Sell"). */
fun TradeDirection.toStringRes(): Int =
    if (this == TradeDirection.SELL) R.string.app_trading_position_type_sell else R.string.app_trading_position_type_buy

/** A P&L in the account's currency ("12.50 $"). */
fun BigDecimal.formatDecimal(currencyCode: String): String = "${setScale(2, RoundingMode.HALF_UP).toPlainString()} $currencyCode".trim()

/** A volume as the lists show it (trailing zeros dropped). */
fun BigDecimal.formatPrice(): String = stripTrailingZeros().toPlainString()

/**
 * A position's take profit / stop loss set (cy0(dy0): the position screen's EditPositionInteractor): the first-commit
 * body editPosition (EditPositionCommandLambda) over TradeAction.PlaceOrderLimits.
 */
class EditPositionCommandHandler(val interactor: EditPositionInteractor) :
    BaseCommandHandler<TradeAction.PlaceOrderLimits, TradeAction, OrderAction>(TradeAction.PlaceOrderLimits::class, false) {
    override suspend fun handle(command: TradeAction.PlaceOrderLimits): Flow<OrderAction> =
        flow { editPosition(this@EditPositionCommandHandler, command) }
}

/** Runs a position edit in its own scope (EditPositionCommandLambda's name of Coroutines.runInScope). */
object CoroutineUtils {
    suspend fun coroutineScope(operation: EditPositionOperation): EditPositionInteractor.Answer =
        Coroutines.runInScope(operation) as EditPositionInteractor.Answer

    /** The pending order's body in its own scope (LoadingErrorHandler starts it so). */
    @JvmStatic
    suspend fun <T> withScope(block: suspend (CoroutineScope) -> T): T = kotlinx.coroutines.coroutineScope { block(this) }
}

/** The order edit's answers (first-commit EditOrderHandleCommandSuspend's name): the screen's events. */
typealias EditOrderAction = OrderAction

/** The order edit's body as R8 hands it to ActionFlow (EditOrderFlowUseCase): handleEditOrder over the factory's interactor. */
class EditOrderHandleCommandSuspend(
    private val command: TradeAction.PlaceOrder,
    private val factory: EditOrderFlowUseCase,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<EditOrderAction>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EditOrderAction>) = collector.handleEditOrder(command, factory.config)
}

// handleEditOrder's names (Kotlin named arguments) of the level editor's results (TradeStateAction, EditPositionCommandLambda's names).

/** The edit is under way: TradeStateAction.Flagged. */
fun OrderAction.Companion.ShowShadow(reduceOnly: Boolean): TradeStateAction = TradeStateAction.Flagged(reduceOnly)

/** The edit failed: its message (a timeout regenerates the request id): TradeStateAction.TextWithTwoFlags. */
fun OrderAction.Companion.Text(shadow: Boolean, isReduceOnly: Boolean, error: String): TradeStateAction =
    TradeStateAction.TextWithTwoFlags(shadow, isReduceOnly, error)

/** The edit was taken: its message (shown when not empty); [control]: a stop loss is set, [enabled]: a take profit is set. */
fun OrderAction.Companion.Options(allowed: String, control: Boolean, enabled: Boolean, isPostOnly: Boolean, isHidden: Boolean): TradeStateAction =
    TradeStateAction.Options(allowed, control, enabled, isPostOnly, isHidden)

/** A position closed in full (YW(ZW)): the first-commit body closePosition (ClosePositionCoroutine) over TradeAction.PositionEdit. */
class ClosePositionHandler(val closer: ClosePositionInteractor) :
    BaseCommandHandler<TradeAction.PositionEdit, TradeAction, OrderAction>(TradeAction.PositionEdit::class, false) {
    override suspend fun handle(command: TradeAction.PositionEdit): Flow<OrderAction> = closePosition(command)
}

/**
 * Closes [volume] of position [ticket] (of [maxVolume]: zero closes it in full) under request [uuid]
 * (ClosePositionContinuation); an unanswered close says it could not close.
 */
suspend fun ClosePositionInteractor.closePosition(
    volume: BigDecimal?,
    maxVolume: BigDecimal?,
    uuid: String,
    symbol: String,
    direction: TradeDirection,
    ticket: Long,
): ClosePositionInteractor.CloseResult = coroutineScope {
    val answer: ClosePositionInteractor.CloseResult = when (val result = ClosePositionContinuation(this@closePosition, volume, maxVolume, uuid, symbol, direction, ticket).invoke(this)) {
        is ClosePositionInteractor.Result.Error -> ClosePositionInteractor.Result.Error(
            result.message ?: appContext.getString(
                R.string.app_toast_couldnt_close_position, formatPositionTitle(symbol, volume ?: BigDecimal.ZERO, direction, appContext),
            ),
            result.isTimeout,
        )
        ClosePositionInteractor.Result.Success -> ClosePositionInteractor.Result.Success
    }
    answer
}

/**
 * A pending order deleted (QW(TW): the pending-order screen's PendingOrderRepository) over TradeAction.OrderEdit (the
 * reducers' DeleteOrder: the request id, the order, the instrument, its type and volume).
 */
class DeleteOrderHandler(val repository: PendingOrderRepository) :
    CommandHandler<TradeAction.OrderEdit, TradeAction, OrderAction>(TradeAction.OrderEdit::class, false) {
    override suspend fun handleCommand(command: TradeAction.OrderEdit): OrderAction =
        when (val result = repository.close(command.price ?: BigDecimal.ZERO, command.comment, command.ticket, command.order, command.symbol)) {
            PendingOrderRepository.Result.Success -> TradeStateAction.Empty.INSTANCE
            is PendingOrderRepository.Result.Failure -> TradeStateAction.TextWithFlag(result.cause, result.flag)
        }
}

/**
 * The levels' pips and percent ranges of the instrument (U41b(W41(g2)): the candles' PriceRangeCalculator) over
 * TradeAction.SetLeverage (the instrument and its digits, sent when an instrument whose orders take levels loads):
 * LevelsLoaded, or LevelsFailed with no range.
 */
class PositionHandler(val rangeCalculator: PriceRangeCalculator) :
    CommandHandler<TradeAction.SetLeverage, TradeAction, OrderAction>(TradeAction.SetLeverage::class, false) {
    override suspend fun handleCommand(command: TradeAction.SetLeverage): OrderAction {
        val digits = command.leverage
        // One pip: 1 / 10^digits with one more decimal place; a step that rounds to zero falls back to 0.01.
        val factor = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits), digits + 1, RoundingMode.HALF_UP)
        val stripped = if (factor.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else factor.stripTrailingZeros()
        val step = if (stripped == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else factor
        return rangeCalculator.computePriceRange(command.symbol, step)?.let { TradeStateAction.Failure(it) } ?: TradeStateAction.Loading.INSTANCE
    }
}

