/*
 * Interpolates multi-dimensional samples with piecewise cubic Hermite curves. Their tangents are
 * averaged from neighbouring secants and then scaled down interval by interval. The constructor
 * derives these tangents once. value, values and floatValues then find the interval that holds x
 * and evaluate hermiteValue, while derivative and slope evaluate hermiteSlope. Outside the sampled
 * range the curve continues as a straight line, using the slope at the nearest end. value and
 * slope read only the first dimension.
 */
package com;

public final class MonotoneCubicSpline extends Interpolator {
    /**
     * Holds one row per sample point and one column per dimension, in y units per x unit.
     */
    public final double[][] tangents;

    public final double[] xs;

    public final double[][] ys;

    /**
     * Reused by values and floatValues to hold the end slope before they extrapolate.
     */
    public final double[] scratch;

    public MonotoneCubicSpline(double[] xs, double[][] ys) {
        super();
        int len = xs.length;
        // Needs at least two points, strictly increasing xs and every ys row as long as the first;
        // two equal xs divide by zero.
        int dim = ys[0].length;
        this.scratch = new double[dim];

        // secant slopes between neighbouring points, tangents averaged from them
        double[][] districts = new double[len - 1][dim];
        double[][] tangents = new double[len][dim];
        for (int dim0 = 0; dim0 < dim; dim0++) {
            for (int i = 0; i < len - 1; i++) {
                double dx = xs[i + 1] - xs[i];
                double dy = ys[i + 1][dim0] - ys[i][dim0];
                districts[i][dim0] = dy / dx;
                // An interior tangent averages its two neighbouring secants, so secants of 2 and 4
                // give a tangent of 3. The first point takes its right secant.
                if (i == 0) {
                    tangents[i][dim0] = districts[i][dim0];
                } else {
                    tangents[i][dim0] = (districts[i - 1][dim0] + districts[i][dim0]) * 0.5;
                }
            }
            // The last point takes the secant to its left.
            tangents[len - 1][dim0] = districts[len - 2][dim0];
        }

        // scale tangents down where they would break monotonicity
        for (int i = 0; i < len - 1; i++) {
            for (int j = 0; j < dim; j++) {
                // A flat interval forces both end tangents to zero, so the curve cannot overshoot
                // there.
                if (districts[i][j] == 0.0) {
                    tangents[i][j] = 0.0;
                    tangents[i + 1][j] = 0.0;
                } else {
                    double alpha = tangents[i][j] / districts[i][j];
                    double beta = tangents[i + 1][j] / districts[i][j];
                    double h = Math.hypot(alpha, beta);
                    // Tangent ratios lying farther than 9 from the origin are scaled onto radius
                    // 3. For example, alpha 6 and beta 8 give h 10 and tau 0.3, so the new
                    // tangents are 1.8 and 2.4 times the secant.
                    if (h > 9.0) {
                        double tau = 3.0 / h;
                        tangents[i][j] = alpha * tau * districts[i][j];
                        tangents[i + 1][j] = tau * beta * districts[i][j];
                    }
                }
            }
        }
        // The arrays are kept by reference, so later changes to xs or ys alter results without the
        // tangents being recomputed.
        this.xs = xs;
        this.ys = ys;
        this.tangents = tangents;
    }

    @Override
    public final double value(double x) {
        double[] xs = this.xs;
        int size = xs.length;
        if (x <= xs[0]) {
            return this.ys[0][0] + ((x - xs[0]) * slope(xs[0]));
        }
        if (x >= xs[size - 1]) {
            return this.ys[size - 1][0] + ((x - xs[size - 1]) * slope(xs[size - 1]));
        }
        for (int index = 0; index < size - 1; index++) {
            // An x that equals a sample point returns that point's stored value exactly.
            if (x == xs[index]) {
                return this.ys[index][0];
            }
            if (x < xs[index + 1]) {
                double dx = xs[index + 1] - xs[index];
                double t = (x - xs[index]) / dx;
                return hermiteValue(dx, t, this.ys[index][0], this.ys[index + 1][0], this.tangents[index][0], this.tangents[index + 1][0]);
            }
        }
        return 0.0;
    }

    @Override
    public final void values(double x, double[] out) {
        double[] xs = this.xs;
        int len = xs.length;
        int dim = this.ys[0].length;
        if (x <= xs[0]) {
            derivative(xs[0], this.scratch);
            for (int i = 0; i < dim; i++) {
                out[i] = this.ys[0][i] + ((x - xs[0]) * this.scratch[i]);
            }
            return;
        }
        if (x >= xs[len - 1]) {
            derivative(xs[len - 1], this.scratch);
            for (int j = 0; j < dim; j++) {
                out[j] = this.ys[len - 1][j] + ((x - xs[len - 1]) * this.scratch[j]);
            }
            return;
        }
        for (int index = 0; index < len - 1; index++) {
            if (x == xs[index]) {
                for (int j = 0; j < dim; j++) {
                    out[j] = this.ys[index][j];
                }
            }
            // The first interval whose right end exceeds x holds x, because every earlier interval
            // has already been passed over.
            if (x < xs[index + 1]) {
                double dx = xs[index + 1] - xs[index];
                double t = (x - xs[index]) / dx;
                for (int j = 0; j < dim; j++) {
                    out[j] = hermiteValue(dx, t, this.ys[index][j], this.ys[index + 1][j], this.tangents[index][j], this.tangents[index + 1][j]);
                }
                return;
            }
        }
    }

