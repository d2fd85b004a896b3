/*
 * Times out a pointer handler: after timeoutMillis, it fails the waiter's pending awaiter with a
 * PointerTimeoutException that carries the timeout. It is written as a state machine whose stage
 * records which delay is pending: 0 starts both delays, 1 resumes after the first, and 2 resumes
 * after the second. create copies the timeout and waiter onto a new completion, so each invoke
 * starts at stage 0.
 */
package com

class PointerTimeoutCoroutine(
    val timeoutMillis: Long,
    val waiter: PointerInputNode.HandlerCoroutine<Any?>,
    completion: CoroutineContinuation<in PointerTimeoutCoroutine>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var stage: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        PointerTimeoutCoroutine(timeoutMillis, waiter, completion as CoroutineContinuation<in PointerTimeoutCoroutine>) as CoroutineContinuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as CoroutineContinuation<*>) as PointerTimeoutCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED
        val timeout = timeoutMillis
        // Waits in two parts: all but the last 8 ms, then the remaining 8 ms
        when (stage) {
            0 -> {
                ResultFailures.throwOnFailure(result)
                stage = 1
                // For a timeout of 100, the first delay is 92 ms, then 8.
                if (Delays.delay(timeout - 8L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
                stage = 2
                if (Delays.delay(8L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultFailures.throwOnFailure(result)
                stage = 2
                if (Delays.delay(8L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            2 -> ResultFailures.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val awaiter = waiter.awaiter
        // If no awaiter is present, the coroutine finishes without resuming anything.
        if (awaiter != null) {
            val timeoutError = PointerTimeoutException(timeout)
            awaiter.resumeWith(Result.failure(timeoutError))
        }
        return Unit
    }
}
