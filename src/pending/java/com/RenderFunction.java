package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda that calls DropDownMenuSurface again with the captured arguments.
 */
public final class RenderFunction extends ArityFunction implements Function2 {
    public final ComposeState2 actions;
    public final ComposableLambda colors;
    public final boolean content;
    public final int item;
    public final androidx.compose.ui.d modifier;
    public final Function0<Unit> onDismiss;
    public final Dimensions state;

    public RenderFunction(ComposableLambda composableLambda, Function0 function0, androidx.compose.ui.d dVar, boolean z, ComposeState2 composeState2, Dimensions dimensions, int i) {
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
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured flags, the force bit Compose uses on its restart path.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.item | 1);
        DropDownMenuLayouts.DropDownMenuSurface(this.colors, this.onDismiss, this.modifier, this.content, this.actions, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
