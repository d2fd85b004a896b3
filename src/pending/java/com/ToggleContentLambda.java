/*
 * A two-mode composable callback. Mode 0 draws an option row for category options. Mode 1 draws a
 * toggle row with an analytics tracker and a change callback. The constructor picks the mode and
 * stores the fields untyped, and `invoke` casts them back.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final BooleanSource action;
    public final int flags;

    public ToggleContentLambda(CategoryOptions categoryOptions, boolean enabled, Function0 action, int flags) {
        mode = 0;
        target = categoryOptions;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0:
                // Mode 0 passes the flags, with bit 1 set, to `updateChangedFlags`.
                OptionRowComponents.optionRow(
                        (CategoryOptions) target,
                        enabled,
                        (Function0) action,
                        (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).getClass();
                // Mode 1 passes the flags directly as an argument and always uses
                // `updateChangedFlags(1)`.
                ToggleRowComponents.toggleRow(enabled, flags, (AnalyticsTracker) target, (Function1) action, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is unused. The parameter types select this constructor and mode 1.
     */
    public ToggleContentLambda(boolean enabled, int flags, AnalyticsTracker analyticsTracker, Function1 onChange, int ignored) {
        this.mode = 1;
        this.enabled = enabled;
        this.flags = flags;
        this.target = analyticsTracker;
        this.action = onChange;
    }
}
