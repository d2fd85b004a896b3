/*
 * Updates a MutableState from a callback argument. volume2 decides the update: 0 stores a list, 1
 * flips a boolean, and any other value stores a pin input mode's isActive flag.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class StateSetter2 implements Function1 {
    public final int volume2;
    public final androidx.compose.runtime.MutableState state;

    public StateSetter2(androidx.compose.runtime.MutableState mutableStateHolder, int volume2) {
        this.volume2 = volume2;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int volume2 = this.volume2;
        final androidx.compose.runtime.MutableState spr = this.state;
        switch (volume2) {
            case 0:
                List list = (List) obj;
                // Only this branch accepts a null state; the other branches require a state to be
                // present.
                if (spr != null) {
                    spr.setValue(list);
                }
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).getClass();
                // The callback argument plays no part in the result; the new value is simply the
                // negation of the current one. For example, true becomes false.
                spr.setValue(((Boolean) spr.getValue()).booleanValue() ^ true);
                return Unit.INSTANCE;
            default:
                boolean active = ((PinInputMode) obj).isActive();
                Regex pattern = PinPatterns.PATTERN;
                spr.setValue(active);
                return Unit.INSTANCE;
        }
    }
}
