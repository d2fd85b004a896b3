package com.dorledor.verification.express

import com.EventHandler2
import com.NameAndBirthDateMessage

/** The express form's fields and button, turned into the form's messages for [onAction]. */
class ConsumerAdapter(private val onAction: EventHandler2<NameAndBirthDateMessage>) {
    fun onFullNameChange(value: String) = onAction.handle(NameAndBirthDateMessage.NameChanged(value))

    fun onDateOfBirthChange(value: Long?) = onAction.handle(NameAndBirthDateMessage.BirthDateChanged(value))

    fun onSaveClick() = onAction.handle(NameAndBirthDateMessage.SubmitClicked)
}
