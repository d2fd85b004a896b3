package com;

import com.dorledor.markets.instrument.InstrumentDestination;

import kotlin.Unit;

/**
 * Three-argument content that renders InstrumentScreen from the navigation's current screen state.
 */
public final class InstrumentDestinationContent implements ComposableContent2 {
    public final InstrumentDestination.FunctionAdapter $destination;
    public final PriceAlerts.PriceAlertsEvents $navigation;

    public InstrumentDestinationContent(PriceAlerts.PriceAlertsEvents priceAlertsEvents, InstrumentDestination.FunctionAdapter functionAdapter) {
        this.$navigation = priceAlertsEvents;
        this.$destination = functionAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        // The mask 17 checks both the changed bits and the force bit; a value of 16 together with
        // a skip-capable composer means the render can be skipped.
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.j()) {
            InstrumentScreen.Content(this.$navigation.screenState, this.$destination, composer, 0);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
