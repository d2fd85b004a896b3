/*
 * Begins social sign-in for the provider named in the command: it resets every provider in the
 * session store's map, fetches credentials for that provider, and maps the outcome to a command
 * result.
 */
package com

import com.pellaza.pa.markets.R

class Auth2StartSocialAuthCommandHandler(
    private val authUseCase: RegistrationRepository,
    private val sessionStore: SocialAuthClient,
    private val resources: ResourceProvider
) : CommandHandler<Auth2StartSocialAuthCommand, Any, CommandResult>(Auth2StartSocialAuthCommand::class, false) {

    override suspend fun handleCommand(command: Auth2StartSocialAuthCommand): CommandResult {
        sessionStore.providers.map.values.forEach { it.reset() }

        return when (val social = authUseCase.fetchSocialCredentials(command.provider)) {
            is SocialLoginResult.SocialAuthData -> CommandResult.SocialAuthStarted(command.provider, social, command.extra)
            SocialLoginResult.SocialLoginEmpty -> CommandResult.ShowToast(
                resources.getString(R.string.app_toast_general_something_went_wrong)
            )

            // A failure gives a toast with null text, while an empty result shows the generic
            // error string.
            SocialLoginResult.SocialLoginFailure -> CommandResult.ShowToast(null)
        }
    }
}
