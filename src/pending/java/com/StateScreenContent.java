/*
 * A Function2 that renders FundsComponents.MarginLevelSection for the captured FundsSheetState.
 * When the low two bits of the incoming flags equal 2 and the Composer is skipping, it skips to
 * the end of the group instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateScreenContent implements Function2 {
    public final FundsSheetState state;

    public StateScreenContent(FundsSheetState fundsSheetState) {
        this.state = fundsSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FundsComponents.MarginLevelSection(this.state, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
