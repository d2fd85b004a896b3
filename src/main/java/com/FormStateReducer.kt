/*
 * Reduces events of the email-confirmation screen into an EmailLinkState, an optional
 * EmailLinkCommand and ConfirmEmailEffects. Started and LinkResult put the screen into loading and
 * either open a link or reset. ScreenEvent installs a state built elsewhere. The form events
 * require NeedToSendLinkState and edit its email, error, button and timer fields. The result
 * events keep the state and emit a message followed by a navigation effect.
 */
package com

import com.ConfirmEmailEvent.BackClicked as ConfirmEmailBackClicked
import com.ConfirmEmailEvent.EmailChanged
import com.ConfirmEmailEvent.LinkResult
import com.ConfirmEmailEvent.ResendLinkClicked as GetLinkButtonEvent

class FormStateReducer() : Reducer<EmailLinkState, ConfirmEmailEvent, EmailLinkCommand, ConfirmEmailEffect> {

    override fun reduce(
        state: EmailLinkState,
        action: ConfirmEmailEvent,
    ): ReducerResult<EmailLinkState, EmailLinkCommand, ConfirmEmailEffect> {
        // Each branch returns its own result directly.
        when (action) {
            is ConfirmEmailEvent.Started -> {
                // A null or blank hash sends Reset instead of OpenUrl, and the screen moves to
                // loading either way.
                return ReducerResult(
                    state = EmailLinkState.LoadingState,
                    command = action.hash?.ifBlank { null }?.let { EmailLinkCommand.OpenUrl(it) } ?: EmailLinkCommand.Reset
                )
            }

            is LinkResult -> {
                // Only a null link gives Reset. A non-null link is opened as it is, because,
                // unlike Started, there is no blank check here.
                return ReducerResult(
                    state = EmailLinkState.LoadingState,
                    command = action.link?.let { EmailLinkCommand.OpenUrl(it) } ?: EmailLinkCommand.Reset
                )
            }

            is GetLinkButtonEvent -> {
                // Resending needs the form state. The button switches to Loading, and the email
                // currently in the form is sent along with action.link.
                check(state is EmailLinkState.NeedToSendLinkState)
                return ReducerResult(
                    state = state.copy(buttonStatus = ButtonStatus.Loading),
                    command = EmailLinkCommand.SendEmail(state.email, action.link)
                )
            }

            is ConfirmEmailEvent.ScreenEvent -> {
                // The incoming state replaces the current one completely. Finish is sent only when
                // that new state is NeedToSendLinkState, and every other state gets a null
                // command.
                return ReducerResult(
                    state = action.state,
                    command = if (action.state is EmailLinkState.NeedToSendLinkState) {
                        EmailLinkCommand.Finish
                    } else { null }
                )
            }

            ConfirmEmailBackClicked -> {
                return ReducerResult(state = state, effect = ConfirmEmailEffect.NavigateBackEffect.instance)
            }

            is ConfirmEmailEvent.DisplayError -> {
                // Enables the button again so the user can retry, and shows the message.
                check(state is EmailLinkState.NeedToSendLinkState)
                return ReducerResult(
                    state = state.copy(buttonStatus = ButtonStatus.Enabled),
                    effect = ConfirmEmailEffect.ShowMessageEffect(action.message)
                )
            }

            is ConfirmEmailEvent.Timer -> {
                // The timer text is stored as the email error, and the button is enabled.
                check(state is EmailLinkState.NeedToSendLinkState)
                return ReducerResult(
                    state = state.copy(emailError = action.text, buttonStatus = ButtonStatus.Enabled)
                )
            }

            is ConfirmEmailEvent.EmailSent -> {
                // The effects come out in this order: the message first, then LinkSent.
                return ReducerResult(
                    state = state,
                    effects = listOf(
                        ConfirmEmailEffect.ShowMessageEffect(action.message),
                        ConfirmEmailEffect.LinkSentEffect.instance
                    )
                )
            }

            is ConfirmEmailEvent.Error -> {
                // Shows the message, then navigates back, with the state unchanged.
                return ReducerResult(
                    state = state,
                    effects = listOf(
                        ConfirmEmailEffect.ShowMessageEffect(action.message),
                        ConfirmEmailEffect.NavigateBackEffect.instance
                    )
                )
            }

            is ConfirmEmailEvent.Failure -> {
                // Same as Error: the message, then navigating back.
                return ReducerResult(
                    state = state,
                    effects = listOf(
                        ConfirmEmailEffect.ShowMessageEffect(action.message),
                        ConfirmEmailEffect.NavigateBackEffect.instance
                    )
                )
            }

            is ConfirmEmailEvent.Retry -> {
                // Shows the message, then goes to login with no message attached.
                return ReducerResult(
                    state = state,
                    effects = listOf(
                        ConfirmEmailEffect.ShowMessageEffect(action.message),
                        ConfirmEmailEffect.NavigateToLoginEffect(null)
                    )
                )
            }

            is ConfirmEmailEvent.Shown -> {
                // Goes straight to login carrying the action's message, with no separate message
                // effect.
                return ReducerResult(
                    state = state,
                    effect = ConfirmEmailEffect.NavigateToLoginEffect(action.message)
                )
            }

            is ConfirmEmailEvent.StepChanged -> {
                // Sets the button status and timer text together from one event.
                check(state is EmailLinkState.NeedToSendLinkState)
                return ReducerResult(
                    state = state.copy(
                        buttonStatus = action.buttonStatus,
                        timerText = action.timerText
                    )
                )
            }

            is EmailChanged -> {
                // Editing the email clears any error, including text that Timer put there.
                check(state is EmailLinkState.NeedToSendLinkState)
                return ReducerResult(
                    state = (state as EmailLinkState.NeedToSendLinkState).copy(
                        email = action.email, emailError = null
                    )
                )
            }
        }
    }
}
