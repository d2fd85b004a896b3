/*
 * Function of a Composer and an int that renders the captured content, dispose callback, state and
 * modifier through ContentLayouts.render.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ContentSpec content;
    public final Function0<Unit> onDispose;
    public final ContentState state;
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final int flags;
    public final int changed;

    public ContentComposable(ContentSpec content, Function0 function0, ContentState state, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        super(2);
        this.content = content;
        this.onDispose = function0;
        this.state = state;
        this.modifier = composableLambda;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer p0 = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the captured flags is set before updateChangedFlags; for example, flags 4
        // become 5. The second captured int is passed through unchanged.
        ContentLayouts.render(content, onDispose, state, modifier, p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
