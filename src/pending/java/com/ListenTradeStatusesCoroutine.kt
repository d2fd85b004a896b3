/*
 * Emits trade statuses for the given symbols right away, then sleeps until the schedule's next
 * change date and emits a rebuilt map. It repeats this while the coroutine is active.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class ListenTradeStatusesCoroutine(
    private val handler: ListenTradeStatusesCommandHandler,
    private val symbols: Set<InstrumentSymbol>,
    private val changes: List<TradeListItem.SymbolResult>,
    private val command: InstrumentInfo) {

    suspend operator fun invoke(sender: FlowCollector<MvuMessages>) {

        val map = ListenTradeStatusesCommandHandler.buildStatuses(handler, symbols, changes, command)

        sender.emit(MvuMessages.TradeStatusesUpdated(map))

        while (currentCoroutineContext().isActive) {
            // With no further change date the flow simply completes.
            val expiry = handler.scheduleRepository.getNextChangeDate(command.expiry) ?: return

            // If the change date is already past, the duration is zero or negative and delay
            // returns immediately, so the statuses are rebuilt at once.
            val duration = expiry.time - System.currentTimeMillis()

            delay(duration)

            val updatedMap =
                ListenTradeStatusesCommandHandler.buildStatuses(handler, symbols, changes, command)

            sender.emit(MvuMessages.TradeStatusesUpdated(updatedMap))
        }
    }

}
