/*
 * One Function1 that does two jobs, chosen by kind. Kind 0 pairs a Country with the result of
 * StringsKt.F on country.localized and the query held in context. Any other kind clamps a scroll
 * delta against an OffsetScrollState, applies it, and returns the amount actually consumed.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CountryFilter2 implements Function1 {
    public final int kind;
    public final Object context;

    public CountryFilter2(int kind, Object context) {
        super();
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String query = (String) this.context;
                Country country = (Country) argument;
                return new Pair(StringsKt.F(country.localized, query, 0, true, 2), country);
            default:
                float amount = (Float) argument;
                OffsetScrollState state = (OffsetScrollState) this.context;
                MutableFloatValue offset = (MutableFloatValue) state.offset;
                // Clamp the consumed amount so the offset stays within [.., maxOffset] and above zero
                if (amount < 0.0f) {
                    // For example, offset 30, maxOffset 100 and amount -100 give max(-70, -100) =
                    // -70, so the offset becomes 100 and -70 is returned.
                    amount = Math.max(offset.get() - ((MutableFloatValue) state.maxOffset).get(), amount);
                } else {
                    // For example, offset 30 and amount 50 give 30, leaving the offset at 0.
                    amount = Math.min(offset.get(), amount);
                }
                offset.set(offset.get() - amount);
                return Float.valueOf(amount);
        }
    }
}
