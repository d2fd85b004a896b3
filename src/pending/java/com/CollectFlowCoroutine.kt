/*
 * A two-argument suspending function object that collects a flow and hands each value to action
 * through CollectorAdapter48. invoke creates a fresh copy bound to the given continuation and runs
 * it. The first argument must be a CoroutineScope. label 0 starts collection, label 1 only
 * rethrows a failed result and returns Unit, and any other label throws.
 */
package com

class CollectFlowCoroutine(
    val flow: Flow<Any?>,
    val action: Function2<Any?, Continuation<Unit>, Any?>,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion) {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectFlowCoroutine(flow, action, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CollectFlowCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultHolder.throwIfFailed(result)
        } else {
            ResultHolder.throwIfFailed(result)
            val collector = CollectorAdapter48(this.action)
            // The label is set before collect so that a later resume takes the label-1 branch
            // instead of starting collection again.
            this.label = 1
            if (this.flow.collect(collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
