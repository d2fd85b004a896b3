/*
 * Stores a modifier, a style and a callback so that StyledContent can be called again later as a
 * two-argument function, with the Composer supplied at call time.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierContentInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ContentStyle style;
    public final Function1 callback;
    public final int changedFlags;

    public ModifierContentInvoker(androidx.compose.ui.Modifier modifier, ContentStyle style, Function1 callback, int changed, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.callback = callback;
        // Only flags is kept; changed is dropped, and invoke always passes updateChangedFlags(1)
        // instead.
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is ignored. The stored flags are passed through unchanged, while the
        // first flag word is always rebuilt from 1.
        StyledContentKt.StyledContent(this.modifier, this.style, this.callback, (androidx.compose.runtime.Composer) o, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
