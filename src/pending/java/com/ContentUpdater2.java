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
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.d modifier = (androidx.compose.ui.d) this.first;
                Function0 function = (Function0) this.second;
                androidx.compose.runtime.a composerImpl = (androidx.compose.runtime.a) composer;
                ((Integer) changed).getClass();
                ClickableContent.Content(modifier, function, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CustomToasterImpl customToaster = (CustomToasterImpl) this.first;
                ComposableLambda content = (ComposableLambda) this.second;
                androidx.compose.runtime.a composerImpl = (androidx.compose.runtime.a) composer;
                ((Integer) changed).getClass();
                customToaster.Content(content, composerImpl, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                DemoDepositState state = (DemoDepositState) this.first;
                ActionHandler handler = (ActionHandler) this.second;
                androidx.compose.runtime.a composerImpl = (androidx.compose.runtime.a) composer;
                ((Integer) changed).getClass();
                DemoDepositContentKt.DemoDepositContent(state, handler, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                MutableStateHolder state = (MutableStateHolder) this.first;
                Function0 function = (Function0) this.second;
                androidx.compose.runtime.a composerImpl = (androidx.compose.runtime.a) composer;
                ((Integer) changed).getClass();
                StopVerificationSheet.Content(state, function, composerImpl, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
