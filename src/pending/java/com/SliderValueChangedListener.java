/*
 * Turns a slider's float value into a level-input event. The value is rounded to the instrument's
 * digit count, written into a copy of the price field's input, and sent to the listener together
 * with the stop-loss side's selected type.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueChangedListener implements Function1 {
    public final TradingOrderEditScreen.Function1Consumer listener;
    public final TradingOrderEditState.EditableData style;
    public final InstrumentResponse density;
    public final PriceSpec config;

    public SliderValueChangedListener(TradingOrderEditScreen.Function1Consumer function1Consumer, TradingOrderEditState.EditableData editableData, InstrumentResponse instrumentResponse, PriceSpec priceSpec) {
        this.listener = function1Consumer;
        this.style = editableData;
        this.density = instrumentResponse;
        this.config = priceSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the slider passes null.
        float floatValue = (Float) obj;
        LevelInputChanged event = new LevelInputChanged(TextInputValue.copyWith(this.style.priceField.input, NumberFormatter.round(floatValue, (int) this.density.digits), 0L, 6), this.config.sl.type, false, 8);
        this.listener.accept(event);
        return Unit.INSTANCE;
    }
}
