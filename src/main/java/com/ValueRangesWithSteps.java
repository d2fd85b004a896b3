/*
 * Holds an int range and a float range as an immutable value. Each range is paired with a step
 * count fixed at 4, which appears only in hashCode and toString.
 */
package com;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class ValueRangesWithSteps {
    @NotNull
    public final IntRange pipsValueRange;
    @NotNull
    public final FloatValueRange percentValueRange;

    public ValueRangesWithSteps(@NotNull IntRange intRange, @NotNull FloatValueRange percentRange) {
        this.pipsValueRange    = intRange;
        this.percentValueRange = percentRange;
    }

    /**
     * Equality compares only the two ranges, because the fixed step counts are the same for every
     * instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueRangesWithSteps) {
            ValueRangesWithSteps valueRangesWithSteps = (ValueRangesWithSteps) obj;
            if (this.pipsValueRange.equals(valueRangesWithSteps.pipsValueRange) && this.percentValueRange.equals(valueRangesWithSteps.percentValueRange)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fixed step count 4 together with the pips range hash, multiplied by 31,
        // through HashCodes.mix.
        int pipsHash = HashCodes.mix(4, this.pipsValueRange.hashCode() * 31, 31);
        // Adds the percent range hash, multiplies by 31 and adds the second fixed count, since
        // Integer.hashCode(4) is 4. Equal ranges therefore give equal hashes, which agrees with
        // equals.
        return Integer.hashCode(4) + ((this.percentValueRange.hashCode() + pipsHash) * 31);
    }

    @Override
    public final String toString() {
        // The two step counts are printed as the literal 4 and are not stored in fields.
        return "ValueRangesWithSteps(pipsValueRange=" + this.pipsValueRange + ", pipsSteps=" + 4 + ", percentValueRange=" + this.percentValueRange + ", percentSteps=" + 4 + ')';
    }
}
