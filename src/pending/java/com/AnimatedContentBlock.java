/*
 * Captures the arguments of one composable call so that it can be run again later with a fresh
 * composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentBlock extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Object target;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1<ContentScope<Object>, ComposableContent3> content;
    public final ColorBoundsProvider spec;
    public final String label;
    public final Function1<Object, Object> onChange;
    public final androidx.compose.runtime.internal.ComposableLambda config;
    public final int flags;
    public final int changed;

    public AnimatedContentBlock(Object target, androidx.compose.ui.Modifier modifier, Function1 content, ColorBoundsProvider spec, String label, Function1 onChange, androidx.compose.runtime.internal.ComposableLambda config, int flags, int changed) {
        // super(2) gives the lambda arity two, matching invoke's composer and changed-flag
        // parameters.
        super(2);
        this.target = target;
        this.modifier = modifier;
        this.content = content;
        this.spec = spec;
        this.label = label;
        this.onChange = onChange;
        this.config = config;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Every captured value is forwarded to b.b with the composer; flags gets its lowest bit
        // set before updateChangedFlags, while changed passes through as stored.
        androidx.compose.animation.b.b(this.target, this.modifier, this.content, this.spec, this.label, this.onChange, this.config, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
