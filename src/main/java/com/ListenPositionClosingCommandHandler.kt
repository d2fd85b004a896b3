/*
 * Answers a ListenClosing command by opening the current account's position stream. It suspends
 * until a response reports the command's position as closed, then returns PositionClosed. The
 * nested predicate keeps the command so that first can test each response.
 */
package com


import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.flow.first

class ListenPositionClosingCommandHandler(
    val dispatcher: AppContainer,
    val positionRepository: TradingStreamHandler
) : CommandHandler<PositionCommand.ListenClosing, PositionCommand, PositionScreenEvent>(
    PositionCommand.ListenClosing::class,
    false
) {
    suspend fun handle(
        command: PositionCommand.ListenClosing
    ): PositionScreenEvent = handleCommand(command)

    override suspend fun handleCommand(command: PositionCommand.ListenClosing): PositionScreenEvent {
        // The account is read once, when handling starts, so the stream stays bound to that
        // account.
        val info = dispatcher.currentAccount.provider.invoke()
        val flow = positionRepository.positionsStream(
            info.id,
            info.login,
            info.isDemo
        )
        // first stops collecting at the first match and throws NoSuchElementException if the
        // stream completes without one.
        flow.first(ListenPositionClosingPredicate(command))
        return PositionScreenEvent.PositionClosed
    }

    class ListenPositionClosingPredicate(
        val command: PositionCommand.ListenClosing
    ) : suspend (PositionStreamResponse) -> Boolean {
        override suspend fun invoke(response: PositionStreamResponse): Boolean {
            val position = response.position
            // Responses without a position, with another id, or in any state other than closed are
            // skipped.
            return position != null && position.id == command.positionId &&
                response.state == PositionStreamResponse.PositionState.STATE_CLOSED
        }
    }
}
