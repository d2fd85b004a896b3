/*
 * Re-runs the RemoveConfirmation composable when Compose restarts its scope. The six arguments are
 * captured once by the constructor, and each invoke passes them back unchanged together with the
 * composer it receives.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls RemoveConfirmation again with the captured arguments.
 */
public final class ComposableLambda2 implements Function2 {
    /**
     * These fields are final and only set by the constructor, so every restart repeats exactly the
     * call that was captured.
     */
    public final ChartDrawingTools.State state;
    public final boolean visible;
    public final Function1 onRemove;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function2 onAction;

    public ComposableLambda2(
        ChartDrawingTools.State state,
        boolean visible,
        Function1 onRemove,
        Function0 onCancel,
        Function0 onConfirm,
        Function2 onAction,
        int changedFlags
    ) {
        this.state = state;
        this.visible = visible;
        this.onRemove = onRemove;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
    }



    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer, and any other type fails here with a
        // ClassCastException before RemoveConfirmation runs. The second is only cast to Integer
        // and its value ignored.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The flags are rebuilt from 1 on every call, not from any state held here.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChartDrawingBottomSheetKt.RemoveConfirmation(
            state,
            visible,
            onRemove,
            onCancel,
            onConfirm,
            onAction,
            composer,
            flags
        );
        return Unit.INSTANCE;
    }
}
