/*
 * Draws several painters on top of each other in list order, all over the full draw area. The
 * alpha and color filter set on this painter are shared by every child, and the intrinsic size is
 * the largest child size.
 */
package com.pellaza.uikit.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Size.Companion.Unspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

private class MultiPainter(
	val painters: List<Painter>,
) : Painter() {
	var alpha: Float = 1f
	var colorFilter: ColorFilter? = null
	/**
	 * Returning true tells Compose that this painter applies alpha itself; onDraw passes the value
	 * on to each child.
	 */
	override fun applyAlpha(alpha: Float) = true.also { this.alpha = alpha }
	override fun applyColorFilter(colorFilter: ColorFilter?) = true.also { this.colorFilter = colorFilter }
	override val intrinsicSize: Size
		get() {
			// NaN means no child has reported a size yet; if none does, the result is Size(NaN,
			// NaN), which equals Size.Unspecified.
			var resultWidth = Float.NaN
			var resultHeight = Float.NaN
			painters.forEach { painter ->
				val painterSize = painter.intrinsicSize
				if (painterSize != Unspecified) {
					if (resultWidth.isNaN()) {
						
						// first pass
						resultWidth = painterSize.width
						resultHeight = painterSize.height
					} else {
						
						// take max of previous and newer values
						resultWidth = maxOf(resultWidth, painterSize.width)
						resultHeight = maxOf(resultHeight, painterSize.height)
					}
				}
			}
			return Size(resultWidth, resultHeight)
		}
	
	override fun DrawScope.onDraw() {
		painters.forEach { painter ->
			with(painter) {
				// Later painters in the list draw over earlier ones.
				draw(size, alpha, colorFilter)
			}
		}
	}
}
