/*
 * Turns a two-argument Kotlin function call into one Compose content call, picked by the kind
 * fixed at construction. invoke takes a composer and a changed value, casts the two stored objects
 * to the types that case needs, and passes them on with the composer and a fixed changed-flag
 * value. It returns Unit. If the stored objects don't match the kind, invoke throws
 * ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of four composable calls with the two captured arguments. Kinds 0, 1 and 2 each pick
 * a call, and any other kind goes to the default case.
 */
public final class ContentUpdater2 implements Function2 {
    public final int kind;
    /**
     * first and second are cast only inside invoke, so nothing checks their types when the object
     * is built.
     */
    public final Object first;
    public final Object second;

    /**
     * The first argument is not stored and has no effect.
     */
    public ContentUpdater2(int ignored, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Case 0 expects a Modifier and a Function0, case 1 a CustomToasterImpl and a
        // ComposableLambda, case 2 a DemoDepositState and an ActionHandler, and the default case a
        // MutableState and a Function0.
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                Function0 function = (Function0) this.second;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // The caller's changed value is only checked to be a non-null Integer and is then
                // dropped; the call gets updateChangedFlags of a fixed constant, here 1.
                ClickableContent.Content(modifier, function, composerImpl, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CustomToasterImpl customToaster = (CustomToasterImpl) this.first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.second;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                customToaster.Content(content, composerImpl, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                DemoDepositState state = (DemoDepositState) this.first;
                ActionHandler handler = (ActionHandler) this.second;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                DemoDepositContentKt.DemoDepositContent(state, handler, composerImpl, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.first;
                Function0 function = (Function0) this.second;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Like case 1, this case passes 7 instead of 1 to updateChangedFlags.
                StopVerificationSheet.Content(state, function, composerImpl, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
