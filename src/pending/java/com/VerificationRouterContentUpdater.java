/*
 * Composable callback that, given a Composer, renders the verification router content with the
 * stored state, three flags and observer.
 */
package com;

import com.dorledor.verification.router.VerificationRouterScreen;
import com.dorledor.verification.router.VerificationRouterScreen.FunctionObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationRouterContentUpdater implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final FunctionObserver observer;
    public final VerificationRouterState state;
    public final boolean thirdFlag;

    /**
     * z, z2 and z3 become firstFlag, secondFlag and thirdFlag and are passed on in that same
     * order, so swapping them changes which flag the screen sees.
     */
    public VerificationRouterContentUpdater(VerificationRouterState verificationRouterState, boolean z, boolean z2, boolean z3, FunctionObserver functionObserver, int changed) {
        this.state = verificationRouterState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.observer = functionObserver;
    }

    @Override
    public final Object invoke(Object obj, Object _other) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Derived from the constant 1 on every call.
        int changedFlags = RecomposeFlags.updateChangedFlags(1);
        VerificationRouterScreen.VerificationRouterContent(this.state, this.firstFlag, this.secondFlag, this.thirdFlag, this.observer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
