/*
 * Rounds the sharp corners of a Bezier shape by a radius taken from an animation, which the
 * constructor creates and registers with the layer. Each roundCorners call first counts how many
 * curves the result needs, then rewrites one reused ShapeData, pathCache, in place. When rounding
 * applies, the returned shape is that cache, so the next such call overwrites it.
 */
package com;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornersModifier implements ShapeModifier, ValueAnimator3.AnimationListener {
    /**
     * Reused output shape; it is rebuilt only when the needed curve count changes, and otherwise
     * only its points are overwritten.
     */
    public ShapeData pathCache;
    public final AnimationCallbackDrawable drawable;
    public final ValueAnimator3<Float, Float> roundedCorner;

    public RoundedCornersModifier(AnimationCallbackDrawable animationCallbackDrawable, BaseLayer baseLayer, RoundedCornersSpec roundCorners) {
        this.drawable = animationCallbackDrawable;
        this.roundedCorner = roundCorners.cornerRadius.createAnimation();
        baseLayer.addAnimation(this.roundedCorner);
        this.roundedCorner.addUpdateListener(this);
    }

    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        // Floor modulo that wraps negative indexes. For floorMod(-1, 5), i3 is 0, the signs differ
        // and 0 * 5 != -1, so i3 becomes -1 and the result is -1 + 5 = 4, the last index.
        return i - (((i ^ i2) >= 0 || i3 * i2 == i) ? i3 : i3 - 1) * i2;
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void addUpdateListener(UpdateListener listener) {
        this.roundedCorner.addUpdateListener(listener);
    }

    @Override
    public final void onPathsChanged(List<PathContent> list, List<PathContent> list2) {
    }

    @Override
    public final ShapeData roundCorners(ShapeData shapeData) {
        ArrayList startCurves = shapeData.curves;
        // With two or fewer curves there is no corner to round, and a zero radius changes nothing,
        // so in both cases the input itself is returned.
        if (startCurves.size() <= 2) {
            return shapeData;
        }
        float roundedness = this.roundedCorner.getValue().floatValue();
        if (roundedness == 0.0f) {
            return shapeData;
        }
        ArrayList curves = shapeData.curves;
        boolean closed = shapeData.closed;
        // This counting pass must use the same corner test as the writing loop below, because
        // modifiedIndex advances by the counts found here. For example, a closed square of four
        // curves whose control points all sit on their vertices needs 8 curves.
        int curveCount = 0;
        // a sharp corner is split into two curves, every other vertex keeps one
        for (int i = curves.size() - 1; i >= 0; i--) {
            CubicBezierCurve current = (CubicBezierCurve) curves.get(i);
            CubicBezierCurve previous = (CubicBezierCurve) curves.get(floorMod(i - 1, curves.size()));
            // Curve i starts where the previous curve ends, except for the first curve of an open
            // path, which starts at the shape's own start vertex.
            PointF vertex = i == 0 && !closed ? shapeData.vertex : previous.vertex;
            PointF inPoint = i == 0 && !closed ? vertex : previous.controlPoint2;
            PointF outPoint = current.controlPoint1;
            boolean isEndOfCurve = !shapeData.closed && (i == 0 || i == curves.size() - 1);
            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                curveCount += 2;
            } else {
                curveCount++;
            }
        }
        ShapeData cached = this.pathCache;
        // A cache with a different curve count is replaced by fresh curves; otherwise its point
        // objects are reused and overwritten.
        if (cached == null || cached.curves.size() != curveCount) {
            ArrayList<CubicBezierCurve> newCurves = new ArrayList<>(curveCount);
            for (int i2 = 0; i2 < curveCount; i2++) {
                newCurves.add(new CubicBezierCurve());
            }
            this.pathCache = new ShapeData(new PointF(0.0f, 0.0f), false, newCurves);
        }
        ShapeData modified = this.pathCache;
        modified.closed = closed;
        PointF start = shapeData.vertex;
        // The start vertex is copied first and is moved later only if corner 0 is rounded.
        modified.setVertex(start.x, start.y);
        ArrayList modifiedCurves = modified.curves;
        boolean isClosed = shapeData.closed;
        int modifiedIndex = 0;
        for (int i3 = 0; i3 < startCurves.size(); i3++) {
            CubicBezierCurve current = (CubicBezierCurve) startCurves.get(i3);
            CubicBezierCurve previous = (CubicBezierCurve) startCurves.get(floorMod(i3 - 1, startCurves.size()));
            CubicBezierCurve previousPrevious = (CubicBezierCurve) startCurves.get(floorMod(i3 - 2, startCurves.size()));
            PointF vertex = i3 == 0 && !isClosed ? shapeData.vertex : previous.vertex;
            PointF inPoint = i3 == 0 && !isClosed ? vertex : previous.controlPoint2;
            PointF outPoint = current.controlPoint1;
            PointF previousVertex = previousPrevious.vertex;
            PointF nextVertex = current.vertex;
            boolean isEndOfCurve = !shapeData.closed && (i3 == 0 || i3 == startCurves.size() - 1);
            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                float x = vertex.x;
                float dxToPrevious = x - previousVertex.x;
                float y = vertex.y;
                float dyToPrevious = y - previousVertex.y;
                float dxToNext = nextVertex.x - x;
                float dyToNext = nextVertex.y - y;
                float distToPrevious = (float) Math.hypot(dxToPrevious, dyToPrevious);
                float distToNext = (float) Math.hypot(dxToNext, dyToNext);
                // Each cut is capped at half an edge so that cuts from the two ends of one edge
                // cannot cross; e.g. radius 10 on an edge 40 long gives 0.25, and on an edge 10
                // long it gives 0.5 rather than 1.
                float previousFraction = Math.min(roundedness / distToPrevious, 0.5f);
                float nextFraction = Math.min(roundedness / distToNext, 0.5f);
                float vertexX = vertex.x;
                float newVertex1X = MiscUtils.lerp(previousVertex.x, vertexX, previousFraction, vertexX);
                float vertexY = vertex.y;
                float newVertex1Y = MiscUtils.lerp(previousVertex.y, vertexY, previousFraction, vertexY);
                float newVertex2X = MiscUtils.lerp(nextVertex.x, vertexX, nextFraction, vertexX);
                float newVertex2Y = MiscUtils.lerp(nextVertex.y, vertexY, nextFraction, vertexY);
                // 0.5519 approximates a circular arc with a cubic Bezier curve
                float controlPoint1X = newVertex1X - (newVertex1X - vertexX) * 0.5519f;
                // Each control point sits 55.19% of the way from its cut point toward the original
                // corner; e.g. a cut at (0, 0) and a corner at (10, 0) give (5.519, 0).
                float controlPoint1Y = newVertex1Y - (newVertex1Y - vertexY) * 0.5519f;
                float controlPoint2X = newVertex2X - (newVertex2X - vertexX) * 0.5519f;
                float controlPoint2Y = newVertex2Y - (newVertex2Y - vertexY) * 0.5519f;
                CubicBezierCurve previousModified = (CubicBezierCurve) modifiedCurves.get(floorMod(modifiedIndex - 1, modifiedCurves.size()));
                CubicBezierCurve currentModified = (CubicBezierCurve) modifiedCurves.get(modifiedIndex);
                // The previous output curve now ends in a straight run at the first cut, with its
                // second control point on that cut.
                previousModified.controlPoint2.set(newVertex1X, newVertex1Y);
                previousModified.vertex.set(newVertex1X, newVertex1Y);
                // Corner 0 is the start of the shape, so the shape's start vertex moves to the
                // first cut as well.
                if (i3 == 0) {
                    modified.setVertex(newVertex1X, newVertex1Y);
                }
                currentModified.controlPoint1.set(controlPoint1X, controlPoint1Y);
                // modifiedIndex + 1 is in range because the counting pass reserved two slots for
                // this corner; the next curve starts straight from the second cut.
                CubicBezierCurve nextModified = (CubicBezierCurve) modifiedCurves.get(modifiedIndex + 1);
                currentModified.controlPoint2.set(controlPoint2X, controlPoint2Y);
                currentModified.vertex.set(newVertex2X, newVertex2Y);
                nextModified.controlPoint1.set(newVertex2X, newVertex2Y);
                modifiedIndex += 2;
            } else {
                // A kept vertex copies the previous curve's end and the current curve's first
                // control point. The current curve's remaining points are written on the next
                // step, where it becomes the previous curve; for the last curve they are written
                // by the wrap at step 0.
                CubicBezierCurve previousModified = (CubicBezierCurve) modifiedCurves.get(floorMod(modifiedIndex - 1, modifiedCurves.size()));
                CubicBezierCurve currentModified = (CubicBezierCurve) modifiedCurves.get(modifiedIndex);
                PointF previousControlPoint2 = previous.controlPoint2;
                previousModified.controlPoint2.set(previousControlPoint2.x, previousControlPoint2.y);
                PointF previousVertexPoint = previous.vertex;
                previousModified.vertex.set(previousVertexPoint.x, previousVertexPoint.y);
                PointF currentControlPoint1 = current.controlPoint1;
                currentModified.controlPoint1.set(currentControlPoint1.x, currentControlPoint1.y);
                modifiedIndex++;
            }
        }
        return modified;
    }
}
