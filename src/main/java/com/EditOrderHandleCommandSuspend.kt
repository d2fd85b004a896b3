/*
 * Turns a place-order command into edit-order actions on the collector. It first emits ShowShadow,
 * then awaits the interactor's edit and emits one action mapped from its Text or Options result,
 * so the shadow action always comes first.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EditOrderAction>.handleEditOrder(
    command: TradeAction.PlaceOrder,
    editOrderInteractor: EditOrderInteractor
) {
    val reduceOnly = command.reduceOnly

    // This is emitted before the edit call, so collectors receive it while the edit is still
    // pending.
    emit(EditOrderAction.ShowShadow(reduceOnly))

    when (val result = editOrderInteractor.editOrder(
        command.settings,
        command.comment,
        command.symbol,
        command.ticket,
        command.price,
        command.stopLoss,
        command.postOnly,
        command.hidden,
        false,
        false,
        reduceOnly
    )) {
        is EditOrderInteractor.Result.Text -> {
            EditOrderAction.Text(
                shadow = result.enabled,
                isReduceOnly = reduceOnly,
                error = result.text
            )
        }

        is EditOrderInteractor.Result.Options -> {
            EditOrderAction.Options(
                allowed = result.title,
                control = result.first,
                enabled = result.second,
                isPostOnly = reduceOnly,
                isHidden = command.hidden
            )
        }
    }.also {
        emit(it)
    }
}
