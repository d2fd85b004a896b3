/*
 * Closes a trading position by placing an order through the handler's repository, then waits for
 * the position stream to confirm it, and records the whole flow in a Sentry transaction. A uuid
 * made here is sent with the order and matched against stream updates. The stream wait starts
 * before the order request. On a successful request the repository waits on that stream, and its
 * result decides between an AccountRef message and a Named message with no text. On a failed
 * request a localized error message is resolved and returned in a Named message. Both branches
 * cancel the pending stream wait before returning.
 */
package com

import com.CloseHandler as ClosePositionCommandHandler
import com.FetchResult as ApiResult
import com.ItemContract as PositionsCommand
import com.TabBarEvent as MvuMessage
import com.pellaza.pa.markets.R
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

internal class ClosePositionCoroutine(
    private val handler: ClosePositionCommandHandler,
    private val command: PositionsCommand.ClosePosition,
) {

    /**
     * The scope runs the stream wait alongside the order request, so it must stay active until
     * this call returns.
     */
    suspend operator fun invoke(scope: CoroutineScope): MvuMessage {
        val options = TransactionOptions().apply {
            bindingMode = ScopeBindingMode.ON
        }
        val span = io.sentry.Sentry.startTransaction("closePosition", "closePosition", options)
        val account = handler.accountManager.accountSource.accountProvider.invoke()
        span.setTag("isDemo", account.isDemo.toString())
        // This same uuid goes into placeOrder and is the key that the stream wait matches on.
        val uuid = generateUuid().toString()
        // The wait is started before placeOrder so that an update arriving during the request is
        // not missed. drop(1) ignores the first emission, and first suspends until an update
        // carries this uuid.
        val awaiting = scope.async {
            handler.streamHandler.observePositionsMerged(
                account.uuid,
                account.login,
                account.isDemo,
            ).drop(1).first { it.uuid == uuid }
        }
        span.setData("uuid", uuid)
        span.setTag("symbol", command.symbol)
        span.setTag("direction", command.direction.value)
        val startTime = nowMillis()
        return when (
            val response = handler.repository.placeOrder(
                account.login,
                account.isDemo,
                uuid,
                command.id,
                command.symbol,
                command.direction,
                command.volume,
                false,
            )
        ) {
            is ApiResult.FetchSuccess -> {
                RequestTimings.reportLatencies(
                    span,
                    startTime,
                    nowMillis(),
                    response.metrics,
                )
                val receive = span.startChild(
                    "stream",
                    "await response",
                )
                // The repository gets the pending wait, plus a callback that pushes each received
                // position into the stream handler.
                val entries = handler.repository.observePositions(
                    awaiting,
                    {
                        handler.streamHandler.updatePosition(
                            it.id,
                            it.symbol,
                            it.volume,
                            it.price,
                        )
                    },
                    account.login,
                    account.isDemo,
                    command.id,
                    response.data.uuid,
                    0,
                )
                span.setTag("completedBy", entries.completion.completedBy)
                span.setTag("result", entries.resultValue)
                // With no timestamp no measurement is recorded. For example, a timestamp 1500 ms
                // before now gives 1.5 seconds.
                entries.timestamp?.let {
                    span.setMeasurement(
                        "network_interval_seconds",
                        (nowMillis() - it).toFloat() / 1000,
                    )
                }
                val message = if (entries.isSuccess) {
                    receive.finish()
                    span.finish()
                    MvuMessage.AccountRef(command.id)
                } else {
                    receive.setStatus(SpanStatus.INTERNAL_ERROR)
                    span.setStatus(SpanStatus.INTERNAL_ERROR)
                    MvuMessage.Named(null, command.id)
                }
                // The result is already known here, so the still-suspended stream wait is
                // cancelled rather than left running in the scope.
                awaiting.cancel()
                return message
            }

            is ApiResult.Failure -> {
                span.setStatus(SpanStatus.INTERNAL_ERROR)
                val symbol = formatPositionTitle(
                    command.symbol,
                    command.volume,
                    command.direction,
                    handler.context,
                )
                val errorMessage = handler.context.getString(R.string.app_toast_couldnt_close_position, symbol)
                // The resolver gets the default toast text, the API error and a callback that
                // hides the position through the stream handler.
                val resolvedMessage = handler.errorMessageResolver.resolveMessage(
                    errorMessage,
                    true,
                    response.error,
                    { handler.streamHandler.hidePosition(command.id) },
                )
                awaiting.cancel()
                return MvuMessage.Named(
                    resolvedMessage,
                    command.id,
                )
            }
        }
    }
}
