/*
 * Composable body that draws the destination's demo button content for the held OrdersViewModel.
 * It skips the work when Compose reports that nothing has changed.
 */
package com.dorledor.onboarding.fakePositions;

import androidx.compose.runtime.Composer;

import com.OrdersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FakePositionsContent implements Function2 {

    public final FakePositionsDestination destination;
    public final OrdersViewModel state;

    public FakePositionsContent(FakePositionsDestination fakePositionsDestination, OrdersViewModel ordersViewModel) {
        this.destination = fakePositionsDestination;
        this.state = ordersViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer aVar = (Composer) obj;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping. For example, flags 2 with skipping on go to skipToGroupEnd,
        // while flags 3 always redraw.
        if ((((Number) obj2).intValue() & 3) != 2 || !aVar.getSkipping()) {
            this.destination.DemoButtonContent(this.state, aVar, 0);
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
