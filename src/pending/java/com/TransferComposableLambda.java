/*
 * Captures every argument of one drawAmountField call so it can be run again with a new Composer.
 * invoke checks its integer argument only for null, sets the lowest bit of the captured change
 * flags and passes them through updateChangedFlags. It then calls drawAmountField with the
 * captured values in their original order.
 */
package com;

import com.pellaza.transfers.transfer.ui.TransferScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferComposableLambda implements Function2 {
    public final TextInputValue transferState;
    public final String currencyCode;
    public final String currency;
    public final boolean validationFailure;
    public final boolean loading;
    public final long amountMinor;
    public final EventHandler2 fee;
    public final boolean showFee;
    public final int maxLength;
    public final String amount;
    /**
     * Change flags from the original call, stored as given and altered only on the way into
     * updateChangedFlags.
     */
    public final int $$changed;

    public TransferComposableLambda(TextInputValue transferState, String currencyCode, String currency, boolean validationFailure, boolean loading, long amountMinor, EventHandler2 fee, boolean showFee, int maxLength, String amount, int changed) {
        this.transferState = transferState;
        this.currencyCode = currencyCode;
        this.currency = currency;
        this.validationFailure = validationFailure;
        this.loading = loading;
        this.amountMinor = amountMinor;
        this.fee = fee;
        this.showFee = showFee;
        this.maxLength = maxLength;
        this.amount = amount;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 0b100 become 0b101 before updateChangedFlags sees them.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TransferScreenKt.drawAmountField(this.transferState, this.currencyCode, this.currency, this.validationFailure, this.loading, this.amountMinor, this.fee, this.showFee, this.maxLength, this.amount, composer, changed);
        return Unit.INSTANCE;
    }
}
