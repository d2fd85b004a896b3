/*
 * Handles one pointer press for a CombinedClickableNode as a resumable coroutine state machine.
 * invoke builds a fresh instance for each press, carrying the press scope and the packed down
 * position, and then runs invokeSuspend. label records whether the instance has already suspended.
 */
package com

@Suppress("UNCHECKED_CAST")
class ClickableGestureSuspendLambda(
    @JvmField val node: CombinedClickableNode,
    completion: Continuation<in ClickableGestureSuspendLambda>?
) : SuspendLambda(3, completion as Continuation<Any?>?), TripleFunction {

    @JvmField
    var label: Int = 0

    @JvmField
    var pressScope: PressScope? = null

    @JvmField
    var downPosition: Long = 0

    override fun invoke(scope: Any?, offset: Any?, completion: Any?): Any? {
        val press = scope as PressScope?
        val position = (offset as PointerOffset).packed
        val next = ClickableGestureSuspendLambda(node, completion as Continuation<in ClickableGestureSuspendLambda>?)
        next.pressScope = press
        next.downPosition = position
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultHolder2.throwOnFailure(result)
        } else {
            ResultHolder2.throwOnFailure(result)
            val scope = pressScope
            val position = downPosition
            val clickable: ClickableNodeBase = node
            // A disabled node, or one without an interaction source, finishes at once with Unit.
            // Otherwise label is set to 1 before PressInteractionBlock runs in a child scope. If
            // it suspends and later resumes, the label 1 branch only rethrows a failure and
            // returns Unit.
            if (clickable.enabled) {
                label = 1
                val source = clickable.interactionSource
                var outcome: Any?
                if (source == null) {
                    outcome = Unit
                } else {
                    outcome = Coroutines.scope(PressInteractionBlock(scope, position, source, clickable, null), this)
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
