/*
 * Implements a composable body as a Function2 over Composer and change flags. It wraps content in
 * a Box that intercepts pointer events for the current onboarding step. The step and step states
 * are collected from state's flows, and the states are narrowed to those named by the step's
 * actions. The showcase is drawn over content, and the description dialog after the Box.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

class PointerInputLambda(
    val state: OnboardingManager,
    val content: @Composable () -> Unit,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The body is skipped through skipToGroupEnd only when the low two bits of p2 equal 0b10
        // and the composer reports that it can skip.
        if (p2 and 0b11 != 0b10 || !p1!!.skipping) {
            with(state) {
                val currentStep by currentStepFlow.collectAsState()
                val stepStates by stepStatesFlow.collectAsState()

                // Only the states whose key is the label of one of the current step's actions.
                val pointerHandler = remember(currentStep, stepStates) {
                    stepStates
                        .filter { (key, _) -> currentStep?.actions.orEmpty().any { it.label == key } }
                        .toStateMap()
                }

                val step = currentStep
                // The pointerInput block restarts whenever pointerHandler or step changes, so the
                // loop never works with a stale step or handler map.
                Box(
                    modifier = Modifier
                        .pointerInput(
                            key1 = pointerHandler,
                            key2 = step
                        ) {
                            awaitPointerEventScope {
                                while (true) {
                                    // The Initial pass delivers events to this Box before its
                                    // children, so any change consumed here reaches content and
                                    // the showcase already marked consumed.
                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                    val isConsumed = consumePointerEvent(step, pointerHandler, event)
                                    if (isConsumed) {
                                        event.changes.forEach { it.consume() }
                                    }
                                }
                            }
                        },
                ) {

                    content()

                    currentStep?.let {
                        OnboardingShowcase(
                            state = it,
                            pointerHandler = pointerHandler,
                        )
                    }
                }

                currentStep?.let {
                    // The dialog receives the full stepStates, not the filtered map.
                    OnboardingDescriptionDialog(
                        step = it,
                        states = stepStates,
                    )
                }
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
