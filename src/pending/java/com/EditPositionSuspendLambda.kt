/*
 * Suspending no-argument callback that saves through its use case, passing null.
 */
package com

class EditPositionSuspendLambda(
    val page: PositionSaveUseCase,
) : suspend () -> Unit {
    override suspend operator fun invoke(): Unit {
        this.page.save(null)
    }
}