    /**
     * Evaluates a cubic Hermite curve in t from 0 to 1, with tangents scaled by dx; t = 0 yields
     * y0 and t = 1 yields y1.
     */
    public static double hermiteValue(double dx, double t, double y0, double y1, double m0, double m1) {
        double t2 = t * t;
        double t3 = t2 * t;
        double threeT2 = 3.0 * t2;
        double dxM1 = dx * m1;
        double dxM0 = dx * m0;
        return dxM0 * t + (t3 * dxM0 + (dxM1 * t3 + (t3 * 2.0 * y0 + (threeT2 * y1 + -2.0 * t3 * y1) - threeT2 * y0 + y0)) - dxM1 * t2
                - dx * 2.0 * m0 * t2);
    }

    @Override
    public final void floatValues(double x, float[] out) {
        double[] xs = this.xs;
        int len = xs.length;
        int dim = this.ys[0].length;
        if (x <= xs[0]) {
            derivative(xs[0], this.scratch);
            for (int i = 0; i < dim; i++) {
                out[i] = (float) (this.ys[0][i] + ((x - xs[0]) * this.scratch[i]));
            }
            return;
        }
        if (x >= xs[len - 1]) {
            derivative(xs[len - 1], this.scratch);
            for (int j = 0; j < dim; j++) {
                out[j] = (float) (this.ys[len - 1][j] + ((x - xs[len - 1]) * this.scratch[j]));
            }
            return;
        }
        for (int index = 0; index < len - 1; index++) {
            if (x == xs[index]) {
                for (int j = 0; j < dim; j++) {
                    out[j] = (float) this.ys[index][j];
                }
            }
            if (x < xs[index + 1]) {
                double dx = xs[index + 1] - xs[index];
                double t = (x - xs[index]) / dx;
                for (int j = 0; j < dim; j++) {
                    out[j] = (float) hermiteValue(dx, t, this.ys[index][j], this.ys[index + 1][j], this.tangents[index][j], this.tangents[index + 1][j]);
                }
                return;
            }
        }
    }

    @Override
    public final void derivative(double x, double[] out) {
        double[] xs = this.xs;
        int len = xs.length;
        // Clamping x to the ends makes every outside point report the end slope, which the
        // extrapolating callers rely on.
        if (x <= xs[0]) {
            x = xs[0];
        } else if (x >= xs[len - 1]) {
            x = xs[len - 1];
        }
        int dim = this.ys[0].length;
        for (int index = 0; index < len - 1; index++) {
            if (x <= xs[index + 1]) {
                double dx = xs[index + 1] - xs[index];
                double t = (x - xs[index]) / dx;
                for (int j = 0; j < dim; j++) {
                    // hermiteSlope gives the rate per unit t, so dividing by dx gives the rate per
                    // unit x. At t = 0 this equals m0.
                    out[j] = hermiteSlope(dx, t, this.ys[index][j], this.ys[index + 1][j], this.tangents[index][j], this.tangents[index + 1][j]) / dx;
                }
                return;
            }
        }
    }

    /**
     * Derivative of hermiteValue with respect to t.
     */
    public static double hermiteSlope(double dx, double t, double y0, double y1, double m0, double m1) {
        double t2 = t * t;
        double sixT = t * 6.0;
        double threeDx = 3.0 * dx;
        return dx * m0 + (threeDx * m0 * t2 + (threeDx * m1 * t2 + (6.0 * t2 * y0 + (sixT * y1 + -6.0 * t2 * y1) - sixT * y0))
                - 2.0 * dx * m1 * t - 4.0 * dx * m0 * t);
    }

    public final double slope(double x) {
        double t;
        double[] xs = this.xs;
        int size = xs.length;
        // Uses the same clamping as derivative, but covers only the first dimension and returns
        // the slope instead of filling an array.
        if (x < xs[0]) {
            x = xs[0];
        } else if (x >= xs[size - 1]) {
            x = xs[size - 1];
        }
        for (int index = 0; index < size - 1; index++) {
            if (x <= xs[index + 1]) {
                double dx = xs[index + 1] - xs[index];
                t = (x - xs[index]) / dx;
                return hermiteSlope(dx, t, this.ys[index][0], this.ys[index + 1][0], this.tangents[index][0], this.tangents[index + 1][0]) / dx;
            }
        }
        return 0.0;
    }
}
