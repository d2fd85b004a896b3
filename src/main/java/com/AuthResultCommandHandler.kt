package com

import com.pellaza.pa.markets.R

/**
 * Completes a social sign-in ([Auth2Command.ProcessSocialAuth]): the user is loaded, as after a
 * password login; without the user the sign-in is not done and the error is shown.
 */
class AuthResultCommandHandler(
    private val userLoader: UserLoader,
    private val resources: ResourceProvider,
) : CommandHandler<Auth2Command.ProcessSocialAuth, Any, CommandResult>(Auth2Command.ProcessSocialAuth::class, true) {

    override suspend fun handleCommand(command: Auth2Command.ProcessSocialAuth): CommandResult =
        when (val user = userLoader.loadUser(test = true, force = true)) {
            is RequestResult.Success -> CommandResult.Finished
            is RequestResult.Failure -> CommandResult.ShowMessage(
                ErrorMessages.messageOf(user.cause).ifEmpty {
                    resources.getString(R.string.app_toast_general_something_went_wrong)
                }
            )
        }
}
