/*
 * Builds an Android Path from startValue to endValue of a moving-point keyframe, curved by the
 * wrapped keyframe's tangents. The constructor copies that keyframe's values, interpolators and
 * frames into the superclass and then builds the path.
 */
package com;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends KeyframeTrackState<PointF> {
    public final KeyframeTrackState<PointF> keyframe;
    public Path path;

    public PathKeyframe(LottieClipSpec lottieClipSpec, KeyframeTrackState<PointF> keyframe) {
        super(lottieClipSpec, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        // Runs after keyframe is assigned, because updatePath reads its tangents.
        updatePath();
    }

    public final void updatePath() {
        boolean z;
        PointF pointF = (PointF) this.endValue;
        PointF pointF2 = (PointF) this.startValue;
        if (pointF == null || pointF2 == null || !pointF2.equals(pointF.x, pointF.y)) {
            z = false;
        } else {
            z = true;
        }
        // If an endpoint is missing or start equals end, path keeps its previous value, which is
        // null if it was never built.
        if (pointF2 == null || pointF == null || z) {
            return;
        }
        KeyframeTrackState<PointF> keyframeTrackState = this.keyframe;
        PointF inTangent = keyframeTrackState.inTangent;
        PointF outTangent = keyframeTrackState.outTangent;
        Matrix matrix = MiscUtils.matrix;
        Path path = new Path();
        path.moveTo(pointF2.x, pointF2.y);
        // A cubic curve is used only when both tangents exist and at least one is non-zero; e.g.
        // start (0,0), end (10,0), inTangent (2,1) and outTangent (-2,1) give control points (2,1)
        // and (8,1).
        if (inTangent != null && outTangent != null && (inTangent.length() != 0.0f || outTangent.length() != 0.0f)) {
            float x = pointF2.x;
            float f2 = inTangent.x + x;
            float f3 = pointF2.y + inTangent.y;
            float x1 = pointF.x;
            float f4 = x1 + outTangent.x;
            float y = pointF.y;
            path.cubicTo(f2, f3, f4, y + outTangent.y, x1, y);
        } else {
            path.lineTo(pointF.x, pointF.y);
        }
        this.path = path;
    }
}
