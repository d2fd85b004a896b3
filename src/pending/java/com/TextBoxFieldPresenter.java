/*
 * Presents a text-box form field. Setting a value writes it into the model, then reports it to the
 * field context under the model's key.
 */
package com;

import com.usabilla.sdk.ubform.sdk.field.model.TextBoxModel;
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel;

import java.util.Collections;
import java.util.List;

public final class TextBoxFieldPresenter extends FormFieldPresenter<TextBoxModel, String> {
    public TextBoxFieldPresenter(FieldModel fieldModel, FieldListener fieldListener) {
        super(fieldModel, fieldListener);
    }

    @Override
    public final void setValue(String value) {
        TextBoxModel textBoxModel = (TextBoxModel) this.model;
        textBoxModel.e(value);
        String key = textBoxModel.c;
        // The context takes a list of values, so the single text value is wrapped in a one-element
        // list, which may also hold null.
        List<String> values = Collections.singletonList(value);
        fieldContext.onValueChanged(key, values);
    }
}
