/*
 * Gives the point at a progress value along a keyframe's path, and extends straight along the
 * tangent beyond either end. A value callback set on the base class can supply the point instead.
 * The PathMeasure is reloaded only when the keyframe changes. The point and buffer objects are
 * reused, so the next call overwrites the returned PointF.
 */
package com;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeEvaluator extends KeyframeInterpolatorBase {
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final float[] tangent = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    /**
     * Keyframe whose path is loaded in pathMeasure, compared by identity to skip reloading.
     */
    public PathKeyframe lastKeyframe;

    public PathKeyframeEvaluator(ArrayList trackStates) {
        super(trackStates);
    }

    @Override
    public final Object evaluate(KeyframeTrackState keyframeTrackState,
                                 float currentPosition) {
        PathKeyframe keyframe = (PathKeyframe) keyframeTrackState;
        Path path = keyframe.path;
        ValueCallback interpolator = valueCallback;
        // A callback result wins only when the keyframe has an end frame and the callback returns
        // non-null.
        if (interpolator != null && keyframeTrackState.endFrame != null) {
            PointF callbackValue = (PointF) interpolator.getValue(keyframe.startFrame, keyframe.endFrame,
                    (PointF) keyframe.startValue, (PointF) keyframe.endValue, linearProgress(),
                    currentPosition, progress);
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        // Without a path, the keyframe's start value is returned unchanged.
        if (path == null) {
            return (PointF) keyframeTrackState.startValue;
        }
        if (lastKeyframe != keyframe) {
            pathMeasure.setPath(path, false);
            lastKeyframe = keyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        float length = pathMeasure.getLength();
        float distance = currentPosition * length;
        float[] pos = this.position;
        float[] tan = this.tangent;
        // getPosTan pins the distance to the path's bounds, so points before the start or past the
        // end are extended along the tangent below. For example, length 100 and position 1.2 give
        // distance 120: the end point plus 20 times the tangent.
        pathMeasure.getPosTan(distance, pos, tan);
        PointF result = this.point;
        result.set(pos[0], pos[1]);
        if (distance < 0.0f) {
            float dx = tan[0] * distance;
            float dy = tan[1] * distance;
            result.offset(dx, dy);
        } else if (distance > length) {
            float overshoot = distance - length;
            result.offset(tan[0] * overshoot, tan[1] * overshoot);
        }
        return result;
    }
}
