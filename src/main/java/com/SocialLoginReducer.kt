/*
 * Reduces each incoming CommandResult, including the auth messages, to a new Auth2State plus an
 * optional follow-up command and effects. A Google or Facebook click sets the clicked button to
 * Loading, disables the others and issues StartSocialAuth. SocialAuthStarted then issues
 * SocialAuth, and SocialAuthSuccess issues ProcessSocialAuth, with the buttons kept locked at each
 * step. Any result that shows something, opens a screen or finishes re-enables all three buttons
 * and emits exactly one effect. Start, Dismiss, ClearMessages, Reset and Empty return the state
 * unchanged.
 */
package com

import com.Auth2Command.LoadAccounts as LoadAccountsCommand
import com.Auth2Command.ProcessSocialAuth
import com.Auth2Command.SocialAuth
import com.Auth2Message.ClearMessages
import com.Auth2Message.Dismiss
import com.Auth2Message.FacebookClickResult
import com.Auth2Message.GoogleClickResult
import com.Auth2Message.Initial as Reset
import com.Auth2StartSocialAuthCommand as StartSocialAuth
import com.AuthService.AuthMethod
import com.ButtonStatus.Disabled
import com.ButtonStatus.Enabled
import com.ButtonStatus.Loading
import com.Auth2Effect as Effect

class SocialLoginReducer : Reducer<Auth2State, CommandResult, Any, Effect> {

    override fun reduce(
        state: Auth2State,
        command: CommandResult,
    ): ReducerResult<Auth2State, Any, Effect> {
        // The when is used as an expression with no else branch, so the compiler requires a branch
        // for every case; a new CommandResult subtype will not compile until it is handled here.
        return when (command) {
            // Start changes nothing in the state and only asks for the accounts to be loaded.
            CommandResult.Start -> {
                ReducerResult(
                    state = state,
                    command = LoadAccountsCommand,
                )
            }

            is Dismiss -> {
                ReducerResult(
                    state = state,
                    effect = Effect.Dismiss,
                )
            }

            is GoogleClickResult -> {
                // The clicked provider shows Loading while Facebook and email are Disabled, so no
                // other login button is offered while this sign-in runs.
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Loading,
                        facebookButtonStatus = Disabled,
                        emailButtonStatus = Disabled,
                    ),
                    command = StartSocialAuth(
                        provider = SocialProvider.GOOGLE,
                        authMethod = AuthMethod.GOOGLE,
                    ),
                )
            }

            is FacebookClickResult -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Disabled,
                        facebookButtonStatus = Loading,
                        emailButtonStatus = Disabled,
                    ),
                    command = StartSocialAuth(
                        provider = SocialProvider.FACEBOOK,
                        authMethod = AuthMethod.FACEBOOK,
                    ),
                )
            }

            is CommandResult.SocialAuthStarted -> {
                // The button statuses are recomputed from command.provider, not carried over from
                // the click. For example, provider FACEBOOK gives Google Disabled and Facebook
                // Loading, and email is Disabled in every case.
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = if (command.provider == SocialProvider.GOOGLE) Loading else Disabled,
                        facebookButtonStatus = if (command.provider == SocialProvider.FACEBOOK) Loading else Disabled,
                        emailButtonStatus = Disabled,
                    ),
                    command = SocialAuth(
                        provider = command.provider,
                        authData = command.authData,
                        authMethod = command.authMethod,
                    ),
                )
            }

            is CommandResult.SocialAuthSuccess -> {
                // Here the provider is found by comparing authData.providerKey with each
                // SocialProvider key. A key that matches neither leaves both social buttons
                // Disabled.
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = if (command.authData.providerKey == SocialProvider.GOOGLE.key) Loading else Disabled,
                        facebookButtonStatus = if (command.authData.providerKey == SocialProvider.FACEBOOK.key) Loading else Disabled,
                        emailButtonStatus = Disabled,
                    ),
                    command = ProcessSocialAuth(
                        authData = command.authData,
                    ),
                )
            }

            is CommandResult.ShowMessage -> {
                // Each branch from here to Finished restores all three buttons to Enabled and ends
                // the loading state. ShowMessage, ShowDialog and ShowToast pass their single
                // effect through the effects list, and the later branches use the single effect
                // parameter.
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effects = listOf(
                        Effect.Message(text = command.text),
                    ),
                )
            }

            is CommandResult.ShowDialog -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effects = listOf(
                        Effect.Dialog(title = command.title, message = command.message),
                    ),
                )
            }

            is CommandResult.ShowToast -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effects = listOf(
                        Effect.Toast(text = command.text),
                    ),
                )
            }

            is CommandResult.ShowAuthData -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effect = Effect.ShowAuthData(
                        authData = command.authData,
                    ),
                )
            }

            is CommandResult.OpenScreen -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effect = Effect.OpenScreen(
                        screen = command.screen,
                    ),
                )
            }

            is CommandResult.Finished -> {
                ReducerResult(
                    state = state.copy(
                        googleButtonStatus = Enabled,
                        facebookButtonStatus = Enabled,
                        emailButtonStatus = Enabled,
                    ),
                    effect = Effect.Finished,
                )
            }

            is ClearMessages -> {
                // ClearMessages keeps the state and emits one NoEffect entry rather than an empty
                // effect list.
                ReducerResult(
                    state = state,
                    effects = listOf(
                        Effect.NoEffect,
                    ),
                )
            }

            is Reset -> {
                // Reset, imported from the auth message Initial, returns the state with no command
                // and no effect, just like Empty below.
                ReducerResult(
                    state = state,
                )
            }

            CommandResult.Empty -> {
                ReducerResult(
                    state = state,
                )
            }
        }
    }
}
