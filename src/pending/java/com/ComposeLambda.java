/*
 * Re-invokes one of five composables when Compose asks for recomposition. invoke casts its first
 * argument to the Composer and unboxes or null-checks the Integer second argument without using
 * its value. It then passes first, second, the composer and flags derived from changed to the
 * composable selected by which, and returns Unit.
 */
package com;

import com.dorledor.verification.email.verify.ActionCallback;
import com.dorledor.verification.email.verify.EmailVerificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A recomposition callback whose which value picks the composable to re-invoke with the first and
 * second values it holds.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Changed-flag bits from the original call; each case ORs in 1 and passes them through
     * updateChangedFlags before re-invoking.
     */
    public final int changed;
    public final int which;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order changed, which, first, second, unlike the field order.
     */
    public ComposeLambda(int i, int i2, Object obj, Object obj2) {
        this.which = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts first and second to the parameter types of its own composable, so an
        // instance built with a mismatched which and argument pair fails with ClassCastException
        // here.
        switch (this.which) {
            case 0:
                androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ((androidx.compose.runtime.internal.ComposableLambda) this.first).render(this.second, aVar, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer aVar2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                EmailVerificationScreenKt.UnconfirmedContent((EmailConfirmationState.EmailUnconfirmed) this.first, (ActionCallback) this.second, aVar2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer aVar3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                PendingOrderDestinationKt.PendingOrderContent((TradingOrderEditState.Data) this.first, (PendingOrderDestinationKt.Function1Consumer) this.second, aVar3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer aVar4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ListItemComposables.PriceAlertItem((LayoutScope) this.first, (PriceAlert) this.second, aVar4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any which outside 0 to 3 lands here and renders first as a ComposableSlot.
            default:
                androidx.compose.runtime.Composer aVar5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ComposableSlot) this.first).render(this.second, aVar5, flags);
                return Unit.INSTANCE;
        }
    }
}
