package com

import com.pellaza.pa.markets.R

/**
 * Signs in with the profile a social provider gave ([Auth2Command.SocialAuth]). The codes the
 * server answers for a profile with no account yet (34010, 30007, 30006; validation 10101) lead to
 * the social sign-up with that profile; other failures show the server's message.
 */
class TokenHandler(
    private val registrationRepository: RegistrationRepository,
    private val resources: ResourceProvider,
) : CommandHandler<Auth2Command.SocialAuth, Any, CommandResult>(Auth2Command.SocialAuth::class, true) {

    override suspend fun handleCommand(command: Auth2Command.SocialAuth): CommandResult {
        val authData = command.authData
        return when (val result = registrationRepository.login(authData.email.orEmpty(), "", true, authData)) {
            is FetchResult.FetchSuccess -> CommandResult.SocialAuthSuccess(authData)
            is FetchResult.Failure -> {
                val cause = result.cause
                val signUpNeeded = when (cause) {
                    is VerificationError.LogicError -> cause.error.gRPCErrorCode in SIGN_UP_CODES
                    is VerificationError.ValidationError -> cause.error.code == 10101
                    else -> false
                }
                if (signUpNeeded) {
                    CommandResult.ShowAuthData(authData)
                } else {
                    CommandResult.ShowMessage(
                        ErrorMessages.messageOf(cause).ifEmpty {
                            resources.getString(R.string.app_toast_general_something_went_wrong)
                        }
                    )
                }
            }
        }
    }

    private companion object {
        val SIGN_UP_CODES = setOf(34010, 30007, 30006)
    }
}
