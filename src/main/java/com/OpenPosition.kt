package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Opens a market position for the instrument screen's buy / sell (TradeAction.Create; ServiceFactory i22: trading
 * repository, accounts, resources, trades stream, one-click settings, error messages). The first-commit body
 * OpenPositionHandleCommandAction places the order and waits for the trades stream's answer, in a Sentry transaction.
 */
class OpenPositionCommandHandler(
    val tradingRepository: TradingRepository,
    val accountsRepository: AppContainer,
    val resources: ResourceProvider,
    val positionsRepository: TradingStreamHandler,
    val metrics: SettingsDialogState,
    val errorReporter: TradingErrorMessages,
) : CommandHandler<TradeAction.Create, TradeAction, OrderAction>(TradeAction.Create::class, false) {
    override suspend fun handleCommand(command: TradeAction.Create): OrderAction {
        val transaction = Sentry.startTransaction("openPosition", "openPosition")
        return coroutineScope { OpenPositionHandleCommandAction(this@OpenPositionCommandHandler, transaction, command).invoke(this) }
            ?: OrderAction.Heartbeat
    }
}

// The names OpenPositionHandleCommandAction reads. TradeAction.Create's fields (InstrumentReducer fills them in this
// order: symbol, sell, volume text, stop loss, take profit, screen, action, source, placement).
val TradeAction.Create.isSell: Boolean get() = buy
val TradeAction.Create.amountText: String get() = orderType
val TradeAction.Create.maxDeviation: BigDecimal? get() = stopLoss
val TradeAction.Create.source: String get() = currency
val TradeAction.Create.comment: String get() = volume
val TradeAction.Create.title: String get() = spread
val TradeAction.Create.description: String get() = margin

object UuidFactory {
    fun create(): UUID = UUID.randomUUID()
}

fun NumberParser.toBigDecimalOrNull(text: String): BigDecimal? = parseOrNull(text)

fun ElapsedClock.currentMillis(): Long = now()

// Sentry's transaction under the body's names.
fun ISpan.put(key: String, value: String?) = setTag(key, value.orEmpty())

fun ISpan.put(key: String, value: Int) = setTag(key, value.toString())

fun ISpan.set(value: Any, key: String) = setData(key, value)

fun ISpan.putMeasurement(value: Float, name: String) = setMeasurement(name, value)

fun RequestTimings.record(span: ISpan, start: Long, end: Long, response: Any?) = recordTiming(span, start, end, response)

/** The instrument's name in a message ("EURUSD"). */
fun InstrumentSymbol.Companion.displayName(symbol: String): String = InstrumentSymbol(symbol).extractBaseSymbol()

/** The message of a failed order: the server's text, else [template]. */
@Suppress("UNUSED_PARAMETER")
suspend fun TradingErrorMessages.report(template: String, isModal: Boolean, error: Throwable, options: ErrorMessageOptions): String =
    resolveErrorMessage(template, isModal, error) {}

/** How a trading error is shown (the body passes (1, null): a toast). */
data class ErrorMessageOptions(val kind: Int, val action: Any?)

/** The market order (TradingRepository.placeMarketOrder) under the body's argument names. */
suspend fun TradingRepository.placeMarketOrder(
    number: String,
    isDemo: Boolean,
    uuid: String,
    symbol: String,
    isSell: Boolean,
    volume: BigDecimal,
    stopLoss: BigDecimal?,
    takeProfit: BigDecimal?,
    screen: String,
    action: String,
) = placeMarketOrder(number.toLong(), isDemo, uuid, symbol, isSell, volume, stopLoss, takeProfit, screen, action)

/** Waits for the trades stream's answer to the order (the positions' wait). */
suspend fun TradingRepository.cancelOrders(
    request: Deferred<Any>,
    operator: suspend (PositionResultResponse.Entity) -> Unit,
    number: String,
    isDemo: Boolean,
    ticket: Long,
    uuid: String,
    attempt: Int,
): StreamResult {
    @Suppress("UNCHECKED_CAST")
    return awaitStreamResult(request as Deferred<PositionStreamResponse>, operator, number.toLong(), isDemo, ticket, uuid, attempt)
}

/** The trades stream's positions of the account (the order's answer is looked for in it). */
fun TradingStreamHandler.observePositionsMerged(id: Long, number: String, isDemo: Boolean): Flow<PositionStreamResponse> =
    observePositionsMerged(id, id, true)

suspend fun TradingStreamHandler.emitPosition(position: PositionResponse) = emitPositionModified(position)

val StreamResult.outcome: String get() = state
val StreamResult.sentAt: Long? get() = networkInterval
val StreamResult.details: Long? get() = id
val StreamResult.isSuccess: Boolean get() = success

/** The saved volume's switch and store of the one-click settings. */
fun SettingsDialogState.shouldSaveVolume(): Boolean = isEnabled
val SettingsDialogState.storage: KeyValueStore get() = store

fun KeyValueStore.putString(key: String, value: String?, immediate: Boolean) = setString(key, value, immediate)
