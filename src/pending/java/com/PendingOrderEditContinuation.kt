/*
 * Suspending callable that runs the position save use case with a null argument.
 */
package com

class PendingOrderEditContinuation(
    val useCase: PositionSaveUseCase
) {
    suspend operator fun invoke() {
        useCase.execute(null)
    }
}
