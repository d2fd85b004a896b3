/*
 * Function of a Composer and an int that replays a single call into the compose animation package.
 * It passes seven captured values, the composer it receives, and flags derived from the stored
 * ones. The int argument is unboxed but otherwise ignored.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 extends kotlin.jvm.internal.Lambda implements Function2 {

    public final StateTransition<Object> state;

    public final Function1<Object, Boolean> predicate;

    public final androidx.compose.ui.Modifier modifier;

    public final DispatchBase colors;

    public final ShapeSpec shape;

    public final androidx.compose.runtime.internal.ComposableLambda elevation;

    /**
     * These are the changed flags from the original call; invoke sets bit 0 on them before passing
     * them through updateChangedFlags.
     */
    public final int flags;

    public ContentLambda3(StateTransition state, Function1 predicate, androidx.compose.ui.Modifier modifier, DispatchBase colors, ShapeSpec shape, androidx.compose.runtime.internal.ComposableLambda elevation, int i) {
        super(2);
        this.state = state;
        this.predicate = predicate;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        androidx.compose.animation.d.e(this.state, this.predicate, this.modifier, this.colors, this.shape, this.elevation, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
