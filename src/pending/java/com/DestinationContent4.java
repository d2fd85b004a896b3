/*
 * Compose content lambda shared by three navigation destinations and chosen by target: 0 renders a
 * CrakenDestination, 1 a DeleteAccountDestination and any other value a MoreDestination. The
 * stored destination is cast to the type its target selects, so an instance built with a
 * mismatched pair throws ClassCastException on invoke.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.core.navigation2.BaseDestination;
import com.pellaza.pa.markets.ui.CrakenDestination;
import com.dorledor.more.ui.deleteAccount.DeleteAccountDestination;
import com.dorledor.more.ui.main.MoreDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationContent4 implements Function2 {
    public final BaseDestination destination;
    public final int target;

    /**
     * The middle int argument is not stored; only target decides which branch runs.
     */
    public DestinationContent4(BaseDestination baseDestination, int i, int target) {
        this.target = target;
        this.destination = baseDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseDestination baseDestination = this.destination;
        switch (this.target) {
            case 0: {
                CrakenDestination crakenDestination = (CrakenDestination) baseDestination;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch ignores the incoming changed-flags integer and passes
                // updateChangedFlags(1) together with the Composer to the destination's Content.
                crakenDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                DeleteAccountDestination deleteAccountDestination = (DeleteAccountDestination) baseDestination;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DeleteAccountDestination instance = DeleteAccountDestination.INSTANCE;
                deleteAccountDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            // Covers target 2 and every other value not matched above.
            default: {
                MoreDestination moreDestination = (MoreDestination) baseDestination;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                moreDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
