package com

/**
 * The sign-in options screen's entry lookup ([Auth2Command.LoadAccounts]): a user who still has a
 * session goes on as after a sign-in; otherwise nothing changes.
 */
class SessionHandler(
    private val authService: AuthService,
) : CommandHandler<Auth2Command.LoadAccounts, Any, CommandResult>(Auth2Command.LoadAccounts::class, false) {

    override suspend fun handleCommand(command: Auth2Command.LoadAccounts): CommandResult =
        if (authService.isLoggedIn()) CommandResult.Finished else CommandResult.Empty
}
