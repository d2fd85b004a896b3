/*
 * Implements a coroutine timeout. withTimeoutOrNull wraps the caller's continuation in a
 * TimeoutCoroutine. runWithTimeout then schedules that coroutine's cancellation on the context's
 * Delay and starts the block without dispatching it. When the block finishes without suspending,
 * the result is settled at once. A timeout raised for that same coroutine yields null, and every
 * other failure propagates.
 */
package com

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun <U, T : U> runWithTimeout(t: TimeoutCoroutine<U, in T>, block: suspend CoroutineScope.() -> T): Any? {
    // Schedules the cancellation of the coroutine once its time is up.
    val timeoutHandle = DelayKt2.getDelay(t.uCont.context).invokeOnTimeout(t.time, t, t.context)
    // Disposing the timeout handle on completion keeps a block that has already finished from
    // leaving a cancellation scheduled.
    CoreUtils.registerCancelHandler(t, DisposeOnCompletion(timeoutHandle))
    var result: Any? = try {
        // Runs the block in the current frame, with t as both receiver and completion;
        // COROUTINE_SUSPENDED means the block will finish later through t.
        block.startCoroutineUninterceptedOrReturn(t, t)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = t.makeCompletingOnce(result)
    // Children that are still running keep the call suspended until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Failures other than this coroutine's own timeout are rethrown.
        if (cause !is TimeoutCancellationException || cause.coroutine !== t) {
            throw cause
        }
        if (result is CompletedExceptionally) {
            throw result.cause
        }
    } else {
        result = unboxState(state)
    }
    return result
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, function: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without ever running the function.
    if (timeMillis <= 0L) {
        return null
    }
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runWithTimeout<T?, T?>(timeoutCoroutine, function)
        }
    } catch (e: TimeoutCancellationException) {
        // The identity check separates this call's own timeout from one thrown by a nested
        // timeout, which is rethrown.
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}
