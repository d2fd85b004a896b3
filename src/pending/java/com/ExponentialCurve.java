/*
 * Easing that splits its input at midpoint and bends each side by curvature. With curvature 1 it
 * is the identity; for example, with midpoint 0.5, an input of 0.25 maps to 0.25.
 */
package com;

public final class ExponentialCurve extends Easing {
    public double midpoint;
    public double curvature;

    public ExponentialCurve() {
    }

    @Override
    public final double transform(double d) {
        double d2 = this.midpoint;
        if (d < d2) {
            return (this.midpoint * d) / (d + (this.curvature * (d2 - d)));
        }
        return ((1.0d - this.midpoint) * (d - 1.0d)) / ((1.0d - d) - ((d2 - d) * this.curvature)) + 1.0d;
    }
}
