/*
 * Describes the transfer screen's states. Loading and Error carry no data, NoData carries only the
 * amount field, and Content adds both accounts, the list of target accounts, the button status and
 * the error display. The extra getters read existing fields under the screen's names and store
 * nothing. Because of that, data class equality, copy and destructuring still go only by the
 * constructor fields.
 */
package com

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.input.TextFieldValue

sealed interface TransferState {

    data class Content(
        val amount: TextFieldValue,
        val amountCurrency: String,
        val amountLabel: String,
        val amountCreditLabel: String,
        val shouldShowCredit: Boolean,
        val isAmountLabelError: Boolean,
        val fromAccount: DestinationAccount,
        val toAccount: DestinationAccount,
        val isAccountSelectionAvailable: Boolean,
        val buttonStatus: ButtonStatus,
        val toAccounts: List<DestinationAccount>,
        val showErrors: Boolean = false,
        val errorMessage: String = "",
    ) : TransferState {
        // The screen's names for the fields above.
        val currency: String get() = amountCurrency
        val hint: String get() = amountLabel
        val hintHighlighted: Boolean get() = isAmountLabelError
        val buttonState: ButtonStatus get() = buttonStatus
        val canSwap: Boolean get() = isAccountSelectionAvailable
    }

    data class NoData(
        val amount: TextFieldValue,
        val amountCurrency: String,
        val amountLabel: String
    ) : TransferState {
        val currency: String get() = amountCurrency
        val hint: String get() = amountLabel
    }

    data class DestinationAccount(
        val id: Long,
        @DrawableRes val iconRes: Int,
        val title: String,
        val subtitle: String,
        val bonusInfo: String,
        val currency: String,
        val tariff: AccountPreview,
        val errorHint: String = "",
    ) {
        @get:DrawableRes
        val icon: Int get() = iconRes
        val iconStyle: AccountPreview get() = tariff
    }

    data object Loading : TransferState

    data object Error : TransferState
}
