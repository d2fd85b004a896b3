package com

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextFieldValue as PhoneInputEvent

/**
 * Events for the transfer screen; the Init* events carry the load outcome, the Calculation* and
 * Transfer* events carry later outcomes, and failure events allow a null message.
 */
sealed interface ScreenEvent3 {
    data object Init : ScreenEvent3

    data class StartCalculation(val amountValue: PhoneInputEvent) : ScreenEvent3

    data class CalculationResult(
        val result: String,
        val creditResult: String,
    ) : ScreenEvent3

    data class AccountSelected(val accountId: Long) : ScreenEvent3

    data class GotAccountsForSelection(val accounts: ArrayList<*>) : ScreenEvent3

    data object InitError : ScreenEvent3

    data class CalculationFailed(val error: String?) : ScreenEvent3

    data class InitNoData(val state: TransferState.NoData) : ScreenEvent3

    data class TransferFailed(val error: String?) : ScreenEvent3

    data object TransferSuccess : ScreenEvent3

    data class InitSuccess(val state: TransferState.Content) : ScreenEvent3

    /** A new text in the amount field, before it is checked. */
    data class AmountInput(val value: TextFieldValue) : ScreenEvent3

    /** The amount field changed: the amount is calculated for the chosen accounts. */
    data class AmountChanged(val value: TextFieldValue) : ScreenEvent3

    /** The receiving account was tapped: the accounts to choose from are loaded. */
    data object SwapAccounts : ScreenEvent3

    /** The screen's names (TransferScreenKt) for the error view's retry and the Transfer button. */
    companion object {
        val Retry: ScreenEvent3 get() = RefreshAction.INSTANCE
        val SubmitClicked: ScreenEvent3 get() = TransferButtonClicked.instance
    }
}
