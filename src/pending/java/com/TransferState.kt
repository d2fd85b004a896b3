package com

import androidx.annotation.DrawableRes

sealed interface TransferState {

    data class Data(
        val amount: AmountValue,
        val amountCurrency: String,
        val amountLabel: String,
        val amountCreditLabel: String,
        val shouldShowCredit: Boolean,
        val isAmountLabelError: Boolean,
        val fromAccount: DestinationAccount,
        val toAccount: DestinationAccount,
        val isAccountSelectionAvailable: Boolean,
        val buttonStatus: ButtonStatus,
        val toAccounts: List<DestinationAccount>
    ) : TransferState

    /**
     * Carries only the amount fields, with no account selection.
     */
    data class NoData(
        val amount: AmountValue,
        val amountCurrency: String,
        val amountLabel: String
    ) : TransferState

    data class DestinationAccount(
        val id: Long,
        @DrawableRes val iconRes: Int,
        val title: String,
        val subtitle: String,
        val bonusInfo: String,
        val currency: String,
        val tariff: AccountPreview
    )

    data object Loading : TransferState

    data object Error : TransferState
}
