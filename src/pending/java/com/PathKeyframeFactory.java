/*
 * Keyframe factory whose animations produce PointF values from the stored keyframes.
 */
package com;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe implementation for paths.
 */
public final class PathKeyframeFactory extends KeyframeFactory {

    public PathKeyframeFactory(int type, Object value) {
        super(type, value);
    }

    @Override
    public final KeyframeValueAnimation<PointF, PointF> createAnimation() {
        // Each call builds a new PathPointAnimation over the same keyframes list.
        return new PathPointAnimation((List) this.keyframes);
    }
}
