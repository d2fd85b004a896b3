package com

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Events for the transfer screen; the Init* events carry the load outcome, the Calculation* and
 * Transfer* events carry later outcomes, and failure events allow a null message.
 */
sealed interface TransferScreenEvent {
    data object Init : TransferScreenEvent

    data class StartCalculation(val amountValue: TextFieldValue) : TransferScreenEvent

    data class CalculationResult(
        val result: String,
        val creditResult: String,
    ) : TransferScreenEvent

    data class AccountSelected(val accountId: Long) : TransferScreenEvent

    data class GotAccountsForSelection(val accounts: ArrayList<*>) : TransferScreenEvent

    data object InitError : TransferScreenEvent

    data class CalculationFailed(val error: String?) : TransferScreenEvent

    data class InitNoData(val state: TransferState.NoData) : TransferScreenEvent

    data class TransferFailed(val error: String?) : TransferScreenEvent

    data object TransferSuccess : TransferScreenEvent

    data class InitSuccess(val state: TransferState.Content) : TransferScreenEvent

    /** A new text in the amount field, before it is checked. */
    data class AmountInput(val value: TextFieldValue) : TransferScreenEvent

    /** The amount field changed: the amount is calculated for the chosen accounts. */
    data class AmountChanged(val value: TextFieldValue) : TransferScreenEvent

    /** The receiving account was tapped: the accounts to choose from are loaded. */
    data object SwapAccounts : TransferScreenEvent

    /** The screen's names (TransferScreenKt) for the error view's retry and the Transfer button. */
    companion object {
        val Retry: TransferScreenEvent get() = RefreshAction.INSTANCE
        val SubmitClicked: TransferScreenEvent get() = TransferButtonClicked.instance
    }
}
