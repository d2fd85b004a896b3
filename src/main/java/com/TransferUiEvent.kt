package com

import androidx.compose.ui.text.input.TextFieldValue

/** What the transfer screen sends its store: the user's actions (the store's other events are ScreenEvent3). */
sealed interface TransferUiEvent : ScreenEvent3 {
    /** A new text in the amount field, before it is checked. */
    data class AmountInput(val value: TextFieldValue) : TransferUiEvent

    /** The amount field changed: the amount is calculated for the chosen accounts. */
    data class AmountChanged(val value: TextFieldValue) : TransferUiEvent

    data object Retry : TransferUiEvent

    /** The receiving account was tapped: the accounts to choose from are loaded. */
    data object SwapAccounts : TransferUiEvent

    data object SubmitClicked : TransferUiEvent
}

/** The transfer screen was shown. */
data object InitialEffect : TransferUiEvent

/** Loads the source account and the accounts it can transfer to (TransferSettingsCommandHandler). */
data object TransferSettingsCommand

/** Loads the receiving accounts as cards to choose from (TransferGetAccountsHandler). */
data object GetAccountsCommand
