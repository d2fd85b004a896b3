package com

import com.dorledor.auth.auth2.Auth2Destination

/**
 * The one-off effects of the sign-in options screen's store. The cases are the ones
 * [Auth2Destination]'s effect handler carries out (navigation); the names its reducer
 * (SocialLoginReducer) emits under are in the companion: a social profile to complete opens the
 * social sign-up, an opened screen is the effect it names, a finished sign-in sets up the PIN.
 * The reducer's messages (Message, Dialog, Toast) show as toasts; NoEffect shows nothing.
 */
interface Auth2Effect {
    data object CheckEmail : Auth2Effect

    /** Sign-up with the social profile: its [first] = email, [second] = the provider's name. */
    data class CountrySocialReg(val first: String?, val second: String) : Auth2Effect

    data object Dismiss : Auth2Effect

    /** Sign-up with a social profile that brought no email. */
    data class EmailCorrection(val socialAuthData: SocialLoginResult.SocialAuthData) : Auth2Effect

    data class Login(val email: String?) : Auth2Effect

    data object Logout : Auth2Effect

    data class Navigate(val value: com.pellaza.core.navigation2.RegularDestination) : Auth2Effect

    data object PinSetup : Auth2Effect

    data class Message(val text: String?) : Auth2Effect

    data class Dialog(val title: String?, val message: String?) : Auth2Effect

    data class Toast(val text: String?) : Auth2Effect

    /** Replaces a pending message with nothing. */
    data object NoEffect : Auth2Effect

    companion object {
        fun ShowAuthData(authData: SocialLoginResult.SocialAuthData): Auth2Effect =
            if (authData.email.isNullOrBlank()) EmailCorrection(authData) else CountrySocialReg(authData.email, authData.provider)

        fun OpenScreen(screen: Auth2Effect): Auth2Effect = screen

        val Finished: Auth2Effect get() = PinSetup
    }
}
