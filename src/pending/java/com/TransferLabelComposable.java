/*
 * Captures the arguments for a TransferInfoLabel call so a composer can run it later. Every invoke
 * repeats the same call with the same stored values, since all fields are final.
 */
package com;

import com.pellaza.transfers.transfer.ui.TransferScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to TransferInfoLabel with the captured label, resources and flags.
 */
public final class TransferLabelComposable implements Function2 {
    public final String label;
    public final int titleRes;
    public final int subtitleRes;
    public final int modifierFlags;
    public final int extraFlags;
    
    /**
     * The label is the last parameter here but the first argument passed to TransferInfoLabel, so
     * callers must keep this parameter order.
     */
    public TransferLabelComposable(final int titleRes, final int subtitleRes, final int modifierFlags, final int extraFlags, final String label) {
        this.label = label;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.modifierFlags = modifierFlags;
        this.extraFlags = extraFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The Integer's value is not used.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Integer)o2).getClass();
        // Bit 0x1 is set on modifierFlags; extraFlags is passed unchanged.
        TransferScreenKt.TransferInfoLabel(this.label, this.titleRes, this.subtitleRes, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 0x1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
