/*
 * Receives a DataStore and routes it by the TpSlValueType in the events' settings. A PIPS value
 * goes to ResourceUtils.parseNormalized with a ListItemsAction. Any other type goes to
 * InputFilters.applyPattern with the stored separator, regex and a PriceValueAction. Both actions
 * get the callback, the value type and the events object.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class PipsRenderLambda implements Function1 {
    public final PriceAlerts.PriceAlertsEvents context;

    public PipsRenderLambda(PriceAlerts.PriceAlertsEvents priceAlertsEvents, char separator, Regex regex, EventHandler2 eventHandler2) {
        this.context = priceAlertsEvents;
        this.separator = separator;
        this.pattern = regex;
        this.callback = eventHandler2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws ClassCastException if invoked with anything other than a DataStore.
        DataStore dataStore = (DataStore) obj;
        PriceAlerts.PriceAlertsEvents priceAlertsEvents = this.context;
        TpSlValueType tpSlValueType = priceAlertsEvents.state.settings.valueType;
        TpSlValueType tpSlValueType2 = TpSlValueType.PIPS;
        EventHandler2 eventHandler2 = this.callback;
        if (tpSlValueType == tpSlValueType2) {
            ResourceUtils.parseNormalized(dataStore, new ListItemsAction(eventHandler2, tpSlValueType, priceAlertsEvents, 1));
        } else {
            PriceValueAction priceValueAction = new PriceValueAction(eventHandler2, tpSlValueType, priceAlertsEvents);
            InputFilters.applyPattern(dataStore, this.separator, pattern, priceValueAction);
        }
        return Unit.INSTANCE;
    }

    public final EventHandler2 callback;
    public final Regex pattern;
    public final char separator;
}
