/*
 * Watches an exit animation holder through a Compose snapshot flow and writes a visibility flag
 * into a MutableState supplied by the caller. ExitStateCheck computes the Boolean that
 * snapshotFlow re-reads. VisibilityEmitter combines each emitted value with the predicate held in
 * contentProvider.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal class AnimatedExitWatcher(
    private val exitState: ExitStateHolder<AnimationState>,
    private val contentProvider: MutableState<(AnimationState, AnimationState) -> Boolean>,
) {
    /**
     * Suspends for as long as collection runs. snapshotFlow emits only when the check's result
     * differs from the one it emitted before.
     */
    internal suspend fun watch(receivedValue: MutableState<Boolean>) {
        snapshotFlow(ExitStateCheck(exitState))
            .collect(VisibilityEmitter(receivedValue, exitState, contentProvider))
    }

    internal class ExitStateCheck(
        private val exitState: ExitStateHolder<AnimationState>,
    ) : () -> Boolean {
        // True once both the current and the target state have reached PostExit
        override fun invoke() =
            exitState.currentState == AnimationState.PostExit && exitState.targetState == AnimationState.PostExit
    }

    internal class VisibilityEmitter<T>(
        private val receivedValue: MutableState<Boolean>,
        private val exitState: ExitStateHolder<AnimationState>,
        private val contentProvider: MutableState<(AnimationState, AnimationState) -> Boolean>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The flag is true only when both states are PostExit and the current predicate
            // accepts the current and target pair. contentProvider is read on every emission, so a
            // replaced lambda applies from the next change.
            receivedValue.value = (value as Boolean) && contentProvider.value(exitState.currentState, exitState.targetState)
        }
    }
}
