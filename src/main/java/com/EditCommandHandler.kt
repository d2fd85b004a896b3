/*
 * Handles a position-edit command by running an edit operation and turning its outcome into a UI
 * event. The command's fields go straight into EditPositionOperation, which Coroutines.runInScope
 * runs. A success becomes a selected-text event and a failure becomes a message event. The handler
 * is registered for PositionCommand.Edit with awaitSync set to false.
 */
package com

class EditCommandHandler(val editor: EditPositionInteractor) :
    CommandHandler<PositionCommand.Edit, PositionCommand, UiEvent4>(
        PositionCommand.Edit::class,
        awaitSync = false,
    ) {

    override suspend fun handleCommand(command: PositionCommand.Edit): UiEvent4 {
        // The outcome is bound to r so each branch can read its text, and on success its selection
        // too.
        return when (
            val r = Coroutines.runInScope(
                EditPositionOperation(
                    editor,
                    command.symbol,
                    command.comment,
                    command.direction,
                    command.positionId,
                    command.stopLoss,
                    command.takeProfit,
                    command.hadStopLoss,
                    command.hadTakeProfit,
                    command.trailing,
                    command.partial,
                    command.keepOrder,
                    null,
                ),
            )
        ) {
            is EditPositionInteractor.Outcome.Success ->
                UiEvent4.SelectedText(r.text, r.selected)

            is EditPositionInteractor.Outcome.Failure ->
                UiEvent4.Message2(r.text)
        }
    }
}
