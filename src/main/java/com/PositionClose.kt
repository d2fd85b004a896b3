package com

import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.pellaza.pa.markets.R
import io.sentry.ISpan
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import java.math.BigDecimal
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Closes a position or a part of it (ServiceFactory ZW: account, resources, error messages, trading repository,
 * trades stream); ClosePositionContinuation does the work.
 */
class ClosePositionInteractor(
    val accountManager: AppContainer,
    val appContext: ResourceProvider,
    val errorHandler: TradingErrorMessages,
    val tradingRepository: TradingRepository,
    val positionsRepository: TradingStreamHandler,
) {
    sealed class Result {
        data object Success : Result(), CloseResult.Success

        /** [message] null when the trades stream did not answer in time ([isTimeout]). */
        class Error(val message: String?, val isTimeout: Boolean) : Result(), CloseResult.Failure
    }

    /** ClosePositionCoroutine's reading of a [Result]: Failure = Error (its [text], [flag] = timed out), Success. */
    sealed interface CloseResult {
        sealed interface Failure : CloseResult
        sealed interface Success : CloseResult
    }
}

// ClosePositionContinuation's names of the account, the trades stream, the repository and the span (a third
// naming of the same calls as EditPositionOperation's).
fun AppContainer.PrimaryAccount.supplier(): Account = current()

val Account.uuid: Long get() = id

var TransactionOptions.mode: ScopeBindingMode
    get() = scopeBindingMode
    set(value) {
        scopeBindingMode = value
    }

fun elapsedTimeMillis(): Long = ElapsedClock.now()

fun millisToSeconds(millis: Long): Float = millis / 1000f

fun ISpan.setMeasurement(value: Float, name: String) = setMeasurement(name, value)

fun recordRequestTiming(span: ISpan, start: Long, end: Long, response: Any?) = RequestTimings.recordTiming(span, start, end, response)

/** "EURUSD Buy 0.10": the position a message names. */
fun formatPositionTitle(symbol: String, volume: BigDecimal, direction: TradeDirection, resources: ResourceProvider): String {
    val side = resources.getString(if (direction == TradeDirection.SELL) R.string.app_trading_position_type_sell else R.string.app_trading_position_type_buy)
    return "$symbol $side ${PriceFormatter.formatVolume(volume)}"
}

/** The trades stream's events of the account (ClosePositionContinuation's names). */
fun TradingStreamHandler.observePositions(userUid: Long, userLogin: Long, isDemo: Boolean): Flow<PositionStreamResponse> =
    observePositionsMerged(userUid, userUid, true)

/** Sends the position's current state again (after a failed close, so the lists show it as it is). */
suspend fun TradingStreamHandler.refreshPosition(ticket: Long) {
    positions.first().firstOrNull { it.id == ticket }?.let { emitPositionModified(it.copy()) }
}

suspend fun TradingStreamHandler.savePosition(position: PositionResponse) = emitPositionModified(position)

/** A part of the position closed: its new volume and profit. */
suspend fun TradingStreamHandler.updatePosition(ticket: Long, updateTime: DateValue, volume: BigDecimal, profit: BigDecimal) {
    positions.first().firstOrNull { it.id == ticket }?.let { emitPositionModified(it.copy(volume = volume, profit = profit, timeCreate = updateTime)) }
}

val PositionResultResponse.Entity.ticket: Long get() = id

val PositionResultResponse.Entity.updateTime: DateValue get() = timeCreate

/** The tickets being closed (TradingRepository's pendingDealIds). */
val TradingRepository.closingTickets: List<Long> get() = pendingDealIds

/** The closing order (TradingRepository.placeOrder); a full close tracks the ticket until the stream confirms it. */
suspend fun TradingRepository.closePosition(
    login: Long,
    isDemo: Boolean,
    uuid: String,
    ticket: Long,
    symbol: String,
    direction: TradeDirection,
    volume: BigDecimal,
    isPartial: Boolean,
): FetchResult<RequestIdResponse> = placeOrder(login, isDemo, uuid, ticket, symbol, direction, volume, !isPartial)

/** Waits for the answer to the close (the edit's wait under the close's names). */
suspend fun TradingRepository.awaitStreamResult(
    request: Deferred<PositionStreamResponse>,
    operator: suspend (PositionResultResponse.Entity) -> Unit,
    login: Long,
    isDemo: Boolean,
    ticket: Long,
    uuid: String,
    attempt: Int,
): StreamResult = observePositions(request, operator, login, isDemo, ticket, uuid, attempt)

val FetchResult.FetchSuccess<RequestIdResponse>.metadata: RequestIdResponse get() = value

val FetchResult.Failure.throwable: Throwable get() = cause

/** The request's uuid (the close waits for its answer by it). */
val RequestIdResponse.id: String get() = uuid

val StreamResult.Source.value: String get() = label

val StreamResult.completed: Boolean get() = success

/** The stream's answer time; the wait does not measure it. */
val StreamResult.networkInterval: Long? get() = null

/** ClosePositionContinuation's name of [TradingErrorMessages.resolveErrorMessage]. */
suspend fun TradingErrorMessages.showError(errorCode: String, isCheckedViaModal: Boolean, throwable: Throwable, onRejected: suspend () -> Unit): String =
    resolveErrorMessage(errorCode, isCheckedViaModal, throwable, onRejected)

val ClosePositionInteractor.CloseResult.Failure.text: String get() = (this as ClosePositionInteractor.Result.Error).message.orEmpty()

val ClosePositionInteractor.CloseResult.Failure.flag: Boolean get() = (this as ClosePositionInteractor.Result.Error).isTimeout
