package com

internal suspend fun FlowSink<Any?>.positionClosingFlatMap(command: PositionCommand, handler: ListenPositionClosingCommandHandler) {
    // A null closing or null details leaves scrollSetup null, which takes the empty branch.
    val scrollSetup = command.closing?.details()?.kind
    val positionClosingViewStates: FlowSource = if (scrollSetup == PositionCommand.ClosingKind.BACK_TO_START) {
        ClosingStateFlow(
            MappedFlow(
                handler.scrollLogic.observeClosing(
                    command.positionId,
                    command.login,
                    command.symbol
                ), 1
            )
        )
    } else {
        // Every kind other than BACK_TO_START yields an empty stream, so nothing is emitted.
        EmptyStream.instance
    }
    FlowHelpers.emitAll(this, positionClosingViewStates)
}
