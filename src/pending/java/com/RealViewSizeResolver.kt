/*
 * Supplies a view's pixel size. When sizeInternal has no size yet, it suspends until a pre-draw
 * pass. A PreDrawWaiter registered on the view's tree observer resumes the coroutine. A
 * PreDrawCancelHandler is attached to the same observer and listener for when the wait is
 * cancelled.
 */
package com

import android.view.View
import freeze.coil.size.PixelSize
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [ViewSizeResolver] for [view]. When the size is not known yet, it waits for the next pre-draw pass.
 */
internal class RealViewSizeResolver<T : View>(
    override val view: T,
) : ViewSizeResolver<T> {

    override val subtractPadding: Boolean = true

    override suspend fun size(): PixelSize {
        return sizeInternal() ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawWaiter(this, viewTreeObserver, continuation)

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation(PreDrawCancelHandler(this, viewTreeObserver, preDrawListener))
        }
    }

    /**
     * Equality uses view and subtractPadding, the same fields hashCode mixes, so equal resolvers
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver<*>) return false
        if (view != other.view) return false
        if (subtractPadding != other.subtractPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString(): String = "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
}
