/*
 * Callback for a TpSlValueType choice. It reads the stop-loss field, takes its price, points or
 * money representation according to the type's ordinal, and sends a TpSlValueChange carrying the
 * new text and the chosen type to the listener.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusActionHandler implements Function1 {
    public final Function1Consumer listener;
    public final TradingOrderEditState.EditableData statusSource;
    public final InstrumentResponse context;
    
    public StatusActionHandler(final Function1Consumer listener, final TradingOrderEditState.EditableData statusSource, final InstrumentResponse context) {
        this.listener = listener;
        this.statusSource = statusSource;
        this.context = context;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final TpSlValueType tpSlValueType = (TpSlValueType)o;
        // Only the stop-loss data is read, whatever type is chosen.
        final InstrumentState.Loaded.PositionField stopLossData = this.statusSource.stopLossData;
        final EditableText currentValue = stopLossData.value;
        // Ordinal 0 formats priceValue, ordinal 1 uses pointsValue as it is, and ordinal 2 formats
        // moneyValue; any other ordinal throws ClosingDealException.
        final int ordinal = tpSlValueType.ordinal();
        Object text;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new ClosingDealException(0);
                }
                // The instrument's digits value is cast to int and passed to NumberFormatter.
                text = NumberFormatter.format(stopLossData.moneyValue, (int)this.context.digits, 2);
            }
            else {
                text = stopLossData.pointsValue;
            }
        }
        else {
            text = NumberFormatter.format(stopLossData.priceValue, (int)this.context.digits, 2);
        }
        // copyWith builds a copy of the current editable text holding the new string, and the
        // change is sent to the listener tagged with the chosen type.
        this.listener.accept(new TpSlValueChange(EditableText.copyWith(currentValue, text.toString(), 0L, 6), tpSlValueType, false, 16));
        return Unit.INSTANCE;
    }
}
