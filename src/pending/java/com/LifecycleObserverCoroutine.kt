/*
 * A two-argument suspending function object that runs flow collection inside repeatOnLifecycle for
 * the owner's lifecycle at STARTED. Collection starts each time the lifecycle reaches STARTED and
 * is cancelled when it falls below. Like CollectFlowCoroutine, it uses label 0 to start, label 1
 * to rethrow a failed result or return Unit, and throws for any other label.
 */
package com

import androidx.lifecycle.Lifecycle

class LifecycleObserverCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val flow: Flow<Any?>,
    val action: Function2<Any?, Continuation<Unit>, Any?>,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion) {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LifecycleObserverCoroutine(lifecycleOwner, flow, action, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LifecycleObserverCoroutine).invokeSuspend(Unit)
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
            val lifecycle = this.lifecycleOwner.lifecycle
            // Built with a null completion as a template only. Each time repeatOnLifecycle invokes
            // it, invoke calls create and runs a fresh instance bound to a real continuation.
            val collector = CollectFlowCoroutine(this.flow, this.action, null)
            this.label = 1
            if (Lifecycle.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
