/*
 * Waits 3000 ms and then sets the flag to true, written as a resumable state machine. Stage 0
 * starts the delay and returns the suspended marker if the delay suspends; the resume then enters
 * stage 1, and both paths reach the flag write. create builds a fresh copy around a new
 * completion, so each invoke starts at stage 0.
 */
package com

import androidx.compose.runtime.MutableState

class DelayedFlagResetCoroutine(
    val flag: MutableState<Boolean>,
    completion: CoroutineContinuation<in DelayedFlagResetCoroutine>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var stage: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        DelayedFlagResetCoroutine(flag, completion as CoroutineContinuation<in DelayedFlagResetCoroutine>) as CoroutineContinuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as CoroutineContinuation<*>) as DelayedFlagResetCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                ResultFailures.throwOnFailure(result)
                stage = 1
                // If delay finishes without suspending, the flag is set in this same call.
                if (Delays.delay(3000L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultFailures.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        flag.value = true
        return Unit
    }
}
