/*
 * Measurer with defaults: createLayout wraps two ints, openSession opens a session keyed by this
 * instance; implementers supply computeFloats.
 */
package com;

import android.content.Context;

public interface LayoutMeasurer extends MeasurerBase {
    default LayoutDimensions createLayout(int i, int i2) {
        return new LayoutDimensions(i, i2);
    }

    @Override
    default MeasurerSession openSession(boolean flag, Context context) throws SessionOpenException {
        return MeasurerSession.open(context, InstanceKeys.of(this), SessionDefaults.MODE, flag);
    }

    float[] computeFloats(long j);
}
