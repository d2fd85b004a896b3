/*
 * Callback that, given a PriceType, formats the matching figure of the current position field and
 * sends it to a UiActionHandler as a field update. The state and decimal count are fixed at
 * construction. Each call reads the side and field from that state, picks the figure by the
 * PriceType's ordinal, copies the field's TextValue with the new text, and dispatches one
 * FieldAction.Update.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionTextUpdater implements Function1 {
    public final UiActionHandler handler;
    public final InstrumentState.PositionState state;
    public final int decimals;

    public PositionTextUpdater(int decimals, InstrumentState.PositionState state, UiActionHandler handler) {
        this.handler = handler;
        this.state = state;
        this.decimals = decimals;
    }

    @Override
    public final Object invoke(Object obj) {
        PriceType priceType = (PriceType) obj;
        InstrumentState.PositionState.PositionSide positionSide = this.state.positionSide;
        InstrumentState.PositionState.PositionField positionField = positionSide.field;
        TextValue textValue = positionField.value;
        // Ordinal 0 formats the price, 1 the absolute percent and 2 the absolute amount; any other
        // ordinal throws UnexpectedCaseException. Example: ordinal 1 with percent -2.5 formats 2.5
        // through formatPlain, which ignores decimals.
        int ordinal = priceType.ordinal();
        int decimals = this.decimals;
        String text;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new UnexpectedCaseException(0);
                }
                text = NumberFormatter.formatScaled(positionField.amount.abs(), decimals, 2);
            } else {
                text = NumberFormatter.formatPlain(Math.abs(positionField.percent));
            }
        } else {
            text = NumberFormatter.formatScaled(positionField.price, decimals, 2);
        }
        TextValue updatedValue = TextValue.copy(textValue, text, 0L, 6);
        // The update is marked editable only when the position side is not read-only.
        boolean z = !positionSide.readOnly;
        FieldAction.Update update = new FieldAction.Update(updatedValue, priceType, false, z, 16);
        this.handler.handle(update);
        return Unit.INSTANCE;
    }
}
