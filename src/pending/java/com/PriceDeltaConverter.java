/*
 * Handles the Init form command by building a text update from the form's dialling code and
 * number.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PriceDeltaConverter extends CommandHandler<FormCommand.Init, FormCommand, Action2> {
    @NotNull
    public final Form delta;

    public PriceDeltaConverter(@NotNull Form form) {
        super(ReflectionHolder.createKotlinClass(FormCommand.Init.class), false);
        this.delta = form;
    }

    @Override
    public final Object handle(Continuation continuation, Object obj) {
        Form form = this.delta;
        Integer num = form.code;
        String number = form.number;
        String formatted = "+";
        // Both parts must be present: code 7 and number 123 give "+7123". If either is null the
        // text is just "+".
        if (num != null && number != null) {
            formatted = "+" + num + number;
        }
        int length = formatted.length();
        // Both range ends are the text length, for example 5 for "+7123".
        return new Action2.UpdateText(new DataStore(4, DigitCounter.range(length, length), formatted));
    }
}
