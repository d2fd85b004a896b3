/*
 * Dispatches events to a handler chosen by the current Result2 variant and moves between states
 * through setState. Each onEvent logs the event and records the old and new state on a span.
 */
package com

class Channel(val context: CountrySelectionStore, val logger: RemoteSessionApi) :
    Handler {
    /**
     * Declared before handler, which reads it during construction, so the machine starts in
     * Refresh with a SuspendingProcessor.
     */
    private var state: Result2 = Result2.Refresh(null)

    var handler: StateHandler = createHandler(state)

    val log = TagLogger("STATE_MACHINE_LOG", true)

    override fun getState(): Result2 {
        return state
    }

    override suspend fun onEvent(event: Event): Any {
        val span = SpanFactory.startSpan("TokenStateMachine.onEvent", event.toString())
        span.record(state, key = "oldState")
        log.log { "handle $event in state $state" }
        val newState = handler.handle(event = event)
        span.record(newState, "newState")
        span.end()
        return newState
    }

    fun createHandler(state: Result2): StateHandler {
        return when (state) {
            is Result2.Refresh -> SuspendingProcessor(this, context, logger)
            is Result2.Bad -> BadTokenState(this, context, logger)
            is Result2.Good -> StateCommandHandler(this, context, logger)
        }
    }

    fun setState(newState: Result2) {
        val errorCode = createHandler(newState)
        // When the new handler equals the current one, nothing changes: neither handler nor state
        // is replaced, and the old handler is not cleared.
        if (handler != errorCode) {
            log.log { "set state $newState" }
            handler.clear()
            handler = errorCode
            state = newState
        }
    }
}
