package com.dorledor.auth.checkEmail

import com.ActionHandler
import com.ContinueClickedEvent

/** The enter-email form's callbacks, turned into the screen's actions. */
class CheckEmailFunctionAdapter(private val action: ActionHandler<ScreenAction>) {
    fun onEmailChanged(email: String) = action(TextChanged(email))

    fun onProceedClicked() = action(ContinueClickedEvent.INSTANCE)
}
