/*
 * Text-field change callback that binds a label, max length, field config, value listener and
 * validator, then passes each new string with them to TextFieldHandlers.handleChange. The input is
 * cast to String, so a non-string argument throws ClassCastException; on success it returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final String label;
    public final int maxLength;
    public final FieldConfig config;
    public final Function1<String, Unit> onValueChange;
    public final FieldValidator validator;

    public TextChangeHandler(
            String label,
            int maxLength,
            FieldConfig config,
            Function1<? super String, Unit> onValueChange,
            FieldValidator validator) {
        this.label = label;
        this.maxLength = maxLength;
        this.config = config;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
        this.validator = validator;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldHandlers.handleChange(this.label, this.maxLength, this.config, this.onValueChange, this.validator, (String) obj);
        return Unit.INSTANCE;
    }
}
