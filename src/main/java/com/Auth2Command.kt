package com

/** The commands of the sign-in options screen's store. */
sealed interface Auth2Command {
    /** Looks up the accounts (the session) on entry. */
    data object LoadAccounts : Auth2Command

    /** Signs up or logs in with the profile the provider gave. */
    data class SocialAuth(
        val provider: SocialProvider,
        val authData: SocialLoginResult.SocialAuthData,
        val authMethod: AuthService.AuthMethod,
    ) : Auth2Command

    data class ProcessSocialAuth(val authData: SocialLoginResult.SocialAuthData) : Auth2Command
}
