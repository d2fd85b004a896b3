/*
 * A text span that makes the paint draw glyphs either filled or outlined, according to a
 * TextStyle. For a StrokeStyle it copies the width and miter and maps the integer join and cap
 * codes onto Android's Paint enums.
 */
package com

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(
    val style: TextStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        paint ?: return

        when (style) {
            // The fill branch changes only the style; stroke width, join, cap and path effect
            // already set on this paint stay as they were.
            FillStyle -> paint.style = Paint.Style.FILL
            is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Codes 0 to 2 map in order, and any other value falls back to MITER, the same as
                // code 0; cap codes fall back to BUTT in the same way.
                paint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already on the paint, so the outline is drawn without
                // one.
                paint.pathEffect = null
            }
        }
    }
}
