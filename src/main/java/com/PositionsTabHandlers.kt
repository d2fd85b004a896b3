package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.pellaza.pa.markets.R
import io.sentry.ISpan
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import java.math.BigDecimal
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/*
 * The Positions tab's first-commit handlers with a file (CheckTradeStatusCommandHandler, LoadClosingDealsCommandHandler,
 * ScrollStateHandler, ItemLoader, DataFetchCommandHandler, CloseOrderCommandHandler): the body no file has (close-all), and the
 * names those handlers read.
 */

/**
 * Closes the open positions of the symbols picked last (SelectionStore; none picked: every open position) in one
 * request (DataFetchCommandHandler's body): IdList(their ids) once the server takes it, else Selection2(the message,
 * their ids).
 */
class CloseAllPositionsHandlerCoroutine(
    private val handler: DataFetchCommandHandler,
    @Suppress("unused") private val command: ItemContract.CloseAllPositions,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> TabBarEvent {
    override suspend fun invoke(scope: CoroutineScope): TabBarEvent {
        val account = handler.session.primary()
        val symbols = handler.repository.symbols.value
        val positions = handler.mapper.positions.first().filter { symbols.isEmpty() || it.symbol in symbols }
        // Each position closes with the opposite deal, as a single close does (TradingRepository.placeOrder).
        val requests = positions.map {
            val closing = when (it.type) { TradeDirection.BUY -> TradeDirection.SELL; TradeDirection.SELL -> TradeDirection.BUY; else -> TradeDirection.UNRECOGNIZED }
            CloseAllPositionsRequest.Position(it.id, it.symbol.value, it.volume, closing.name, UUID.randomUUID().toString())
        }
        val ids = positions.map { it.id }
        // The request's keys are the closed instruments' names (the close-all toast names them).
        val names = positions.map { InstrumentSymbol.extractBaseSymbol(it.symbol.value) }.distinct()
        return when (val result = handler.api.cancelOrders(account.id, account.isDemo, ArrayList(requests), names)) {
            is FetchResult.FetchSuccess -> TabBarEvent.IdList(ids)
            is FetchResult.Failure -> TabBarEvent.Selection2(
                result.cause.message.orEmpty().ifEmpty { handler.clock.getString(R.string.app_toast_general_something_went_wrong) },
                ids,
            )
        }
    }
}

/*
 * CloseOrderCommandHandler's body is first-commit CloseOrderHandleCommandCoroutine (a pending order's deletion): its names of
 * the handler's values and of the calls it makes.
 */
val CloseOrderCommandHandler.accountInteractor: AppContainer get() = appContainer
val CloseOrderCommandHandler.pendingOrdersRepository: TradingStreamHandler get() = itemLogger
val CloseOrderCommandHandler.ordersRepository: TradingRepository get() = tradingRepository
val CloseOrderCommandHandler.errorNotifier: TradingErrorMessages get() = itemConfig
val CloseOrderCommandHandler.resources: ResourceProvider get() = appContext

/** The account's orders stream (the deletion's answer is looked for in it). */
@Suppress("UNUSED_PARAMETER")
fun TradingStreamHandler.observePendingOrders(token: Long, id: Long, isDemo: Boolean): Flow<PendingOrdersStreamResponse> =
    observePendingMerged(id, id, true)

val Account.token: Long get() = id

/** The pending order's removal request (TradingRepository.cancelPendingOrder). */
suspend fun TradingRepository.placeOrderForClose(accountId: Long, isDemo: Boolean, uuid: String, orderId: Long, symbol: String, type: OrderType) =
    cancelPendingOrder(accountId, isDemo, uuid, orderId, symbol, type)

/** Waits for the removal's answer: the orders stream's update for it, else the order-result lookup. */
suspend fun TradingRepository.awaitOrderResult(
    request: Deferred<PendingOrdersStreamResponse>,
    operator: suspend (OrderResultResponse.Entity) -> Unit,
    accountId: Long,
    isDemo: Boolean,
    orderId: Long,
    uuid: String,
    attempt: Int,
): StreamResult = checkResult(request, operator, accountId.toString(), isDemo, orderId, uuid, attempt)

val FetchResult.FetchSuccess<RequestIdResponse>.timing: RequestIdResponse get() = value

val RequestIdResponse.requestId: String get() = uuid

val OrderResultResponse.Entity.orderId: Long get() = id

val OrderResultResponse.Entity.direction: OrderType get() = type

/** The stream's answer time; the wait does not measure it. */
val StreamResult.receivedAt: Long? get() = null

fun ISpan.setTag(key: String, value: Int) = setTag(key, value.toString())

/** The order type's name ("Buy limit"). */
object OrderDirectionTexts {
    fun titleRes(type: OrderType): Int = type.toStringRes()
}

/** The volume as the message shows it ([args]: the volume's text). */
@Suppress("UNUSED_PARAMETER")
fun ResourceProvider.formatQuantity(quantity: Float, vararg args: String): String = args.joinToString(" ")

fun InstrumentSymbol.Companion.toDisplayString(symbol: String): String = extractBaseSymbol(symbol)

/**
 * Closes a position in full (R8 XW, case 80 arg 3): first-commit ClosePositionCoroutine (ClosePositionCoroutine2.kt) in
 * its own scope -> AccountRef(id) once closed, Named(message?, id) when not.
 */
class CloseHandler(
    val accountManager: AppContainer,
    val context: ResourceProvider,
    val errorMessageResolver: TradingErrorMessages,
    val repository: TradingRepository,
    val streamHandler: TradingStreamHandler,
) : CommandHandler<ItemContract.ClosePosition, ItemContract, TabBarEvent>(ItemContract.ClosePosition::class) {
    override suspend fun handleCommand(command: ItemContract.ClosePosition): TabBarEvent =
        coroutineScope { ClosePositionCoroutine(this@CloseHandler, command)(this) }
}

// ClosePositionCoroutine's names of the account, the clocks, the request's answer and the wait's result.
var TransactionOptions.bindingMode: ScopeBindingMode
    get() = scopeBindingMode
    set(value) {
        scopeBindingMode = value
    }

val AppContainer.accountSource: AppContainer.PrimaryAccount get() = instruments

val AppContainer.PrimaryAccount.accountProvider: () -> Account get() = ::current

fun generateUuid(): UUID = UUID.randomUUID()

fun nowMillis(): Long = ElapsedClock.now()

fun RequestTimings.reportLatencies(span: ISpan, start: Long, end: Long, response: Any?) = recordTiming(span, start, end, response)

val FetchResult.FetchSuccess<RequestIdResponse>.metrics: RequestIdResponse get() = value

val FetchResult.FetchSuccess<RequestIdResponse>.data: RequestIdResponse get() = value

val StreamResult.completion: StreamResult.Source get() = source

val StreamResult.Source.completedBy: String get() = label

val StreamResult.resultValue: String get() = state

/** The stream's answer time; the wait does not measure it. */
val StreamResult.timestamp: Long? get() = null

suspend fun TradingErrorMessages.resolveMessage(template: String, isModal: Boolean, error: Throwable, onRejected: suspend () -> Unit): String =
    resolveErrorMessage(template, isModal, error, onRejected)

val PositionResultResponse.Entity.price: BigDecimal get() = priceOpen

/** The position's answer while the close waits: its volume and price now. */
suspend fun TradingStreamHandler.updatePosition(ticket: Long, symbol: InstrumentSymbol, volume: BigDecimal, price: BigDecimal) {
    positions.first().firstOrNull { it.id == ticket && it.symbol == symbol }?.let { emitPositionModified(it.copy(volume = volume, price = price)) }
}

/** The trade-status check's names: the one-click close goes straight on once its confirmation was seen. */
fun SettingsDialogState.isReady(): Boolean = isCloseDialogShown()

/** The instrument's trading status now (the trade-status check's name of [create]). */
fun MarketStatus.Companion.resolve(instrument: InstrumentResponse, account: Account): MarketStatus =
    create(instrument, account)

/** The account's platform and its kind, as the position-closing listener reads them. */
val Account.closing: Account.InstrumentPlatform? get() = platform

val Account.PlatformInfo.kind: Account.PlatformType get() = type

/** The closed deals' groups and rows as immutable lists (LoadClosingDealsCommandHandler). */
fun <T> EventListFactory.createItems(items: List<T>): ImmutableList<T> = items.toImmutableList()

fun <T> EventListFactory.createGroupedItems(group: T): ImmutableList<T> = persistentListOf(group)

/** These items, then [others] (none: nothing more). */
infix fun <T> List<T>.concatNullable(others: List<T>?): List<T> = if (others == null) this else this + others

/** The first item of each key, in order; the later ones are logged as duplicates under [tag]. */
fun <T, K> List<T>.distinctLoggingDuplicates(tag: String, keySelector: (T) -> K): List<T> {
    val seen = HashSet<K>()
    return filter { item ->
        seen.add(keySelector(item)).also { if (!it) Logger3.log(tag) { "Duplicate item: ${keySelector(item)}" } }
    }
}

/** The day groups newest first (by their first deal's close time). */
class ClosingDealsGroupComparator : Comparator<TabBarUiState.ResultItem> {
    override fun compare(a: TabBarUiState.ResultItem, b: TabBarUiState.ResultItem): Int = closeTime(b).compareTo(closeTime(a))

    private fun closeTime(group: TabBarUiState.ResultItem): Long =
        group.items.firstOrNull()?.let { DateFormats.parseDate(it.rawCloseTime.value) }?.time ?: 0L
}

/** The start of this calendar's day (00:00:00.000) in epoch milliseconds. */
fun Calendar.startOfDayMillis(): Long = startOfDay(this)

/** Lots as the rows show them: 0.01, 1.50. */
fun PriceFormatter.lotsViewQuantity(quantity: BigDecimal): String = formatVolume(quantity)

/** An amount after the account's currency symbol: -$1,234.50. */
fun NumberFormatter.formatDecimal(value: BigDecimal, symbol: String): String = value.formatAmount(symbol)
