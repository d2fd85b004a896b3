/*
 * Holds the fields for one funds info row and, when invoked with a Composer, draws that row
 * through FundsDestinationKt.InfoRow. Each stored field is passed to InfoRow unchanged on every
 * call.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.funds.main.FundsDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsScreenContent2 implements Function2 {
    public final String description;
    public final int iconRes;
    /**
     * Passed as InfoRow's last argument, after the changed flags.
     */
    public final int defaultFlags;
    public final String subtitle;
    public final String title;
    public final long amount;

    public FundsScreenContent2(int i, String str, String str2, String str3, long j, int i2, int i3) {
        this.iconRes = i;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.amount = j;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is cast to Integer, so a non-Integer
        // throws ClassCastException, but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 3457, not from the caller's value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3457);
        FundsDestinationKt.InfoRow(this.iconRes, this.title, this.subtitle, this.description, this.amount, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
