package com

internal suspend fun CollapsingConnection.flingBigTitle(
	velocity: Float,
	draggableState: TitleDraggableState
): Float {
	// Held outside the scroll block so the value set inside survives to the return.
	var remainingVelocity =
		velocity

	// Each fling pass consumes part of the velocity and leaves the rest for the caller.
	draggableState.scroll {
		remainingVelocity =
			flingBehavior.performFling(
				this,
				remainingVelocity
			)
	}
	return remainingVelocity
}
