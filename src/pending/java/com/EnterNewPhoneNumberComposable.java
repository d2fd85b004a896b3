/*
 * Wraps an EnterNewPhoneNumberDestination so its Content can be called through the Function2
 * interface with a Composer.
 */
package com;

import com.dorledor.more.ui.phone.enterNewPhoneNumber.EnterNewPhoneNumberDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnterNewPhoneNumberComposable implements Function2 {

    public final EnterNewPhoneNumberDestination destination;

    public EnterNewPhoneNumberComposable(EnterNewPhoneNumberDestination enterNewPhoneNumberDestination, int changed) {
        this.destination = enterNewPhoneNumberDestination;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Content always receives updateChangedFlags(1), whatever value reached the constructor or
        // invoke's second argument.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        this.destination.Content(changedFlags, composer);
        return Unit.INSTANCE;
    }
}
