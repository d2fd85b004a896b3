/*
 * Suspends until the context's frame clock delivers a frame, then returns block's result for that
 * frame time.
 */
package com

import kotlin.coroutines.coroutineContext

public object WithInfiniteAnimationFrameNanosContinuation {
    public suspend fun withInfiniteAnimationFrameNanos(block: (Long) -> Any?): Any? =
        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(block)
}
