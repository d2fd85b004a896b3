/*
 * Draws one vector path, optionally trimmed to a fraction of its length, with a fill and a stroke.
 * On each call to a, the render path is rebuilt from pathData when pathDirty is set, and the
 * trimmed path is recomputed when pathDirty or invalidated is set. The fill and then the stroke
 * are drawn over the trimmed path. The properties have no custom setters, so code that changes
 * pathData, the trim values or the stroke settings must set pathDirty, invalidated or
 * strokeStyleDirty itself.
 */
package com

import android.graphics.PathMeasure

class TrimmedPath : og3() {

    var strokeAlpha: Float = 1.0f
    var trimPathStart: Float = 0.0f
    var trimPathEnd: Float = 1.0f
    var trimPathOffset: Float = 0.0f

    var pathDirty = true
    var strokeStyleDirty = true
    var invalidated = false
    var strokeStyle: StrokeStyle? = null
    val renderPath = StateUtils.createEmpty()
    /**
     * Starts as the same object as renderPath, and updateTrimmedPath keeps that alias while
     * nothing is trimmed.
     */
    var trimmedPath = renderPath

    val pathMeasureHolder = lazy(LazyThreadSafetyMode.NONE, PathMeasureFactory)
    /**
     * [List] of drawing commands making up the path represented.
     */
    var pathData: List<PathNode> = emptyList()

    /**
     * Brush for drawing the outline of the path.
     *
     * @see [strokeAlpha]
     */
    var stroke: Brush? = null

    var strokeWidth: Float = 0.0f

    /**
     * Brush for filling the path.
     *
     * @see [fillAlpha]
     */
    var fill: Brush? = null

    /**
     * Sets the lineCap for a stroked path
     */
    var strokeCap: Int = 0

    /**
     * Sets the lineJoin for a stroked path
     */

    var strokeJoin: Int = 0

    var strokeMiter: Float = 4.0f

    var fillAlpha: Float = 1.0f
    override fun a(drawScope: DrawScope) {
        if (pathDirty) {
            PathDataParser.toPath(pathData, renderPath)
            updateTrimmedPath()
        } else if (invalidated) {
            updateTrimmedPath()
        }
        pathDirty = false
        invalidated = false

        fill?.let { fill ->
            drawScope.drawPath(
                path = trimmedPath,
                brush = fill,
                alpha = fillAlpha
            )
        }
        stroke?.let { stroke ->
            val style =
                if (strokeStyleDirty || strokeStyle == null) {
                    StrokeStyle(strokeWidth, strokeMiter, strokeCap, strokeJoin).also {
                        strokeStyle = it
                        strokeStyleDirty = false
                    }
                } else {
                    strokeStyle
                }
            drawScope.drawPath(
                path = trimmedPath,
                brush = stroke,
                alpha = strokeAlpha,
                style = style!!
            )
        }
    }

    fun updateTrimmedPath() {
        val path: Builder = renderPath
        if (trimPathStart == 0.0f && trimPathEnd == 1.0f) {
            trimmedPath = path
            return
        }
        if (trimmedPath == path) {
            // the trimmed result needs its own path so the render path stays untouched
            trimmedPath = StateUtils.createEmpty()
        } else {
            val lineToCount = trimmedPath.getSize()
            trimmedPath.rewind()
            trimmedPath.setSize(lineToCount)
        }

        val pathMeasure = pathMeasureHolder.value.apply {
            setPath(path)
        }
        val len = pathMeasure.length
        // Example: start 0.25, end 0.75, offset 0.5 and length 100 give start 75 and end 25, so
        // the wrap branch copies 75 to 100 and then 0 to 25. With end 1.0 and offset 0, the modulo
        // makes end 0, so a start of 0.2 also wraps and copies 20 to the full length plus an empty
        // piece.
        val start = ((trimPathStart + trimPathOffset) % 1.0f) * len
        val end = ((trimPathEnd + trimPathOffset) % 1.0f) * len
        if (start > end) {
            pathMeasure.getSegment(start, len, trimmedPath)
            pathMeasure.getSegment(0f, end, trimmedPath)
        } else {
            pathMeasure.getSegment(start, end, trimmedPath)
        }
    }

    override fun toString() : String {
        return renderPath.toString()
    }

    private object PathMeasureFactory: () -> PathMeasureHolder {
        override fun invoke(): PathMeasureHolder {
            return AndroidPathMeasure(PathMeasure())
        }
    }
}
