/*
 * Composable lambda that renders the title string from a state holder with a text component,
 * guarded by two checks, and always returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TitleComposable extends ArityFunction implements Function2 {
    public final MutableStateHolder<String> titleState;

    public TitleComposable(MutableStateHolder<String> state) {
        super(2);
        titleState = state;
    }

    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a composing = (androidx.compose.runtime.a) composer;
        // When the low two bits of flags equal 2 and composing.j() returns true, composing.E() is
        // called and no text is emitted.
        if ((((Number) flags).intValue() & 3) == 2 && composing.j()) {
            composing.E();
        } else if (!StringsKt.G((CharSequence) titleState.getValue())) {
            TextComponents.text((String) titleState.getValue(), null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composing, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
