package com

// Runs [userEvents] with a delta handler bound to the receiver scope and [start].
class InputCollector(
    val userEvents: DragDeltaSource,
    val start: DragStartState
) {
    /**
     * Each call builds a new DeltaHandler, so no handler state carries over between calls.
     */
    suspend operator fun invoke(scope: DragReceiver) {
        userEvents.invoke(DeltaHandler(0, scope, start))
    }
}
