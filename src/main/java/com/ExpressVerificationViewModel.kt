package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** The express verification form (name and birth date): FormReducer's store over its command handler. */
class ExpressVerificationViewModel(
    reducer: FormReducer,
    commandHandler: ExpressVerificationInitStateCommandHandler,
    val effectHandler: ExpressVerificationEffectHandler,
) : ViewModel() {
    val store = Store(
        NameAndBirthDateState.NoOp as NameAndBirthDateState,
        reducer,
        listOf(commandHandler),
    ).apply { bind(viewModelScope) }

    /** Back (the system's or the top bar's) goes through the form, which closes the screen. */
    fun onBackPressed() = store.dispatch(NameAndBirthDateMessage.BackPressed)
}
