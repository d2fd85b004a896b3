package com

import com.AuthService.AuthMethod

/**
 * The events of the sign-in options screen's store: the screen's own messages ([Auth2Message])
 * and the answers of its command handlers.
 */
sealed interface CommandResult {
    /** Dispatched once by the view model when it is built. */
    data object Start : CommandResult

    /** The provider's sign-in gave a profile; its sign-up/login is next. */
    data class SocialAuthStarted(
        val provider: SocialProvider,
        val authData: SocialLoginResult.SocialAuthData,
        val authMethod: AuthMethod,
    ) : CommandResult

    data class SocialAuthSuccess(val authData: SocialLoginResult.SocialAuthData) : CommandResult

    data class ShowMessage(val text: String?) : CommandResult

    data class ShowDialog(val title: String?, val message: String?) : CommandResult

    /** A null text shows the toast with no text. */
    data class ShowToast(val text: String?) : CommandResult

    data class ShowAuthData(val authData: SocialLoginResult.SocialAuthData) : CommandResult

    data class OpenScreen(val screen: Auth2Effect) : CommandResult

    data object Finished : CommandResult

    /** A handler's answer that changes nothing. */
    data object Empty : CommandResult

    /** A handler's answer with [value] (the transaction details' loaded operation); outside the sealed set, so no `when` changes. */
    data class Success(val value: Any?)

    /** A command carried out with nothing to report (SetStateCommandHandler; no screen state changes on it). */
    data object Handled
}

/** The provider name a social profile was fetched with, as [SocialProvider.key] gives it. */
val SocialLoginResult.SocialAuthData.providerKey: String get() = provider

/** The provider's name as the server and the social profile carry it. */
val SocialProvider.key: String get() = value

/** The same, under the name the authorizers read it by. */
val SocialProvider.provider: String get() = value

/** The provider's name under the email correction screen's name for it. */
val SocialProvider.id: String get() = value
