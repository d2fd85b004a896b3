package com

import android.os.SystemClock
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import io.sentry.ISpan
import io.sentry.ScopeBindingMode
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sets a position's take profit / stop loss (ServiceFactory dy0: account, resources, error messages, trading
 * repository, trades stream); EditPositionOperation does the work, EditCommandHandler reads its outcome.
 */
class EditPositionInteractor(
    val accounts: AppContainer,
    val resources: ResourceProvider,
    val errorMessages: TradingErrorMessages,
    val tradingRepository: TradingRepository,
    val itemLogger: TradingStreamHandler,
) {
    /** What the command handler reads of a [Result]: the toast text, and whether a level is set. */
    sealed interface Outcome {
        interface Success : Outcome {
            val text: String
            val selected: Boolean
        }

        interface Failure : Outcome {
            val text: String
        }
    }

    /** EditPositionCommandLambda's reading of a [Result]: Rejected = Success (the toast; a stop loss / take profit set), Failed = Error. */
    sealed interface Answer

    sealed class Result {
        sealed interface Rejected : Answer
        sealed interface Failed : Answer

        class Success(val hasStopLoss: Boolean, val hasTakeProfit: Boolean, val toastMessage: String) : Result(), Outcome.Success, Rejected {
            override val text: String get() = toastMessage
            override val selected: Boolean get() = hasStopLoss || hasTakeProfit
        }

        /** [message] null when the trades stream did not answer in time. */
        class Error(val message: String?, val isTimeout: Boolean) : Result(), Outcome.Failure, Failed {
            override val text: String get() = message.orEmpty()
        }
    }
}

/** The message of a failed trading request: the server's text, else [template]. */
class TradingErrorMessages {
    suspend fun resolveErrorMessage(template: String, isModal: Boolean, error: Throwable, onRejected: suspend () -> Unit): String =
        ErrorMessages.messageOrDefault(template, error)
}

/** Runs an edit in its own scope (EditPositionOperation is the edit's body). */
object Coroutines {
    suspend fun runInScope(operation: EditPositionOperation): EditPositionInteractor.Outcome =
        coroutineScope { with(operation) { edit() } } as EditPositionInteractor.Outcome
}

/** The monotonic clock the trading spans time requests with. */
object ElapsedClock {
    fun now(): Long = SystemClock.elapsedRealtime()
}

/** A trading request's duration on its span. */
object RequestTimings {
    fun recordTiming(span: ISpan, start: Long, end: Long, response: Any?) {
        span.setMeasurement("request_seconds", (end - start) / 1000f)
    }
}

// Sentry's span members under the names of the R8 build (library-map: sentry ITransaction/ISpan).
fun ISpan.k(key: String, value: String?) = setTag(key, value.orEmpty())

fun ISpan.r(key: String, value: Any) = setData(key, value)

fun ISpan.B(operation: String, description: String): ISpan = startChild(operation, description)

fun ISpan.o(status: SpanStatus) = finish(status)

fun ISpan.e() = finish()

fun ISpan.l(value: Float, name: String) = setMeasurement(name, value)

var TransactionOptions.bindToScope: ScopeBindingMode
    get() = scopeBindingMode
    set(value) {
        scopeBindingMode = value
    }

// kotlinx.coroutines.flow's drop/first under the names of the R8 build.
fun <T> Flow<T>.t(count: Int): Flow<T> = drop(count)

suspend fun <T> Flow<T>.x(predicate: suspend (T) -> Boolean): T = first(predicate)

val Account.clientId: Long get() = id

val TradeDirection.value: String get() = name

val <T> FetchResult.FetchSuccess<T>.data: T get() = value

val FetchResult.FetchSuccess<RequestIdResponse>.writeResult: RequestIdResponse get() = value

suspend fun TradingStreamHandler.updatePosition(position: PositionResponse) = emitPositionModified(position)

/** How a stream wait ended (the edit's span tags). */
val StreamResult.completedBy: StreamResult.Source get() = source

val StreamResult.Source.label: String get() = name.lowercase()

val StreamResult.result: String get() = state

/** The stream's answer time; the wait does not measure it. */
val StreamResult.duration: Long? get() = null

/**
 * Waits for the answer to request [uuid] (the edit's names): the trades stream's update for it, else the
 * order-result lookup ([TradingRepository.observePositions]).
 */
suspend fun TradingRepository.observePositions(
    request: Deferred<PositionStreamResponse>,
    operator: suspend (PositionResultResponse.Entity) -> Unit,
    accountId: Long,
    isDemo: Boolean,
    positionId: Long,
    uuid: String,
    timeoutMs: Int,
): StreamResult = firstAnswer(
    request, { StreamResult(PositionActionCodes.isActionCode(it.resultCode), it.positionState.toString(), StreamResult.Source.STREAM, it.position?.id) },
) { answer -> observePositions(answer, operator, accountId, isDemo, positionId, uuid, timeoutMs) }

/**
 * The stream's answer to a request ([request], as [fromStream] reads it) or the repository's [lookup], whichever
 * comes first: the lookup gets the stream's answer as its listener; the stream's wait ends with it.
 */
suspend fun <T> firstAnswer(
    request: Deferred<T>,
    fromStream: (T) -> StreamResult,
    lookup: suspend (Deferred<StreamResult>) -> StreamResult,
): StreamResult = coroutineScope {
    val answer = CompletableDeferred<StreamResult>()
    val relay = launch { answer.complete(fromStream(request.await())) }
    try {
        lookup(answer)
    } finally {
        relay.cancel()
    }
}

val EditPositionInteractor.Result.Rejected.title: String get() = (this as EditPositionInteractor.Result.Success).toastMessage

val EditPositionInteractor.Result.Rejected.first: Boolean get() = (this as EditPositionInteractor.Result.Success).hasStopLoss

val EditPositionInteractor.Result.Rejected.second: Boolean get() = (this as EditPositionInteractor.Result.Success).hasTakeProfit

/** A failed edit's message (the template when the stream did not answer); [flag]: it timed out. */
val EditPositionInteractor.Result.Failed.message: String get() = (this as EditPositionInteractor.Result.Error).message.orEmpty()

val EditPositionInteractor.Result.Failed.flag: Boolean get() = (this as EditPositionInteractor.Result.Error).isTimeout
