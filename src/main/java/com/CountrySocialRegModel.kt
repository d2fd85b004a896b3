package com

import com.pellaza.coreSecurity.SocialCredentials as StoredSocialCredentials
import dev.olshevski.navigation.reimagined.navigate

/** The social sign-up screen: the request is running ([isLoading]); [error] is the last failure's message. */
data class CountrySocialRegState(
    val isLoading: Boolean = false,
    val error: String? = null,
    /** The profile's social token, once fetched (saved for the PIN setup after the sign-up). */
    val socialToken: String = "",
)

/** The screen's action. */
sealed interface CountrySocialRegAction {
    /** "Sign up": fetch the social profile again, then register with it. */
    data object RegisterClicked : CountrySocialRegAction
}

/** Fetch the social profile of [provider] (CountrySocialAuthCommandHandler). */
data class CountrySocialAuthCommand(val provider: String)

sealed interface CountrySocialAuthEvent {
    data class AuthDataReceived(val data: SocialLoginResult.SocialAuthData) : CountrySocialAuthEvent
    data class AuthError(val message: String?) : CountrySocialAuthEvent
}

/** Register [likeType] (the email) with the social profile [userData] (CountrySocialRegistrationCommandHandler). */
data class CountrySocialRegistrationCommand(val likeType: String?, val userData: SocialLoginResult.SocialAuthData)

sealed interface CountrySocialRegistrationEffect {
    data object MissingInput : CountrySocialRegistrationEffect
    data object Registered : CountrySocialRegistrationEffect
    data class Failed(val message: String) : CountrySocialRegistrationEffect
}

sealed interface CountrySocialRegEffect {
    /** Signed up and in: on to the PIN setup, with the social token as the credentials it saves. */
    data class Registered(val socialToken: String) : CountrySocialRegEffect
    data class ShowError(val message: String) : CountrySocialRegEffect
}

/**
 * The rules: Sign up -> the profile; the profile -> the registration; registered -> the PIN setup;
 * any failure -> the message, the button free again.
 */
class CountrySocialRegReducer(
    private val email: String?,
    private val socialName: String,
    private val generalError: String,
) : Reducer<CountrySocialRegState, Any, Any, CountrySocialRegEffect> {
    override fun reduce(state: CountrySocialRegState, event: Any): ReducerResult<CountrySocialRegState, Any, CountrySocialRegEffect> =
        when (event) {
            CountrySocialRegAction.RegisterClicked ->
                if (state.isLoading) ReducerResult(state)
                else ReducerResult(state.copy(isLoading = true, error = null), command = CountrySocialAuthCommand(socialName))
            is CountrySocialAuthEvent.AuthDataReceived -> ReducerResult(
                state.copy(socialToken = event.data.socialToken),
                command = CountrySocialRegistrationCommand(email ?: event.data.email, event.data),
            )
            is CountrySocialAuthEvent.AuthError -> failed(state, event.message ?: generalError)
            CountrySocialRegistrationEffect.MissingInput -> failed(state, generalError)
            is CountrySocialRegistrationEffect.Failed -> failed(state, event.message.ifEmpty { generalError })
            CountrySocialRegistrationEffect.Registered ->
                ReducerResult(state.copy(isLoading = false), effect = CountrySocialRegEffect.Registered(state.socialToken))
            else -> ReducerResult(state)
        }

    private fun failed(state: CountrySocialRegState, message: String) =
        ReducerResult<CountrySocialRegState, Any, CountrySocialRegEffect>(state.copy(isLoading = false, error = message), effect = CountrySocialRegEffect.ShowError(message))
}

/** The social sign-up's effects: registered -> the PIN setup (the social token kept for it); errors -> the notifier. */
class CountrySocialRegEffectHandler(
    private val navigationState: NavigationState,
    private val pendingCredentials: PendingCredentials,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: CountrySocialRegEffect) {
        when (effect) {
            is CountrySocialRegEffect.Registered -> {
                if (effect.socialToken.isNotEmpty()) pendingCredentials.credentials = StoredSocialCredentials(effect.socialToken)
                navigationState.controller.navigate(com.dorledor.auth.pinSetup.PinSetupDestination(registration = true))
            }
            is CountrySocialRegEffect.ShowError -> notifier.onError(effect.message)
        }
    }
}
