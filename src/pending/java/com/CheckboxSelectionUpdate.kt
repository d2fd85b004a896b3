package com

import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel

// Stores the tags of the checked boxes as the field value and reports the change.
internal fun CheckboxFieldView.selectionUpdate(): () -> Unit = {
    val checkedRows = checkboxes.filter { it.checkIcon.checked }
    val tags = checkedRows.map { it.tag as String }
    val presenter: FieldPresenter = fieldPresenter as CheckboxFieldPresenter
    val fieldModel = presenter.fieldModel as CheckboxModel
    fieldModel.e(tags)
    presenter.fieldChangeListener.onValueChanged(fieldModel.c, tags)
}
