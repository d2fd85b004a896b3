/*
 * Restarts a text cursor's blink. SnapAndAnimateCursor takes the job stored in cursorState.job and
 * launches a BlinkLoop that first cancels and joins that old job. It then tries to publish the new
 * job into the same atomic slot. BlinkLoop shows the cursor at once; if the state is enabled, it
 * hides and shows it every 500 ms until cancelled. On any exit, BlinkLoop sets alpha to 0. Its
 * label field records where to resume after each suspension.
 */
package com

import java.util.concurrent.atomic.AtomicReference

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.text.input.internal.CursorAnimationState\$snapToVisibleAndAnimate\$2",
    f = "CursorAnimationState.kt",
    l = [],
    m = "invokeSuspend"
)
class SnapAndAnimateCursor(
    @JvmField val cursorState: CursorState,
    continuation: Continuation<in SnapAndAnimateCursor>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    /**
     * Each create returns a fresh instance that holds the given scope, so invoke never reuses
     * state between calls.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val lambda = SnapAndAnimateCursor(cursorState, completion as Continuation<in SnapAndAnimateCursor>?)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>?) as SnapAndAnimateCursor).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Results.throwOnFailure(result)
        val coroutineScope = scope as CoroutineScope
        val state = cursorState
        // Taking the old job and emptying the slot in one atomic step means only this call hands
        // that job to the new loop for cancellation.
        val currentJob = state.job.getAndSet(null)
        val jobRef: AtomicReference<Job> = state.job
        val blinkJob = Builders.launch(coroutineScope, null, BlinkLoop(currentJob, state, null), 3)
        // Returns true once the new job is stored into an empty slot. Returns false as soon as
        // another caller's job is found there. If the slot is empty again between the two checks,
        // the loop retries.
        while (true) {
            if (jobRef.compareAndSet(null, blinkJob)) {
                return true
            }
            if (jobRef.get() != null) {
                return false
            }
        }
    }

    @CoroutineDebugMetadata(
        c = "androidx.compose.foundation.text.input.internal.CursorAnimationState\$snapToVisibleAndAnimate\$2\$1",
        f = "CursorAnimationState.kt",
        l = [72, 77, 79, 81],
        m = "invokeSuspend"
    )
    class BlinkLoop(
        @JvmField val previousJob: Job?,
        @JvmField val cursorState: CursorState,
        continuation: Continuation<in BlinkLoop>?
    ) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
        @JvmField
        var label = 0

        override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
            return BlinkLoop(previousJob, cursorState, completion as Continuation<in BlinkLoop>?) as Continuation<Unit>
        }

        override fun invoke(value: Any?, completion: Any?): Any? {
            (create(value as CoroutineScope, completion as Continuation<*>?) as BlinkLoop).invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        /**
         * Label 0 is the start. Label 1 follows cancelAndJoin. Label 2 is waiting for cancellation
         * while disabled, label 3 follows the shown delay, and label 4 follows the hidden delay.
         */
        override fun invokeSuspend(result: Any?): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val state = cursorState
            val resumeAt: Int
            when (label) {
                0 -> {
                    Results.throwOnFailure(result)
                    val previous = previousJob
                    if (previous != null) {
                        label = 1
                        // The previous blink is fully stopped before this one touches alpha, so
                        // two loops never write alpha at the same time.
                        if (Jobs.cancelAndJoin(previous, this) === suspended) {
                            return suspended
                        }
                    }
                    resumeAt = 1
                }
                1 -> {
                    Results.throwOnFailure(result)
                    resumeAt = 1
                }
                2, 3, 4 -> resumeAt = label
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                when (resumeAt) {
                    1 -> {
                        (state.alpha as MutableFloatValue).setFloatValue(1.0f)
                        // When disabled, the cursor stays visible, with alpha 1, until the job is
                        // cancelled.
                        if (!state.enabled) {
                            label = 2
                            Delays.awaitCancellation(this)
                            return suspended
                        }
                        label = 3
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        // Resumption at label 2 can only come after awaitCancellation, which never
                        // returns normally, so throwOnFailure rethrows the cancellation.
                        Results.throwOnFailure(result)
                        throw NothingValueException(0)
                    }
                    // Resuming after the shown phase falls straight into the loop, which hides the
                    // cursor next.
                    3 -> Results.throwOnFailure(result)
                    // Resuming after the hidden phase shows the cursor and waits again before the
                    // loop hides it.
                    4 -> {
                        Results.throwOnFailure(result)
                        (state.alpha as MutableFloatValue).setFloatValue(1.0f)
                        label = 3
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Blinks until cancelled: hidden and shown for 500 ms each
                while (true) {
                    (state.alpha as MutableFloatValue).setFloatValue(0.0f)
                    label = 4
                    if (Delays.delay(500L, this) === suspended) {
                        return suspended
                    }
                    (state.alpha as MutableFloatValue).setFloatValue(1.0f)
                    label = 3
                    if (Delays.delay(500L, this) === suspended) {
                        return suspended
                    }
                }
            } catch (e: Throwable) {
                (state.alpha as MutableFloatValue).setFloatValue(0.0f)
                throw e
            }
        }
    }
}
