/*
 * A two-argument Compose lambda that calls ComposeContent.Content again with the model, state,
 * callback, content and flags captured at construction. Only the composer is taken from the call's
 * arguments.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ContentModel composer1;
    public final ContentState state;
    public final ContentCallback callback;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;

    public ComposeLambdaAction(ContentModel composer1, ContentState state, ContentCallback callback, androidx.compose.runtime.internal.ComposableLambda content, int changedFlags, int flags) {
        super(2);
        this.composer1 = composer1;
        this.state = state;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Changed flags for the inner call come from a constant put through updateChangedFlags,
        // not from the changed argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        int flagsValue = this.flags;
        ComposeContent.Content(this.composer1, this.state, this.callback, this.content, composer, changed, flagsValue);
        return Unit.INSTANCE;
    }
}
