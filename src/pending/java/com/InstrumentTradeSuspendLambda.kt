/*
 * Suspend lambda that calls save(null) on the held PositionSaveUseCase.
 */
package com

class PositionErrorService(
    val viewModel: PositionSaveUseCase
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.save(null)
    }
}
