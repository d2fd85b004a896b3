package com.ixrevan.sns.internal.fingerprint.tools.threading.safe

import com.ixrevan.sns.internal.fingerprint.tools.threading.executor
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [block] on the background executor and waits up to [timeoutMs] for it.
 * A timeout is reported together with the stack trace of the executing thread.
 */
internal fun <T> runWithTimeout(timeoutMs: Long = 1_000, block: () -> T): Result<T> {
    // Written by the worker thread and read by the caller on timeout. Stays null if the block
    // never started.
    val executionThread = AtomicReference<Thread>(null)

    // A nested timed run is only logged; it still proceeds.
    if (TimeoutGuard.isFlagSet()) {
        TimeoutGuard.logIllegalUsage()
    }

    return runCatching {
        executor().submit(
            Callable { runAndRecordThread(executionThread, block) }
        )
    }.fold(
        onFailure = { Result.failure(it) },
        onSuccess = { future ->
            var result = runCatching { future.get(timeoutMs, TimeUnit.MILLISECONDS) }
            if (result.isFailure) {
                result = runCatching {
                    // Rethrown so that recoverCatching can map it.
                    throw result.exceptionOrNull()!!
                }.recoverCatching {
                    when (it) {
                        is TimeoutException -> {
                            // For example, a block still running after 1000 ms yields this
                            // exception with the worker's stack at that moment. Other exceptions
                            // pass through unchanged.
                            throw TimeoutExecutionException(
                                timeoutException = it,
                                executionThreadStackTrace = executionThread
                                    .get()
                                    ?.stackTrace
                                    ?.filterNotNull()
                            )
                        }
                        else -> throw it
                    }
                }
            }

            if (result.isFailure) {
                runCatching {
                    // Any failure interrupts the worker. Errors from cancel itself are ignored.
                    future.cancel(true)
                }
            }

            return result
        }
    )
}

/**
 * Marks the current thread as running a timed block, records it in [holder]
 * and clears the mark once [block] has finished or failed.
 */
private fun <T> runAndRecordThread(
    holder: AtomicReference<Thread>,
    block: () -> T
): T {
    // Marked before the block runs, so nested calls inside it see the flag.
    TimeoutGuard.setFlag()
    holder.set(Thread.currentThread())

    return try {
        block.invoke().also {
            TimeoutGuard.clearFlag()
        }
    } catch (t: Throwable) {
        // Cleared on both paths so the pooled thread does not stay marked.
        TimeoutGuard.clearFlag()

        throw t
    }
}
