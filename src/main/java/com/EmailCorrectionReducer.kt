/*
 * Turns the email correction screen's intents into new form states, each with at most one email
 * check command or one navigation effect. Typing sets the button from whether the text is blank.
 * Save moves the button to Loading, so a second Save is ignored until an answer comes. Every
 * answer from the check sets the button back to Enabled.
 */
package com

import com.pellaza.pa.markets.R

/**
 * The email correction form: Save is possible once an email is typed; it checks the email, and a
 * free one goes on to the social sign-up.
 */
class EmailCorrectionReducer(
    private val resources: ResourceProvider,
) : Reducer<EmailCorrectionState, EmailCorrectionIntent, CheckEmailCommand, EmailCorrectionEffect> {

    override fun reduce(
        state: EmailCorrectionState,
        action: EmailCorrectionIntent,
    ): ReducerResult<EmailCorrectionState, CheckEmailCommand, EmailCorrectionEffect> = when (action) {
        is EmailCorrectionIntent.EmailChanged -> ReducerResult(
            state.copy(
                emailValue = action.value,
                error = null,
                buttonStatus = if (action.value.isBlank()) ButtonStatus.Disabled else ButtonStatus.Enabled,
            )
        )
        // Only an Enabled button starts a check; for example, text of "  " is blank, so the button
        // stays Disabled and Save does nothing.
        EmailCorrectionIntent.SaveClicked -> if (state.buttonStatus == ButtonStatus.Enabled) {
            ReducerResult(state.copy(buttonStatus = ButtonStatus.Loading), command = CheckEmailCommand(state.emailValue))
        } else {
            ReducerResult(state)
        }
        is EmailCorrectionIntent.ShowError -> ReducerResult(state.copy(error = action.message, buttonStatus = ButtonStatus.Enabled))
        EmailCorrectionIntent.EmailAlreadyUsed -> ReducerResult(
            state.copy(error = resources.getString(R.string.pa_new_auth_email_already_used), buttonStatus = ButtonStatus.Enabled)
        )
        // The email is trimmed only here, for the sign-up; the check command got it as typed.
        EmailCorrectionIntent.EmailAvailable -> ReducerResult(
            state.copy(buttonStatus = ButtonStatus.Enabled),
            effect = EmailCorrectionEffect.OpenCountrySocialReg(state.emailValue.trim(), state.socialName),
        )
    }
}
