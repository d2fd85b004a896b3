/*
 * Looks up the symbol of a position for a PositionCommand.Info. It takes only the first pnlState
 * emission within 10 seconds and returns a TimedLabel, or Retry when the entry is missing or time
 * runs out.
 */
package com

class GetPositionInfoCommandHandler(
    val gateway: PnlCalculator
) : CommandHandler<PositionCommand.Info, PositionCommand, UiEvent4>(visible = false, type = PositionCommand.Info::class) {
    override suspend fun handleCommand(command: PositionCommand.Info): UiEvent4 {
        return withTimeoutOrNull(10000L) {
            gateway.pnlState.map { positions ->
                val entry = positions.entries[command.id]?.position?.symbol
                if (entry != null) {
                    UiEvent4.TimedLabel(entry, command.id, command.pinned)
                } else {
                    UiEvent4.Retry
                }
            }.first()
        } ?: UiEvent4.Retry
    }
}
