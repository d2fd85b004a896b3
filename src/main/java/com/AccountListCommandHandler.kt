package com

/**
 * The account list's command handler as its view model takes it (ServiceFactory's W4: AccountsCommandHandler,
 * first commit, answers the StoreEnv commands with the list's events).
 */
typealias AccountListCommandHandler = StoreHandler<StoreEnv, AccountsActionScope>
