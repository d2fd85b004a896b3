package com

/**
 * The sign-in options screen's entry lookup ([Auth2Command.LoadAccounts]): nothing changes, the options
 * show. Its openers (the start check, the log-outs) open it for a user signed out; a log-out clears the
 * session on a background thread (AuthInteractor.clear) that may run after the screen opens, so
 * isLoggedIn() can still read true here and is not asked.
 */
class SessionHandler : CommandHandler<Auth2Command.LoadAccounts, Any, CommandResult>(Auth2Command.LoadAccounts::class, false) {

    override suspend fun handleCommand(command: Auth2Command.LoadAccounts): CommandResult =
        CommandResult.Empty
}
