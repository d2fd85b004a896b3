/*
 * Bundles three no-argument callbacks chosen by kind: refreshing a lifecycle, converting 125 dp to
 * pixels, or building a scale matrix from values held by the target.
 */
package com;

import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkFunction0 extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkFunction0(int kind, Object target) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((ObservedLifecycle) target).refresh();
                return Unit.INSTANCE;
            case 1:
                return ((DensityScope) target).dpToPx(125);
            default:
                // A new Matrix is built on each call, scaled by c horizontally and d vertically,
                // so callers may change it freely.
                Matrix matrix = new Matrix();
                io.sentry.android.replay.v config = ((io.sentry.android.replay.s) target).a;
                matrix.preScale(config.c, config.d);
                return matrix;
        }
    }
}
