/*
 * Restart lambda for a bottom-sheet close button that re-invokes CloseBottomSheetButton with its
 * stored content callback and enabled flag.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final Function0 content;
    public final boolean enabled;



    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Changed flags come from the constant 1 via updateChangedFlags. The argument order is
        // flags, composer, content, enabled. rawChanged must be an Integer, or the cast above
        // throws.
        BottomSheetCloseButtonKt.CloseBottomSheetButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) composer, content, enabled);
        return Unit.INSTANCE;
    }

    public ComposeLambdaInvoker(int flags, Function0 content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;

    }

}
