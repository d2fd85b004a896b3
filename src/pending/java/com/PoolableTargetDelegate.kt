package com

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** A [TargetDelegate] that implements [BitmapPool] management semantics. */
internal class PoolableTargetDelegate(
    override val target: PoolableTarget<*>,
    val bitmapPool: BitmapPool
) : TargetDelegate() {
    val eventListener = RequestEventListener.NONE

    override fun start(start: Drawable?, cached: Bitmap?) {
        // A NoOpBitmapPool needs no per-view bookkeeping, so each method's branch for it talks to
        // the target only.
        if (bitmapPool is NoOpBitmapPool) {
            // Skip invoking `evict()` and `contains()` if we don't need to.
            this.target.onStart(start)
        } else {
            // Ensure the cached bitmap isn't evicted by the only pooled reference.
            cached?.let(bitmapPool::evict)

            // When a request is started ensure that any cached bitmaps aren't evicted.
            target.onStart(start)
            // The placeholder bitmap is evicted before the target shows it and is remembered
            // afterwards.
            cacheBitmap(cached)
        }
    }

    override suspend fun success(result: SuccessResult) {
        val transition = result.request.transition

        if (bitmapPool is NoOpBitmapPool) {
            // Skip invoking `evict()` and `contains()` if we don't need to.
            if (transition === Transition.NONE) {
                target.onSuccess(result.drawable)
            } else if (target is ViewTarget<*>) {
                transition.transition(target, result)
            } else {
                target.onSuccess(result.drawable)
            }
        } else {
            // Ensure the cached bitmap isn't evicted by the only pooled reference.
            val cached = (result.drawable as? BitmapDrawable)?.bitmap
            // A drawable that is not a BitmapDrawable gives null here, so nothing is evicted and
            // the target's entry is later removed.
            cached?.let(bitmapPool::evict)

            // Ensure that dispatching the result doesn't evict any cached bitmaps.
            if (transition === Transition.NONE) {
                target.onSuccess(result.drawable)
            } else if (target is ViewTarget<*>) {
                transition.transition(target, result)
            } else {
                target.onSuccess(result.drawable)
            }

            // Remember the bitmap for this target and release the one it replaces.
            cacheBitmap(cached)
        }
    }

    /**
     * Error results never remember a bitmap, so after dispatch this target's previous bitmap is
     * dropped.
     */
    override suspend fun error(result: ErrorResult) {
        val transition = result.request.transition

        if (bitmapPool is NoOpBitmapPool) {
            // Skip invoking `evict()` and `contains()` if we don't need to.
            if (transition === Transition.NONE) {
                target.onError(result.drawable)
            } else if (target is ViewTarget<*>) {
                transition.transition(target, result)
            } else {
                target.onError(result.drawable)
            }
        } else {
            // Ensure that dispatching the result doesn't evict any cached bitmaps.
            if (transition === Transition.NONE) {
                target.onError(result.drawable)
            } else if (target is ViewTarget<*>) {
                transition.transition(target, result)
            } else {
                target.onError(result.drawable)
            }

            // Release the bitmap previously remembered for this target.
            cacheBitmap(null)
        }
    }

    override fun clear() {
        if (bitmapPool is NoOpBitmapPool) {
            // Skip invoking `cacheBitmap()` if we don't need to.
            target.onClear()
        } else {
            // Clear the target, then release its remembered bitmap.
            target.onClear()

            cacheBitmap(null)
        }
    }

    /**
     * Entries live in a map scoped to the target's view and keyed by this delegate; null removes
     * the entry. A displaced bitmap is passed to bitmapPool.contains.
     */
    private fun cacheBitmap(cached: Bitmap?) {
        val cache = RequestManagers.of(target.view).bitmaps
        val removed = if (cached != null) cache.put(this, cached) else cache.remove(this)
        if (removed != null) {
            bitmapPool.contains(removed)
        }
    }
}
