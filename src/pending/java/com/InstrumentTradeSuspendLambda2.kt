/*
 * Wraps a PositionSaveUseCase as a suspend lambda that calls save with null.
 */
package com

class InstrumentTradeSuspendLambda2(private val viewModel: PositionSaveUseCase) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.save(null)
    }
}
