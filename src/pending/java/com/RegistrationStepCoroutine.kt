/*
 * Waits 200 milliseconds, then invokes positionSaveUseCase with null.
 */
package com

import kotlinx.coroutines.delay

private suspend fun registrationStep(positionSaveUseCase: PositionSaveUseCase) {
    delay(200)
    positionSaveUseCase(null)
}
