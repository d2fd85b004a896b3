/*
 * Restart block for ComposeViews.ComposeDialog. It captures the dismiss callback, dialog options,
 * content and the caller's original change flags. When the runtime invokes it with a fresh
 * Composer, it calls ComposeDialog again with exactly those values and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper2 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function0<Unit> onDismissRequest;
    public final DialogOptions properties;
    public final ComposableBlock content;
    public final int changed;
    public ContentWrapper2(Function0 function0, DialogOptions options, ComposableBlock block, int i) {
        super(2);
        this.onDismissRequest = function0;
        this.properties = options;
        this.content = block;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object aVar, Object obj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)aVar;
        ((Number)obj).intValue();
        // OR-ing 1 tells the callee that its defaults were already resolved on the first pass.
        // updateChangedFlags then adjusts the per-parameter bits for a restarted call.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeViews.ComposeDialog(this.onDismissRequest, this.properties, this.content, composer, i);
        return Unit.INSTANCE;
    }
}
