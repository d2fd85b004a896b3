/*
 * Resets a Lottie animatable state, then drives it frame by frame until the frame callback reports
 * it is done. A null clip spec or infinite progress ends the call right after the reset with
 * animation off. Otherwise the loop runs in a context chosen by the cancel behavior, and
 * isAnimating is cleared however the loop exits.
 */
package com

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class AnimateLambda(
    private val state: LottieAnimatableState,
    private val startFrame: Int,
    private val iterationCount: Int,
    private val progress: Float,
    private val composition: LottieClipSpec?,
    private val startProgress: Float,
    private val repeatMode: LottieCancelBehavior
) {
    suspend operator fun invoke() {
        // Every field is reset before either early return, so each path starts from the same
        // state.
        state.setFrame(startFrame)
        state.iterations.value = iterationCount
        state.isPlaying.value = false
        state.progressState.value = progress
        state.compositionState.value = null
        state.clipSpecState.value = composition
        state.setProgress(startProgress)
        state.isReversing.value = false
        state.lastFrameTime.value = Long.MIN_VALUE
        if (composition == null) {
            state.setIsAnimating(false)
            return
        }

        if (progress.isInfinite()) {
            // With infinite progress, the state keeps its current progress and jumps to the frame
            // given by iterationCount without looping.
            state.setProgress(state.currentProgress())
            state.setIsAnimating(false)
            state.setFrame(iterationCount)
            return
        }

        state.setIsAnimating(true)
        try {
            // FinishCycle runs NonCancellable, so after cancellation the loop keeps going to the
            // end of the iteration.
            val context = when (repeatMode) {
                LottieCancelBehavior.FinishCycle -> NonCancellable
                LottieCancelBehavior.Immediately -> EmptyCoroutineContext
            }
            // The job is read before withContext because, inside NonCancellable, the context's job
            // is NonCancellable itself, which always reports active and would hide the caller's
            // cancellation.
            val job = CoreUtils.requireJob(coroutineContext)
            withContext(context) {
                do {
                    // With FinishCycle, once the parent job is no longer active, end at the
                    // starting frame
                    val endFrame = if (
                        repeatMode == LottieCancelBehavior.FinishCycle && !job.isActive
                    ) {
                        startFrame
                    } else iterationCount
                    // An end frame of Int.MAX_VALUE takes the awaitInfiniteFrame path instead of
                    // the frame clock. The loop repeats while the callback's result is true.
                    val lastFrameMs = if (endFrame == Int.MAX_VALUE) {
                        awaitInfiniteFrame { frameNanos ->
                            state.setFrameAtWithMs(endFrame, frameNanos)
                        }
                    } else {
                        frameClockOf(coroutineContext).awaitFrameTimestamp { lastFrameMs ->
                            state.setFrameAtWithMs(endFrame, lastFrameMs) }
                    }
                } while (lastFrameMs)
            }
            CoreUtils.ensureActive(coroutineContext)
        } finally {
            // This runs on normal return, on cancellation and on any exception, so the state is
            // never left flagged as animating.
            state.setIsAnimating(false)
        }
    }
}
