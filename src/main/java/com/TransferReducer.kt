/*
 * Computes the next transfer state from the current one and an event, attaching a command for the
 * handlers, an effect for TransferEffectHandler, or neither. Load events are handled in any state.
 * Every other event applies only while the state is Content and otherwise leaves it unchanged. The
 * button status is the gate for sending: Enabled allows a send, and Loading marks one in flight.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import com.pellaza.transfers.transfer.ui.filterDecimalInput
import java.math.BigDecimal

/**
 * The rules of the transfer screen. The amount field takes only what filterDecimalInput lets
 * through (digits, one decimal separator, two decimals); Transfer can be pressed once the amount
 * is above zero and the last calculation for it didn't fail; pressing it sends the transfer and
 * shows a spinner until the answer, a failure showing its message under the amount.
 */
class TransferReducer : Reducer<TransferState, TransferScreenEvent, Any, TransferEffect> {

    override fun reduce(state: TransferState, event: TransferScreenEvent): ReducerResult<TransferState, Any, TransferEffect> =
        when (event) {
            // Settings are requested only from Loading, so an InitialEffect arriving on Content or
            // Error doesn't reload them.
            InitialEffect -> if (state is TransferState.Loading) ReducerResult(state, command = TransferSettingsCommand) else ReducerResult(state)
            is RefreshAction -> ReducerResult(TransferState.Loading, command = TransferSettingsCommand)
            is TransferScreenEvent.InitSuccess -> ReducerResult(event.state)
            is TransferScreenEvent.InitNoData -> ReducerResult(event.state)
            TransferScreenEvent.InitError -> ReducerResult(TransferState.Error)
            else -> if (state is TransferState.Content) reduceContent(state, event) else ReducerResult(state)
        }

    private fun reduceContent(state: TransferState.Content, event: TransferScreenEvent): ReducerResult<TransferState, Any, TransferEffect> =
        when (event) {
            is TransferScreenEvent.AmountInput -> {
                // filterDecimalInput reports an accepted value through its callback, which must
                // run before the call returns. A null here means the text was rejected, and the
                // field keeps its old value.
                var accepted: TextFieldValue? = null
                filterDecimalInput(event.value) { accepted = it }
                val amount = accepted
                if (amount == null) {
                    ReducerResult(state)
                } else {
                    // Typing clears the error under the amount. For example, with ',' as the
                    // separator, "0,00" gives Disabled and "0,5" gives Enabled.
                    ReducerResult(
                        state.copy(
                            amount = amount,
                            buttonStatus = if (isPositive(amount.text)) ButtonStatus.Enabled else ButtonStatus.Disabled,
                            showErrors = false,
                            errorMessage = "",
                        ),
                    )
                }
            }
            is TransferScreenEvent.AmountChanged ->
                if (isPositive(state.amount.text)) {
                    // The calculation uses the text already in state, not this event's value, so
                    // the matching AmountInput must have been reduced first.
                    ReducerResult(state, command = Calculate(state.fromAccount, state.toAccount, state.amount.text))
                } else {
                    ReducerResult(state)
                }
            is TransferScreenEvent.CalculationResult -> ReducerResult(
                state.copy(
                    amountLabel = event.result,
                    amountCreditLabel = event.creditResult,
                    isAmountLabelError = false,
                    buttonStatus = when {
                        // A result arriving while a transfer is in flight keeps Loading, so the
                        // spinner isn't replaced by an enabled button.
                        state.buttonStatus == ButtonStatus.Loading -> state.buttonStatus
                        isPositive(state.amount.text) -> ButtonStatus.Enabled
                        else -> ButtonStatus.Disabled
                    },
                ),
            )
            is TransferScreenEvent.CalculationFailed -> ReducerResult(
                state.copy(
                    amountLabel = event.error.orEmpty(),
                    isAmountLabelError = true,
                    buttonStatus = ButtonStatus.Disabled,
                ),
            )
            // Only loads the receiving accounts to choose from, and only when selection is
            // available; the state's accounts stay as they are.
            TransferScreenEvent.SwapAccounts ->
                if (state.isAccountSelectionAvailable) ReducerResult(state, command = GetAccountsCommand) else ReducerResult(state)
            is TransferScreenEvent.GotAccountsForSelection -> ReducerResult(
                state,
                effect = TransferEffect.ChooseAccount(event.accounts, state.toAccount.id),
            )
            is TransferScreenEvent.AccountSelected -> {
                // An id not among toAccounts, or the account already chosen, changes nothing. A
                // new account is recalculated only when the amount is above zero.
                val account = state.toAccounts.firstOrNull { it.id == event.accountId }
                if (account == null || account == state.toAccount) {
                    ReducerResult(state)
                } else if (isPositive(state.amount.text)) {
                    ReducerResult(state.copy(toAccount = account), command = Calculate(state.fromAccount, account, state.amount.text))
                } else {
                    ReducerResult(state.copy(toAccount = account))
                }
            }
            is TransferButtonClicked ->
                if (state.buttonStatus == ButtonStatus.Enabled) {
                    // Only Enabled sends, so a tap during Loading or on a Disabled button is
                    // ignored.
                    ReducerResult(
                        state.copy(buttonStatus = ButtonStatus.Loading, showErrors = false, errorMessage = ""),
                        command = Transfer(state.fromAccount, state.toAccount, state.amount.text),
                    )
                } else {
                    ReducerResult(state)
                }
            // Success leaves the button Loading; the Done effect then closes the screen.
            TransferScreenEvent.TransferSuccess -> ReducerResult(state, effect = TransferEffect.Done)
            is TransferScreenEvent.TransferFailed -> ReducerResult(
                state.copy(buttonStatus = ButtonStatus.Enabled, showErrors = true, errorMessage = event.error.orEmpty()),
            )
            else -> ReducerResult(state)
        }

    /** The amount as typed (the locale's decimal separator) is a number above zero. */
    private fun isPositive(text: String): Boolean {
        // For example, with ',' as the separator, "1,50" becomes "1.50" and gives true, while ","
        // becomes "." which fails to parse and gives false.
        val separator = NumberFormats.decimalFormat.decimalFormatSymbols.decimalSeparator
        val value = text.replace(separator, '.').toBigDecimalOrNull() ?: return false
        return value > BigDecimal.ZERO
    }
}
