/*
 * Bundles one of four deferred actions into a single Function0, with kind selecting which action
 * invoke runs. The meaning of first and second depends on kind. The Map.Entry constructor always
 * sets kind 1, storing the entry in second and the string in first. Cases 0 and 1 build strings.
 * Case 2 and the default case change state or send events, and both return Unit.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction10 implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;

    public DeferredAction10(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.first;
                    ValueReader.Target target = (ValueReader.Target) this.second;
                    // Builds the text "Can not cast deserialized value of '<str>' to <type>" from
                    // the name in first and the target type in second.
                    return HashCombiner.startMessage("Can not cast deserialized value of '", str, "' to ").append(target.type).toString();
                }
            case 1:
                {
                    Map.Entry entry = (Map.Entry) this.second;
                    String str = (String) this.first;
                    // Joins the entry's key and the string with "=", so an entry keyed "a" with
                    // str "1" yields "a=1". The key must be a String, otherwise the cast fails.
                    return (String) entry.getKey() + "=" + str;
                }
            case 2:
                {
                    EventHandler2 destinationsNavigator = (EventHandler2) this.first;
                    ((androidx.compose.runtime.MutableState) this.second).setValue(Boolean.TRUE);
                    destinationsNavigator.handle(Signals.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PriceAlerts.PriceAlertsEvents events = (PriceAlerts.PriceAlertsEvents) this.first;
                    EventHandler2 handler = (EventHandler2) this.second;
                    // Any kind other than 0, 1 or 2 runs this case. It expects events.state to be
                    // an OrderChanged and sends OrderSelected only when that state carries an
                    // order; a null order sends nothing.
                    Order order = ((PriceAlerts.PriceAlertsEvents.State.OrderChanged) events.state).order;
                    if (order != null) {
                        handler.handle(new Action.OrderSelected(order));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public DeferredAction10(Map.Entry entry, String str) {
        this.kind = 1;
        this.second = entry;
        this.first = str;
    }
}
