/*
 * Form-field presenter for a picker. A selection index updates the model, and the chosen option's
 * value is sent to the listener as a one-element list.
 */
package com;

import com.usabilla.sdk.ubform.sdk.field.model.PickerModel;
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel;
import com.usabilla.sdk.ubform.sdk.field.model.common.Option;

import java.util.Collections;
import java.util.List;

public final class PickerFieldPresenter extends FormFieldPresenter<PickerModel, Integer> {
    @Override
    public final void updateValue(Integer value) {
        // The value is the 1-based option index.
        selectOption(value);
    }

    public final void selectOption(int i) {
        PickerModel pickerModel = this.model;
        pickerModel.e(i);
        // Indices outside 1 to size give an empty string. Example: with three options, 2 reads the
        // option at position 1, while 0 or 4 give "".
        String optionValue = (1 > i || i > pickerModel.j.size()) ? "" : ((Option) pickerModel.j.get(i - 1)).b;
        String str = pickerModel.c;
        List singletonList = Collections.singletonList(optionValue);
        this.listener.onValueChanged(str, singletonList);
    }

    public PickerFieldPresenter(FieldModel fieldModel, FieldListener fieldListener) {
        super(fieldModel, fieldListener);
    }
}
