/*
 * Replays one DropDownMenuSurface call. invoke takes a composer and an integer, ignores the
 * integer, and passes the six captured arguments plus that composer to DropDownMenuSurface. The
 * captured int is a flags word rather than a call argument, and only its low bit changes on the
 * way through.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda that calls DropDownMenuSurface again with the captured arguments.
 */
public final class RenderFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ComposeState2 actions;
    public final androidx.compose.runtime.internal.ComposableLambda colors;
    public final boolean content;
    public final int item;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0<Unit> onDismiss;
    public final Dimensions state;

    /**
     * Constructor order matches the argument order used in invoke, except that the final int is
     * kept as item and used only to build the flags.
     */
    public RenderFunction(androidx.compose.runtime.internal.ComposableLambda composableLambda, Function0 function0, androidx.compose.ui.Modifier dVar, boolean z, ComposeState2 composeState2, Dimensions dimensions, int i) {
        super(2);
        this.colors = composableLambda;
        this.onDismiss = function0;
        this.modifier = dVar;
        this.content = z;
        this.actions = composeState2;
        this.state = dimensions;
        this.item = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured flags, the force bit Compose uses on its restart path.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.item | 1);
        // The composer is taken on each call instead of at construction, so the same instance can
        // be invoked again by any composition pass.
        DropDownMenuLayouts.DropDownMenuSurface(this.colors, this.onDismiss, this.modifier, this.content, this.actions, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
