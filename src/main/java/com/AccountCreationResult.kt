package com

/**
 * The outcome of opening one MT4 account (AccountCreationFeature.createMt4Account, read by the account
 * list's command handler): created, failed, or not asked for.
 */
sealed interface AccountCreationResult {
    /** The account could not be opened. */
    object Failed : AccountCreationResult

    /** The account was opened. */
    object Created : AccountCreationResult

    /** This kind of account was not asked for. */
    object Skipped : AccountCreationResult
}
