/*
 * A no-argument callback that sets the captured MutableState to false and returns Unit; both
 * branches do the same, so the variant number has no effect.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 두 경우 모두 상태 값을 false로 바꾼다
public final class SetFalseAction implements Function0 {
    public final androidx.compose.runtime.MutableState isExpanded;
    public final int variant;

    public SetFalseAction(androidx.compose.runtime.MutableState mutableStateHolder, int i) {
        this.variant = i;
        this.isExpanded = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0:{
                this.isExpanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                this.isExpanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
