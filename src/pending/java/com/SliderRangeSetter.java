/*
 * Semantics block for a slider. When run on a receiver, it builds range info from the stored value
 * and range, then stores that info under the range key.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderRangeSetter implements Function1 {
    public final float value;
    public final ValueRange range;

    public SliderRangeSetter(float f, ValueRange valueRange) {
        this.value = f;
        this.range = valueRange;
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeHolder receiver = (ScopeHolder) obj;
        ValueRange range = this.range;
        // The range helper's result is unboxed to a float before RangeInfo is built together with
        // the same range.
        RangeInfo rangeInfo = new RangeInfo(((Number) kotlin.ranges.f.f(this.value, range)).floatValue(), range);
        PropertyRef<Object>[] properties = SemanticAccessors.delegatedProperties;
        SemanticKey rangeKey = SemanticKeys.rangeKey;
        PropertyRef<Object> property = SemanticAccessors.delegatedProperties[1];
        receiver.set(rangeKey, rangeInfo);
        return Unit.INSTANCE;
    }
}
