package com

/** The transfer screen was shown. */
data object InitialEffect : TransferScreenEvent

/** Loads the source account and the accounts it can transfer to (TransferSettingsCommandHandler). */
data object TransferSettingsCommand

/** Loads the receiving accounts as cards to choose from (TransferGetAccountsHandler). */
data object GetAccountsCommand
