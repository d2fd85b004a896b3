/*
 * Compares the current step with the holder's steps: the second goes back, the first finishes the
 * flow, and any other tracks the last step's index and sets selected to true.
 */
package com

internal class SelectionAction(
	private val state: ComparableState,
	private val tabs: OnboardingFlow,
	private val selected: MutableState<Boolean>
) : () -> Unit {
	override operator fun invoke() {
		val step = state.currentStepFlow.value
		when (step) {
			(tabs as StepsHolder).steps[1] -> {
				state.previousStep(false)
			}

			(tabs as StepsHolder).steps[0] -> {
				state.finishFlow(false)
			}

			else -> {
				OnboardingTracker.trackStep(tabs.analytics, (tabs as StepsHolder).steps.last().stepIndex)
				selected.value = true
			}
		}
	}
}
