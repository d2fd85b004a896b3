/*
 * A two-argument Compose lambda that renders MoreScreen.Content with a captured content function
 * and stored flags, taking only the composer from its arguments.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final Function1 content;
    public final int flags;

    public CompositionLambda(int flags, Function1 content) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs in 1, so stored flags of 4 become 5 before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MoreScreen.Content(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
