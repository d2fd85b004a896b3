/*
 * Function that updates a TpSlInputValue according to its type's ordinal: 0 returns the input
 * unchanged, 1 swaps in a range built from the stored IntRange with rangeMode, 2 swaps in the
 * stored fixed value with fixedMode, and any other ordinal throws ClosingDealException.
 */
package com;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RangeTransform implements Function1 {
    public final IntRange range;
    public final int rangeMode;
    public final FixedValue fixedValue;
    public final int fixedMode;

    public RangeTransform(IntRange range, int rangeMode, FixedValue fixedValue, int fixedMode) {
        this.range = range;
        this.rangeMode = rangeMode;
        this.fixedValue = fixedValue;
        this.fixedMode = fixedMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TpSlInputValue tpSlInputValue = (TpSlInputValue) obj;
        int iOrdinal = tpSlInputValue.type.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal == 2) {
                    return TpSlInputValue.withValue(tpSlInputValue, this.fixedValue, this.fixedMode);
                }
                throw new ClosingDealException(0);
            }
            IntProgression progression = this.range;
            // The range's first and last ints are widened to float; a range of 10 to 20 gives a
            // RangeValue from 10.0 to 20.0.
            float first = progression.a;
            float last = progression.b;
            tpSlInputValue = TpSlInputValue.withValue(tpSlInputValue, new RangeValue(first, last), this.rangeMode);
        }
        return tpSlInputValue;
    }
}
