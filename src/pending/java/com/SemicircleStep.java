/*
 * Path step that adds a scaled 90-degree arc, then a straight line.
 */
package com;

import androidx.annotation.NonNull;

public final class SemicircleStep extends CoroutineBuilder {
    public SemicircleStep() {
        super(3);
    }

    @Override
    public final void addStep(@NonNull PathBuilder shapeAppearancePathSpec, float scale, float radius) {
        shapeAppearancePathSpec.addArc(radius * scale, 180.0f, 90.0f);
        double d = radius;
        double d2 = scale;
        float sin = (float) ((Math.sin(Math.toRadians(90.0f)) * d) * d2);
        float zeroAngle = 0.0f;
        // With radius 10 and scale 2 the sines are 1 and 0, so the line ends at (20, 0).
        shapeAppearancePathSpec.lineTo(sin, (float) ((d * Math.sin(Math.toRadians(zeroAngle))) * d2));
    }
}
