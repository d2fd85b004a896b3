package com

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

// Suspends until the calling coroutine is cancelled.
public suspend fun suspendUntilCancelled(): Nothing = suspendCancellableCoroutine<Nothing> { }

/**
 * A non-positive timeMillis returns at once without suspending; Long.MAX_VALUE suspends until
 * cancelled, with nothing scheduled.
 */
@InternalCoroutinesApi
public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0L) return // don't delay
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // if timeMillis == Long.MAX_VALUE then just wait forever, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            // The context's interceptor supplies the timer when it implements Delay, so test
            // dispatchers can control virtual time.
            delayOf(cont.context).scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

@InternalCoroutinesApi
public suspend fun delayMillis(duration: Duration) {
    // A positive duration below one millisecond still suspends for 1 ms rather than returning at
    // once.
    return delay(duration.toDelayMillis())
}

/**
 * Falls back to DefaultDelay when the interceptor is absent or does not implement Delay.
 */
@InternalCoroutinesApi
public fun delayOf(context: CoroutineContext): Delay = context[ContinuationInterceptor] as? Delay ?: DefaultDelay

// Rounds a positive duration up to whole milliseconds; non-positive durations give 0.
public fun Duration.toDelayMillis(): Long = when (isPositive()) {
    // Adding 999_999 ns before truncating rounds up; 1.2 ms gives 2, 3 ms stays 3.
    true -> plus(999_999L.nanoseconds).inWholeMilliseconds
    false -> 0L
}
