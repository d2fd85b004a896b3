package com.dorledor.forgotPassword.main

import androidx.lifecycle.Observer
import com.ForgotPasswordEvent

object ForgotPasswordUi {
    /** Turns the forgot-password form's callbacks into the events it sends. */
    class AllAlertsCallback(private val onEvent: Observer<ForgotPasswordEvent>) {
        fun onEmailChanged(email: String) = onEvent.onChanged(ForgotPasswordEvent.EmailChanged(email))

        fun onResetClicked() = onEvent.onChanged(ForgotPasswordEvent.ResetClicked)
    }
}
