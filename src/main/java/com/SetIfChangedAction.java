/*
 * Zero-argument callback that writes a fixed int into a Compose MutableIntState.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIfChangedAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final androidx.compose.runtime.MutableIntState holder;
    public final int targetValue;

    public SetIfChangedAction(int value, androidx.compose.runtime.MutableIntState holder) {
        super(0);
        targetValue = value;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int nextChanged = holder.getValue();
        // Reading first means setValue is skipped when the holder already holds targetValue, so no
        // state write is made in that case.
        if (targetValue != nextChanged) {
            holder.setValue(targetValue);
        }
        return Unit.INSTANCE;
    }
}
