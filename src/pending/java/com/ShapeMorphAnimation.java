/*
 * Animates a shape path between keyframe shapes by interpolating each vertex and control point,
 * reusing one scratch shape and one Path across calls. getValue fills tempShape from the start and
 * end snapshots at the given progress, passes it through any modifiers in morphShapes and turns it
 * into tempPath. When an interpolator is set, the interpolator gets both endpoint paths and its
 * result is returned instead. Scratch objects are refilled on every call, so a returned tempPath
 * must be used before the next call.
 */
package com;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeMorphAnimation extends ValueAnimator3 {

    /**
     * Created on first use of the interpolator, then refilled on each call with the start and end
     * shapes.
     */
    public Path leftPath;
    public Path rightPath;
    /**
     * Modifiers are applied from the last to the first; a non-empty list makes the animation
     * dynamic.
     */
    public ArrayList morphShapes;
    public final ShapeSnapshot tempShape;
    public final Path tempPath;

    public ShapeMorphAnimation(List keyTimes) {
        super(keyTimes);
        tempShape = new ShapeSnapshot();
        tempPath = new Path();
    }

    @Override
    public final Object getValue(KeyframeTrackState keyframe, float keyframeProgress) {
        ShapeSnapshot shape1 = (ShapeSnapshot) keyframe.startValue;
        ShapeSnapshot endShape = (ShapeSnapshot) keyframe.endValue;
        // A keyframe with no end value morphs the start shape into itself.
        ShapeSnapshot shape2 = endShape == null ? shape1 : endShape;
        ShapeSnapshot shapeData = tempShape;
        List curves = shapeData.curves;
        if (shapeData.vertex == null) {
            shapeData.vertex = new PointF();
        }
        // The result is closed if either input shape is closed.
        shapeData.closed = shape1.closed || shape2.closed;
        List curves1 = shape1.curves;
        if (curves1.size() != shape2.curves.size()) {
            AnimationLogger.warning("Curves must have the same number of control points. Shape 1: " + curves1.size() + "\tShape 2: " + shape2.curves.size());
        }
        // When curve counts differ only the shared prefix is morphed; for example 5 and 3 curves
        // give 3, and extra scratch curves are removed from the end.
        int numCurves = Math.min(curves1.size(), shape2.curves.size());
        if (curves.size() < numCurves) {
            for (int i = curves.size(); i < numCurves; i++) {
                curves.add(new CubicBezierCurve());
            }
        } else if (curves.size() > numCurves) {
            for (int i = curves.size() - 1; i >= numCurves; i--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF shape1Vertex = shape1.vertex;
        PointF shape2Vertex = shape2.vertex;
        shapeData.setVertex(MathUtils.lerp(shape1Vertex.x, shape2Vertex.x, keyframeProgress), MathUtils.lerp(shape1Vertex.y, shape2Vertex.y, keyframeProgress));
        // Curve i of the result is filled from curve i of each input at keyframeProgress, writing
        // into the scratch curves' own points.
        for (int i = curves.size() - 1; i >= 0; i--) {
            CubicBezierCurve curve1 = (CubicBezierCurve) curves1.get(i);
            CubicBezierCurve curve2 = (CubicBezierCurve) shape2.curves.get(i);
            PointF shape1CP1 = curve1.controlPoint1;
            PointF shape1CP2 = curve1.controlPoint2;
            PointF shape1Vertex2 = curve1.vertex;
            PointF shape2CP1 = curve2.controlPoint1;
            PointF shape2CP2 = curve2.controlPoint2;
            PointF shape2Vertex2 = curve2.vertex;
            ((CubicBezierCurve) curves.get(i)).controlPoint1.set(MathUtils.lerp(shape1CP1.x, shape2CP1.x, keyframeProgress), MathUtils.lerp(shape1CP1.y, shape2CP1.y, keyframeProgress));
            ((CubicBezierCurve) curves.get(i)).controlPoint2.set(MathUtils.lerp(shape1CP2.x, shape2CP2.x, keyframeProgress), MathUtils.lerp(shape1CP2.y, shape2CP2.y, keyframeProgress));
            ((CubicBezierCurve) curves.get(i)).vertex.set(MathUtils.lerp(shape1Vertex2.x, shape2Vertex2.x, keyframeProgress), MathUtils.lerp(shape1Vertex2.y, shape2Vertex2.y, keyframeProgress));
        }
        List list = morphShapes;
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                // A modifier may return a different shape object, which replaces shapeData for the
                // next modifier and for building the path.
                shapeData = ((ShapeModifier) morphShapes.get(i)).modify(shapeData);
            }
        }
        Path path = tempPath;
        MathUtils.toPath(shapeData, path);
        // With an interpolator, tempPath is still built but not returned; the interpolator gets
        // the unmodified start and end paths, the frame range and both progress values.
        if (interpolator != null) {
            if (leftPath == null) {
                leftPath = new Path();
                rightPath = new Path();
            }
            MathUtils.toPath(shape1, leftPath);
            if (endShape != null) {
                MathUtils.toPath(endShape, rightPath);
            }
            // Without an end shape, the left path stands in for both ends.
            return (Path) interpolator.evaluate(keyframe.startFrame, keyframe.endFrame, leftPath, endShape == null ? leftPath : rightPath, keyframeProgress, getProgress(), progressDelta);
        }
        return path;
    }

    @Override
    public final boolean isDynamic() {
        List list = morphShapes;
        // Reports dynamic only when at least one modifier is set.
        return list != null && !list.isEmpty();
    }
}
