/*
 * Turns a social-login command into an auth event. It maps the command's provider value to a
 * SocialProvider, asks the repository for that provider's credentials and wraps the answer.
 */
package com

import com.SocialLoginResult as SocialLoginResponse

class CountrySocialAuthCommandHandler(
    val repository: AuthRepository,
) : CommandHandler<CountrySocialAuthCommand, Any, CountrySocialAuthEvent>(
    CountrySocialAuthCommand::class,
    false,
) {
    override suspend fun handleCommand(command: CountrySocialAuthCommand): CountrySocialAuthEvent {
        val socialProvider = SocialProvider.Companion.fromValue(command.provider)
        // An unknown provider value ends here with AuthError(null), and the repository is never
        // called.
        if (socialProvider == null) {
            return CountrySocialAuthEvent.AuthError(null)
        }

        val response = repository.fetchSocialCredentials(socialProvider)
        return when (response) {
            is SocialLoginResponse.SocialAuthData -> CountrySocialAuthEvent.AuthDataReceived(response)
            // Empty and failed logins both give AuthError(null), so the caller cannot tell them
            // apart.
            SocialLoginResponse.SocialLoginEmpty,
            SocialLoginResponse.SocialLoginFailure -> CountrySocialAuthEvent.AuthError(null)
        }
    }
}
