/*
 * Produces a Bitmap of a requested config and size from any Drawable. A BitmapDrawable whose
 * bitmap already fits is returned as is, with no copy. Everything else is drawn into a bitmap
 * taken from pool, at the size SizeUtils.computePixelSize yields. Hardware configs are replaced by
 * ARGB_8888, both when matching and when allocating, since a software Canvas draws the result.
 */
package com

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import freeze.coil.size.OriginalSize
import freeze.coil.size.Size

// Converts a drawable to a bitmap.
class DrawableToBitmapConverter(
    val pool: ImageRequest2,
) {

    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {

        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The size test passes when inexact sizes are allowed, the original size was
            // requested, or the target computed from the bitmap's own size equals the requested
            // size.
            if (bitmap.config == (config.takeIf { !Binding.isHardware(config) } ?: Bitmap.Config.ARGB_8888) &&
                (allowInexactSize || size is OriginalSize || size == SizeUtils.computePixelSize(bitmap.width, bitmap.height, size, scale))) {
                return bitmap
            }
        }

        val mutableDrawable = drawable.mutate()

        // Fall back to 512 px when the drawable reports no usable size
        val width = (mutableDrawable as? BitmapDrawable)?.bitmap?.width
            ?: mutableDrawable.intrinsicWidth
        // A drawable reporting intrinsicWidth -1 is treated as 512 px wide when the target size is
        // computed.
        val safeWidth = if (width > 0) width else 512

        val height = (mutableDrawable as? BitmapDrawable)?.bitmap?.height
            ?: mutableDrawable.intrinsicHeight
        val safeHeight = if (height > 0) height else 512

        val dstSize = SizeUtils.computePixelSize(safeWidth, safeHeight, size, scale)
        val dstWidth = dstSize.width
        val dstHeight = dstSize.height

        val dstConfig = if (Binding.isHardware(config)) Bitmap.Config.ARGB_8888 else config
        val dstBitmap = pool.get(dstWidth, dstHeight, dstConfig)

        // The current bounds are saved so they can be restored after the drawable is stretched
        // over the whole bitmap.
        val clipBounds = mutableDrawable.bounds
        val clipLeft = clipBounds.left
        val clipTop = clipBounds.top
        val clipRight = clipBounds.right
        val clipBottom = clipBounds.bottom

        mutableDrawable.setBounds(0, 0, dstWidth, dstHeight)
        mutableDrawable.draw(Canvas(dstBitmap))

        mutableDrawable.setBounds(clipLeft, clipTop, clipRight, clipBottom)

        return dstBitmap
    }
}
