/*
 * Two-argument function that renders one of two screens' content from three captured values. It
 * takes the Composer from its first argument and ignores the second. Kind 0 renders the insights
 * body, and every other kind renders the registration content.
 */
package com;

import com.dorledor.auth.registration.FunctionObserver;
import com.dorledor.auth.registration.RegistrationScreenKt;
import com.dorledor.insights.list.InsightListDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final EventHandler third;

    /**
     * The fourth int is not stored; only the fifth selects the branch.
     */
    public DispatchLambda2(Object first, Object second, EventHandler third, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                InsightListDestinationKt.InsightsBody((SearchState) this.first, (IdeaListContentState.InsightsHeader) this.second, this.third, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // third is typed EventHandler but must also be a FunctionObserver here, or the
                // cast fails.
                RegistrationScreenKt.RegistrationContent((RegistrationState) this.first, (DialogState) this.second, (FunctionObserver) this.third, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
