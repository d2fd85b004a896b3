/*
 * Moves the requested instrument to the front of the owner's previous-instruments list, stores
 * that list back on the owner, and then emits the Boolean from fetching the requested symbol.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class AddPreviousInstrumentContinuation(
    val owner: InstrumentSearchCommandHandler,
    val request: InstrumentSearchCommand.AddPreviousInstrument
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val previousTabList =
            owner.previousInstruments.orEmpty().toMutableList()
        // Removing before inserting moves an existing entry instead of adding a duplicate, so [A,
        // B, C] with B becomes [B, A, C]. Only the first match is removed.
        previousTabList.remove(request.instrument)
        previousTabList.add(0, request.instrument)
        owner.previousInstruments = previousTabList
        collector.emit(owner.fetchInstrument(request.symbol))
    }
}
