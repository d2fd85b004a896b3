/*
 * Binds a checkbox form field: setSelectedValues copies the chosen strings, passes the copy to the
 * model and records it in the field context under the model's c value.
 */
package com;

import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel;
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel;

import java.util.ArrayList;
import java.util.List;

public final class CheckboxFieldBinding extends FormFieldPresenter<CheckboxModel, List<? extends String>> {
    @Override // com.FormFieldPresenter
    public final void setSelectedValues(List<? extends String> selectedValue) {
        // The selected values are copied into a new list.
        ArrayList arrayList = new ArrayList(selectedValue);
        FieldModel fieldModel = (CheckboxModel) this.model;
        // The same copy goes to both the model and the field context, so later changes to the
        // caller's list reach neither of them.
        fieldModel.e(arrayList);
        this.fieldContext.setFieldValue(fieldModel.c, arrayList);
    }

    public CheckboxFieldBinding(FieldModel fieldModel, FieldListener listener) {
        super(fieldModel, listener);
    }
}
