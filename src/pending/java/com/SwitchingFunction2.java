/*
 * Packs three unrelated one-argument functions behind a variant number and a captured long value.
 * Variant 0 requests a layout at half the measured width, 1 compares the value with a lag bucket's
 * range, and 2 selects an account from a list.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchingFunction2 implements Function1 {
    public final int variant;
    public final long value;

    public SwitchingFunction2(int variant, long value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                LayoutContext measureScope = (LayoutContext) obj;
                // The width is the float held in the high 32 bits of the packed size value, then
                // halved.
                float halfWidth = Float.intBitsToFloat((int) (measureScope.size.value() >> 32)) / 2.0f;
                RangeState velocityEasingState = RangeHelper.compute(measureScope, halfWidth);
                KeyedValue bezierCurveEasingMeasureBlock = new KeyedValue(5, this.value);

                return measureScope.request(new LayoutRequest(halfWidth, velocityEasingState, bezierCurveEasingMeasureBlock));
            case 1:
                int result;
                QuoteLagListener.QuoteLagTracker.LagBucket lagBucket = (QuoteLagListener.QuoteLagTracker.LagBucket) obj;
                // Returns 1 below the range, 0 inside it including both ends, and -1 above; a
                // value of 5 against a range of 3 to 4 gives -1.
                if (this.value < lagBucket.range.a) {
                    result = 1;
                } else if (value <= lagBucket.range.b) {
                    result = 0;
                } else {
                    result = -1;
                }
                return result;
            default:
                return ProcessingAccountsRepository.selectAccount(this.value, (List) obj);
        }
    }

    /**
     * The repository argument is not stored; this constructor only fixes the variant to 2.
     */
    public SwitchingFunction2(ProcessingAccountsRepository repository, long value) {
        this.variant = 2;
        this.value = value;
    }
}
