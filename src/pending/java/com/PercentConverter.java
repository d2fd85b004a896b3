/*
 * Handles a percent-input effect by parsing its text as a decimal and scaling it by 100; text that
 * does not parse yields the invalid-input event.
 */
package com;

import java.math.BigDecimal;

public final class PercentConverter extends CommandHandler<OrderEffect.PercentInput, OrderEffect, ScreenEvent2> {
    public PercentConverter() {
        super(ClassReferences.of(OrderEffect.PercentInput.class), false);
    }

    @Override
    public final Object handle(Continuation continuation, Object o) {
        OrderEffect.PercentInput input = (OrderEffect.PercentInput) o;
        BigDecimal decimal = NumberChecks.parseDecimal(input.value);
        if (decimal == null) {
            return ScreenEvent2.InvalidInput.INSTANCE;
        }
        // For example, 0.25 becomes 25.00 because BigDecimal keeps the operand scale; the result
        // is passed twice, along with the input's target.
        BigDecimal percent = decimal.multiply(BigDecimal.valueOf(100));
        return new ScreenEvent2.PercentEntered(percent, percent, input.target);
    }
}
