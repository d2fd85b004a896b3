/*
 * A two-argument lambda that repeats a composable call. When the composer invokes it, the call
 * passes the captured transition state, predicate, modifier, shape, colors, comparator and content
 * to androidx.compose.animation.d.a, together with that composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerWrapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final AnimationTransition<Object> state;
    public final Function1<Object, Boolean> predicate;
    public final androidx.compose.ui.Modifier modifier;
    public final DispatchBase shape;
    public final ExitSpec colors;
    public final Function2<EnterExitState2, EnterExitState2, Boolean> comparator;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Holds the change flags from the call being repeated. invoke ORs in bit 0 and passes the
     * result through updateChangedFlags before forwarding it.
     */
    public final int changed;

    public DatePickerWrapper(AnimationTransition state, Function1 predicate, androidx.compose.ui.Modifier modifier, DispatchBase shape, ExitSpec colors, Function2 comparator, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        super(2);
        this.state = state;
        this.predicate = predicate;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.comparator = comparator;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first argument, the composer, is read; the second is ignored.
        androidx.compose.animation.d.a(this.state, this.predicate, this.modifier, this.shape, this.colors, this.comparator, this.content, (androidx.compose.runtime.Composer) object, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
