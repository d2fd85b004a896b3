/*
 * Holds the constraints, a position repository and two floats for one text measurement, all fixed
 * at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextMeasureParams {
    @NotNull
    public final Constraints config;
    public final float direction;
    @NotNull
    public final PositionRepository height;
    public final float width;

    public TextMeasureParams(Constraints constraints, float f, float f2, PositionRepository lessons, float f3) {
        this.config = constraints;
        this.direction = f;
        this.width = f2;
        this.height = lessons;
    }
}
