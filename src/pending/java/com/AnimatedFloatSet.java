/*
 * Bundles a bounding box with four spring animatables of floats, each started from one of the
 * constructor's four values.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnimatedFloatSet {
    @NotNull
    public final BoundingBox boundingBox;
    @NotNull
    public final Animatable<Float, FloatAnimationVector> animatable0;
    @NotNull
    public final Animatable<Float, FloatAnimationVector> animatable1;
    @NotNull
    public final Animatable<Float, FloatAnimationVector> animatable2;
    @NotNull
    public final Animatable<Float, FloatAnimationVector> animatable3;
    public AnimatedFloatSet(float f, float f2, float f3, float f4, @NotNull BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        // Order matters: f seeds animatable0, f2 seeds animatable1, f3 seeds animatable2 and f4
        // seeds animatable3, all built by the same factory call.
        this.animatable0 = InfiniteBoundsHolder.createSpring(f);
        this.animatable1 = InfiniteBoundsHolder.createSpring(f2);
        this.animatable2 = InfiniteBoundsHolder.createSpring(f3);
        this.animatable3 = InfiniteBoundsHolder.createSpring(f4);
    }
}
