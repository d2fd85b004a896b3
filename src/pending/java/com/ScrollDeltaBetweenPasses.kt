package com

class ScrollDeltaBetweenPasses {
	var scrollDelta = AnimatedValueState(
		Checks.floatConverter,
		0f,
		Checks.floatConverter.convertToVector(0f),
		Long.MIN_VALUE,
		Long.MIN_VALUE,
		false
	)

	var scrollJob: Job? = null

	fun updateScrollDeltaForApproach(delta: Float, density: DensityScope, scope: CoroutineScope) {

		// Deltas at or below the scroll wheel sensitivity threshold are ignored.
		if (delta <= with(density) { ScrollWheelSensitivity.toPx() }) return

		// Reads and replaces the animation state without registering snapshot reads.
		Snapshot.withoutReadObservation {

			val currentDelta = scrollDelta.observable.value
			// The new offset adds the negated delta, e.g. current 10 with delta 30 gives -20.
			val targetDelta = currentDelta + -delta

			// The earlier settle animation is cancelled before the state is replaced, so only one
			// job drives it.
			scrollJob?.cancel()


			// A running animation keeps its velocity and its offset takes in the delta; otherwise a fresh state
			// starts at -delta.
			scrollDelta = if (scrollDelta.isRunning) {
				scrollDelta.copy(
					value = targetDelta
				)
			} else {
				AnimatedValueState(
					typeConverter = Checks.floatConverter,
					initialValue = -delta
				)
			}


			// Each pass animates the offset back to zero with a spring.
			scrollJob = scope.launch {
				AnimationRunner.animateTo(
					observableVm = scrollDelta,
					targetValue = 0f,
					animationSpec = AnimationSpecs.spring(
						priority = 400f,
						visible = 0.5f
					),
					unfinishedRecastBounds = true
				)
			}
		}
	}
}
