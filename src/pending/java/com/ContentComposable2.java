/*
 * Adapts animatedPinDots to a two-argument function. Each call takes a Composer and reuses the
 * stored value, font family name and changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable2 implements Function2 {
    public final int changed;
    public final String fontFamilyName;
    public final int value;

    public ContentComposable2(String str, int i, int i2) {
        this.value = i;
        this.fontFamilyName = str;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored; the stored flags, with the lowest bit set, go through
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PinDotsKt.animatedPinDots(this.value, this.fontFamilyName, composer, flags);
        return Unit.INSTANCE;
    }
}
