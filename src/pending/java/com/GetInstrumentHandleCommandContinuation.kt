/*
 * Loads the instrument that a pending order command asks for and reports the outcome as messages.
 * The returned block runs on a flow collector and fetches instruments for the order's account,
 * symbol and order id. It then emits a loaded or failed message, and for tradeable instruments it
 * goes on to emit market status updates.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal fun GetInstrumentCommandHandler.loadInstrument(
    order: PendingOrder,
    command: PendingOrderCommand.GetInstrument
): suspend FlowCollector<PendingOrderMessage>.() -> Unit = {
    when (val result = instrumentsRepository.getInstruments(order.accountId, order.symbol, order.orderId)) {
        is RepositoryResult.Success -> {
            // Several instruments may come back, and the first whose symbol equals the command's
            // symbol wins; a success with no match is reported the same way as a repository
            // failure.
            val instrument = result.value
                .map { it.instrument }
                .firstOrNull { it.symbol == command.symbol }
            if (instrument == null) {
                emit(PendingOrderMessage.InstrumentLoadFailed)
            } else {
                val status = MarketStatus.fromInstrument(instrument, order)
                emit(
                    PendingOrderMessage.InstrumentLoaded(
                        instrument,
                        command.direction,
                        status,
                        marketStatusUi(status),
                        OrderFormState(0),
                        accountSettings.current(),
                        command.origin
                    )
                )
                // Status updates are only followed for instruments that can be traded
                if (instrument.tradeMode != TradeMode.DISABLED) {
                    // Each updated status is emitted together with its UI form from
                    // marketStatusUi, the same pairing used for the first load.
                    MarketStatus.observe(instrument, order) { updated ->
                        emit(PendingOrderMessage.TradingStatusUpdated(updated, marketStatusUi(updated)))
                    }
                }
            }
        }

        is RepositoryResult.Failure -> emit(PendingOrderMessage.InstrumentLoadFailed)
    }
}
