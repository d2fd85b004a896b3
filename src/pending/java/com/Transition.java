/*
 * Holds a transition as start and end keyframe sets plus a frame count. Each Keyframe checks on
 * construction that its points and weights arrays have lengths in a 3:2 ratio.
 */
package com;

public final class Transition {
    public final int frameCount;
    public final Keyframes end;
    public final Keyframes start;
    public final boolean sameStartEnd;

    public Transition(Keyframes start, Keyframes end, int frameCount) {
        this.start = start;
        this.end = end;
        this.frameCount = frameCount;
        // This is a reference comparison, so two distinct Keyframes objects with equal contents
        // give false.
        this.sameStartEnd = start == end;
    }

    public static final class Keyframe {
        public final int count;
        public final int id;
        public final float[] points;
        public final float[] weights;

        public Keyframe(int id, int count, float[] points, float[] weights) {
            this.id = id;
            // The check runs in long so large lengths cannot overflow. E.g. 6 points with 4
            // weights gives 12 == 12 and passes, while 6 points with 3 weights fails.
            Assertions.checkArgument(points.length * 2L == weights.length * 3L);
            this.points = points;
            this.weights = weights;
            this.count = count;
        }
    }

    public static final class Keyframes { 
        public final Keyframe[] frames;

        public Keyframes(Keyframe... frames) {
            this.frames = frames;
        }
    }
}
