/*
 * Answers size requests with the full display width and height in pixels, read from the context's
 * metrics on each call instead of being stored.
 */
package com

import android.content.Context
import android.util.DisplayMetrics

import freeze.coil.size.PixelSize

/** A [SizeResolver] that computes the size from the device metrics. */
class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): PixelSize {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Equality follows the context alone, so resolvers built over one context compare equal.
     */
    override fun equals(other: Any?) = this === other || other is DisplaySizeResolver && context == other.context

    override fun hashCode() = context.hashCode()

    override fun toString() = "DisplaySizeResolver(context=$context)"
}
