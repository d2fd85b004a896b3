/*
 * Composable lambda that renders the leave-changes dialog using the stored visibility flag and the
 * dismiss, confirm and cancel callbacks.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * The flags argument is accepted but not kept.
     */
    public ComposeContentLambda(boolean visible, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, int flags) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // The constant 385 is passed through updateChangedFlags instead of the incoming int, so
        // the dialog gets the same change flags on every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        PositionSettingsKt.LeaveChangesDialog(this.visible, onDismiss, onConfirm, onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
