/*
 * Painter that hands its drawing to a lambda run on the DrawScope, together with a color set fixed
 * at construction.
 */
package com.pellaza.uikit.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.AppThemeColors as FbsColors

class DrawPainterImpl(
	override val intrinsicSize: Size,
	private val block: DrawScope.(FbsColors) -> Unit,
	private val density: FbsColors,
) : Painter() {
	
	override fun DrawScope.onDraw() {
		// The stored `density` colors are passed to the lambda on every draw.
		block.invoke(this, this@DrawPainterImpl.density)
	}
}
