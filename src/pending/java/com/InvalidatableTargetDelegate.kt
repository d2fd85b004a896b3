/*
 * Passes image-load events to an ImageTarget and records loaded bitmaps in a BitmapTracker.
 * handleStart records the bitmap passed in, if there is one, then calls onStart. handleSuccess and
 * handleError each choose between a direct onSuccess or onError call and the request's transition.
 * The transition runs only when it is not NumberChecks.NONE and the target is a
 * TransitionCapableTarget; otherwise the drawable goes to the target directly.
 */
package com

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class InvalidatableTargetDelegate(
    val target: ImageTarget,
    val memoryCache: BitmapTracker
) : TargetDelegate() {

    val fallbackStatus = RequestListener.NONE

    override fun currentTarget(): ImageTarget = target

    override fun handleStart(drawable: Drawable?, bitmap: Bitmap?) {
        bitmap?.let {
            memoryCache.put(it, false)
        }
        target.onStart(drawable)
    }

    override suspend fun handleSuccess(result: SucceededResult) {
        // Only BitmapDrawable results are recorded; other drawables skip the tracker but still
        // reach the target.
        val drawable = result.drawable as? BitmapDrawable
        drawable?.bitmap?.let { bitmap ->
            memoryCache.put(bitmap, false)
        }

        val request = result.request
        val value = result.drawable
        val transition = request.transition

        with(target) {
            when (transition) {
                NumberChecks.NONE -> onSuccess(value)
                else -> {
                    if (target is TransitionCapableTarget) {
                        fallbackStatus.javaClass
                        transition.animate(target, result)
                        fallbackStatus.javaClass
                    } else {
                        request.diagnostics.javaClass
                        onSuccess(value)
                    }
                }
            }
        }
    }

    /**
     * Unlike handleSuccess, this records nothing in the tracker.
     */
    override suspend fun handleError(result: FailedResult) {
        val request = result.request
        val value = result.drawable
        val transition = request.transition

        with(target) {
            when (transition) {
                NumberChecks.NONE -> onError(value)
                else -> {
                    if (target is TransitionCapableTarget) {
                        fallbackStatus.javaClass
                        transition.animate(target, result)
                        fallbackStatus.javaClass
                    } else {
                        request.diagnostics.javaClass
                        onError(value)
                    }
                }
            }
        }
    }

}
