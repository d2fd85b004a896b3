/*
 * Runs useCase.execute(null) only when autoRefresh is true.
 */
package com

private suspend fun refresh(
    autoRefresh: Boolean,
    useCase: PositionSaveUseCase
) {
    if (autoRefresh) {
        useCase.execute(null)
    }
}
