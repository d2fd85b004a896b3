/*
 * Paints a fill color and an optional brush behind the node's content, then draws the content on
 * top. For the shared RectangleShape the paint covers the whole draw area; for any other shape the
 * outline is built once and reused until the size, the layout direction or the shape changes, or
 * until state read while building it changes.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws a color and a brush behind the content, clipped to the outline of [cachedConfiguration].
 */
class PainterModifierNode(
    var color: Color,
    var painter: Brush?,
    var alpha: Float,
    var cachedConfiguration: Shape,
) : Modifier.Node(),
    DrawModifierNode,
    ObserverModifierNode,
    SemanticsModifierNode {

    /**
     * These four last-seen fields form the outline cache; Size.Unspecified and nulls mark it
     * empty, so the next draw rebuilds the outline.
     */
    var lastSize: Size = Size.Unspecified
    var lastLayoutDirection: LayoutDirection? = null
    var cachedImage: Outline? = null
    var lastConfiguration: Shape? = null
    /**
     * Holds the outline only while observeReads runs, because that lambda returns no value; it is
     * cleared right after being read.
     */
    var tmpOutline: Outline? = null

    /**
     * Automatic invalidation is off; within this node, the only redraw request is the one in
     * onObservedReadsChanged.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    // No semantics of its own.
    override fun SemanticsPropertyReceiver.applySemantics() {}

    /**
     * Clearing every cache field makes the next draw miss the cache and call createOutline again,
     * which observes that shape's state reads anew.
     */
    override fun onObservedReadsChanged() {
        lastSize = Size.Unspecified
        lastLayoutDirection = null
        cachedImage = null
        lastConfiguration = null
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // This is an identity check: only the shared RectangleShape object takes the fast path,
        // and any other rectangle shape goes through the outline path.
        if (cachedConfiguration === RectangleShape) {
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            val brush = painter
            if (brush != null) {
                drawRect(brush = brush, alpha = alpha)
            }
        } else {
            // Reuses cachedImage only when all three inputs match; for example, a resize from
            // 100x50 to 120x50 builds a new outline.
            val outline = if (
                size == lastSize &&
                layoutDirection == lastLayoutDirection &&
                lastConfiguration == cachedConfiguration
            ) {
                cachedImage
            } else {
                // Build the outline under observation so state read by the shape triggers a redraw
                observeReads {
                    tmpOutline = cachedConfiguration.createOutline(size, layoutDirection, this@draw)
                }
                tmpOutline.also { tmpOutline = null }
            }

            // Stored on every draw, even on a cache hit, so the cache always matches the inputs of
            // the last draw.
            cachedImage = outline
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastConfiguration = cachedConfiguration

            if (color != Color.Unspecified) {
                // outline is non-null here: on a miss it was just built, and a hit needs
                // lastConfiguration to be non-null, which is set only together with cachedImage.
                drawOutline(outline!!, color = color)
            }
            val brush = painter
            if (brush != null) {
                drawOutline(outline!!, brush = brush, alpha = alpha)
            }
        }
        // Content is drawn last so the fill and the brush sit behind it.
        drawContent()
    }
}
