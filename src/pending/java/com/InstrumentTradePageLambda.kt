/*
 * Runs the given PositionSaveUseCase by calling execute with a null argument.
 */
package com

internal suspend fun runInstrumentTradePageCallback(callback: PositionSaveUseCase) {
    callback.execute(null)
}
