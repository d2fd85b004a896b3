/*
 * Calls the owner's execute with a null argument each time run is invoked.
 */
package com

class PendingOrderEditableContinuation(
    private val owner: PositionSaveUseCase,
) {
    suspend fun run() {
        owner.execute(null)
    }
}
