/*
 * A one-argument callback that takes a Float, formats it with the instrument's digit count, and
 * hands the listener a FieldInputState built from that text, the take-profit data and the tp
 * colour spec.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedFloatHandler implements Function1 {
    public final Function1Consumer listener;
    public final TradingOrderEditState.EditableData spec;
    public final InstrumentResponse values;
    public final TpSlInputs colorSpec;

    public AnimatedFloatHandler(Function1Consumer listener, TradingOrderEditState.EditableData specs, InstrumentResponse values, TpSlInputs colorSpec) {
        this.listener = listener;
        this.spec = specs;
        this.values = values;
        this.colorSpec = colorSpec;
    }

    @Override
    public final Object invoke(Object o) {
        float newValue = (Float) o;
        // values.digits is cast to int before formatting.
        String formattedTp = NumberFormatter.c(newValue, (int) values.digits);
        // DataStore.b combines spec.takeProfitData.b with the formatted text; the state also gets
        // the tp colour, true and 8.
        FieldInputState designInfo = new FieldInputState(DataStore.b(spec.takeProfitData.b, formattedTp, 0L, 6), colorSpec.tp.b, true, 8);
        listener.accept(designInfo);
        return Unit.INSTANCE;
    }
}
