/*
 * Wraps a Compose boolean state in a no-argument callback that flips the state each time it runs.
 */
package com;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MutableState<Boolean> toggleState;

    public ToggleAction(MutableState<Boolean> mutableState) {
        super(0);
        this.toggleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState<Boolean> mutableState = this.toggleState;
        // Reads the current value and writes its negation, so true becomes false and false becomes
        // true; Unit is returned because callers expect a Kotlin function result.
        mutableState.setValue(Boolean.valueOf(!mutableState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
