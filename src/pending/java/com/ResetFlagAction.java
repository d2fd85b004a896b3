/*
 * No-argument callback whose variant chooses its behaviour. Variant 0 returns the state's value as
 * a LayoutBounds and fails when it is null. Any other variant writes false into the state and
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int variant;

    public ResetFlagAction(androidx.compose.runtime.MutableState mutableStateHolder, int i) {
        this.variant = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LayoutBounds layoutBounds = (LayoutBounds) this.state.getValue();
                if (layoutBounds == null) {
                    // The explicit throw makes sure a null value never reaches the return, even if
                    // fail returns normally.
                    ValueErrors.fail("Required value was null.");
                    throw new CheckFailedException(0);
                }
                return layoutBounds;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
