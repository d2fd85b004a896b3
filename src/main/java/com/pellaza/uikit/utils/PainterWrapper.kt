package com.pellaza.uikit.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

/**
 * This class is used to give an ability of controlling scale and rotation for painters.
 */
private class PainterWrapper(
	painter: Painter,
	size: Size?,
	colorFilter: ColorFilter?,
	scale: Float,
	additionalScaleY: Float,
	private val rotation: Float,
) : Painter() {
	// In some cases we may have two scale-wrappers one on top of other.
	// Here we take inner painter and multiple scale values.
	private val painter: Painter = if (painter is PainterWrapper) painter.painter else painter
	
	// If size is not specified - use the intrinsic size of the wrapped painter.
	private val size: Size? = size ?: if (painter is PainterWrapper) painter.intrinsicSize else null
	
	// If colorFilter is not specified - use it from wrapped painter.
	private val fallbackColorFilter: ColorFilter? = colorFilter ?: if (painter is PainterWrapper) painter.fallbackColorFilter else null
	/**
	 * Scales of nested wrappers multiply: an inner 0.5 wrapped with 2 gives 1.
	 */
	private val scale: Float = if (painter is PainterWrapper) scale * painter.scale else scale
	private val additionalScaleY: Float =
		if (painter is PainterWrapper) additionalScaleY * painter.additionalScaleY else additionalScaleY
	private var alpha: Float = 1f
	private var colorFilter: ColorFilter? = null
	override fun applyAlpha(alpha: Float) = true.also { this.alpha = alpha }
	override fun applyColorFilter(colorFilter: ColorFilter?) = true.also { this.colorFilter = colorFilter }
	// The scales and the rotation are drawn inside this size, around its centre.
	override val intrinsicSize: Size
		get() = size
			?: painter.intrinsicSize
	
	override fun DrawScope.onDraw() {
		val colorFilter = colorFilter
		val rotation = rotation
		withTransform({
			// The scale is applied outside the rotation and both pivot on the center, so the
			// drawing stays centred.
			scale(scaleX = scale, scaleY = scale * additionalScaleY, pivot = center)
		}) {
			withTransform({
				rotate(degrees = rotation, pivot = center)
			}) {
				// Draw the wrapped painter.
				with(painter) {
					draw(
						size = this@onDraw.size,
						alpha = alpha,
						colorFilter = colorFilter ?: fallbackColorFilter,
					)
				}
			}
		}
	}
}

/**
 * PainterFactory's (Java) way to a PainterWrapper: the size (px) and the tint as packed values; an
 * unspecified size or tint is left out.
 */
fun wrapPainter(painter: Painter, size: Long, tint: Long, scale: Float, additionalScaleY: Float, rotation: Float): Painter {
	val unpackedSize = if (size == 0x7FC000007FC00000L) null else Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
	val color = Color(tint.toULong())
	val colorFilter = if (color.isUnspecified) null else ColorFilter.tint(color, BlendMode.SrcIn)
	return PainterWrapper(painter, unpackedSize, colorFilter, scale, additionalScaleY, rotation)
}
