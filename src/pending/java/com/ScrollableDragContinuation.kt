/*
 * A two-argument suspend lambda written as an explicit state machine. invoke casts its arguments,
 * uses create to build a fresh instance that holds the receiver, and runs invokeSuspend.
 * invokeSuspend wraps the receiver and startEvent in a DragDeltaLambda and hands it to scope, and
 * label records whether that call has already been made.
 */
package com

class ScrollableDragContinuation(
    @JvmField val scope: DragEventsConsumer,
    @JvmField val startEvent: ScrollHandler,
    completion: CoroutineContinuation<*>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val continuation = ScrollableDragContinuation(scope, startEvent, completion)
        continuation.receiver = value
        return continuation as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as DragScrollScope, p2 as CoroutineContinuation<*>) as ScrollableDragContinuation)
            .invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val receiverScope = receiver as DragScrollScope
                val event = DragDeltaLambda(2, receiverScope, startEvent)
                // Set before the call, so resuming after a suspension lands in state 1 and only
                // checks the result.
                label = 1
                if (scope.invoke(event, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
