/*
 * Packages the arguments of one DrawingBottomSheet call so the call can be run again later as a
 * two-argument function of a composer and flags. The constructor stores every argument, and invoke
 * forwards them with the composer it receives and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper2 implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function0 onClose;
    public final int changed;

    /**
     * Parameters arrive as visible, expanded, then onDismiss, which differs from the field
     * declaration order; invoke forwards them in this constructor order.
     */
    public ComposeWrapper2(boolean visible, boolean expanded, Function0 onDismiss, Function1 onSelect, Function2 content, Function0 onClose, int changed) {
        this.visible = visible;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.content = content;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The flags argument from the caller is unboxed and ignored; the captured changed value is
        // used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int flags = this.changed;
        // Bit 0 is set before ChangedFlags.update, so a captured 6 is passed on as 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DrawingBottomSheetKt.DrawingBottomSheet(this.visible, this.expanded, this.onDismiss, this.onSelect, this.content, this.onClose, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
