/*
 * Re-emits each delete-without-confirmation update from the handler's store as
 * AlertState.DeleteWithoutConfirmation, suspending until that flow completes.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteWithoutConfirmationLambda(
    private val handler: PriceAlertsCommandHandler
) {
    suspend fun invoke(collector: FlowCollector<AlertState>) {
        handler.store.deleteWithoutConfirmationUpdates.collect { state ->
            collector.emit(AlertState.DeleteWithoutConfirmation(state))
        }
    }
}
