/*
 * Turns a float value into an order event. It formats the value at the given precision, combines
 * the text with the footer's amount input through DataStore.scaled, and sends a PriceOrders.Order
 * carrying the current value type to the event handler.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekValueHandler implements Function1 {
    public final InstrumentState.Loaded priceAlerts;
    public final int precision;
    public final EventHandler2 eventHandler;

    public SeekValueHandler(int n, InstrumentState.Loaded priceAlerts, EventHandler2 eventHandler) {
        this.priceAlerts = priceAlerts;
        this.precision = n;
        this.eventHandler = eventHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Float; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        float v = (Float) p1;
        InstrumentState.Loaded price = this.priceAlerts;
        OrderValueSettings valueSettings = price.valueSettings;
        InstrumentState.Loaded.FooterEvent footerEvent = price.footer;
        TpSlValueType orderValueType = valueSettings.current.valueType;
        int precision = this.precision;
        // For PIPS the precision is forced to 0, so the configured precision applies only to other
        // value types.
        if (orderValueType == TpSlValueType.PIPS) {
            precision = 0;
        }
        String formatted = NumberFormatter.format(v, precision);
        // The fourth order argument is true only when the footer's amountOrPriceLocked is false.
        this.eventHandler.handle(new PriceOrders.Order(DataStore.scaled(footerEvent.amountInput.value, formatted, 0L, 6), orderValueType, true, !footerEvent.amountOrPriceLocked, 8));
        return Unit.INSTANCE;
    }
}
