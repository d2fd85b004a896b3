/*
 * Leading-margin span that draws a bullet marker only on the line where the span begins. The
 * constructor derives a rounded indent and bullet width, and getLeadingMargin turns that width
 * into the reserved margin. Drawing sets up the paint from the stroke or fill style, packs radius
 * and gap into one long, may override alpha, hands off to TextRunDrawer, then restores the paint's
 * alpha and style.
 */
package com

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.round

class BulletLeadingMarginSpan(
    val marker: Shape,
    val radius: Float,
    val gapWidth: Float,
    startOffset: Float,
    val alpha: Float,
    val style: BulletStyle,
    val fill: DensityScope,
    totalWidth: Float,
) : LeadingMarginSpan {
    /**
     * Example: startOffset 4 and radius 3 give indent 7; with totalWidth 10 the bulletWidth below
     * is 3.
     */
    val indent: Int = MathUtils.round(startOffset + radius)
    val bulletWidth: Int = MathUtils.round(totalWidth) - indent

    override fun getLeadingMargin(first: Boolean): Int {
        val width = bulletWidth
        // A non-negative bulletWidth reserves no margin, and a negative one reserves its
        // magnitude; totalWidth 5 with indent 7 gives -2, so 2 pixels. The first flag is not used.
        return if (width >= 0) {
            0
        } else {
            kotlin.math.abs(width)
        }
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        val canvas = canvas ?: return
        val centerY = (top + bottom) / 2f
        // Clamped so the origin never goes below 0; x 5 with indent 7 gives 0.
        val originX = Math.max(0, x - indent)
        // Text must be a Spanned; any other value, null included, makes this cast throw.
        val spanned = text as Spanned
        val startOffset = spanned.getSpanStart(this)
        // Only the line holding the span's start gets a bullet, so wrapped continuation lines draw
        // nothing.
        if (startOffset == start) {
            val paint = paint ?: return
            val originalStyle = paint.style
            when (style) {
                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.strokeWidth
                    paint.strokeMiter = style.strokeMiter
                    // Cap codes outside 0 to 2 fall back to BUTT, and join codes below likewise
                    // fall back to MITER.
                    paint.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    paint.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    paint.pathEffect = null
                }

                FillStyle -> paint.style = Paint.Style.FILL
            }
            // Radius in the high 32 bits, gap width in the low 32 bits
            val args = (radius.toRawBits().toLong() shl 32) or (gapWidth.toRawBits().toLong() and 0xFFFFFFFFL)
            val canvasDrawScope = TextRunDrawer(this, args, dir, canvas, paint, originX, centerY)
            val alpha = this.alpha
            var originalAlpha: Int? = null
            // NaN leaves the paint's alpha unchanged; otherwise the 0 to 1 fraction is scaled, so
            // 0.5 becomes round(127.5) = 128.
            if (!alpha.isNaN()) {
                originalAlpha = paint.alpha
                val roundedAlpha = round(alpha * 255.0f).toInt()
                paint.alpha = roundedAlpha
            }
            canvasDrawScope.invoke()
            if (originalAlpha != null) {
                paint.alpha = originalAlpha.toInt()
            }
            // Alpha and style are put back so text drawn later with this paint keeps its own
            // settings.
            paint.style = originalStyle
        }
    }
}
