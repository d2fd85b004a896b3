/*
 * Function3 used as composable content for the instrument destination. It renders the instrument
 * screen from the navigation events' screen state and the destination adapter, using the composer
 * passed as its second argument.
 */
package com;

import com.dorledor.markets.instrument.InstrumentDestination;

import kotlin.Unit;

public final class InstrumentDestinationContent implements kotlin.jvm.functions.Function3 {
    public final InstrumentDestination.FunctionAdapter $destination;
    public final PriceAlerts.PriceAlertsEvents $navigation;

    public InstrumentDestinationContent(PriceAlerts.PriceAlertsEvents priceAlertsEvents, InstrumentDestination.FunctionAdapter functionAdapter) {
        this.$navigation = priceAlertsEvents;
        this.$destination = functionAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The mask bits 17 are checked here: a value of 16 means the relevant input is unchanged,
        // so a skipping composer jumps past the group.
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
            InstrumentScreen.Content(this.$navigation.screenState, this.$destination, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
