/*
 * Holds the immutable screen state for creating a price alert. Only instrumentTicker has no
 * default, and the other fields start as a loading screen with a one-off price-crossing alert.
 * Amount input, alert-limit and dialog details are kept in nested data classes, so a new state can
 * be built with copy.
 */
package com

import java.math.BigDecimal

internal data class CreatePriceAlertState(
    val instrumentSymbol: String = "",
    val instrumentTicker: String,
    val isLoading: Boolean = true,
    val alertType: PriceAlertType = PriceAlertType.PRICE_CROSSING,
    val timeframe: PriceAlertTimeframe = PriceAlertTimeframe.MINUTE_1,
    val expiration: PriceAlertExpiration = PriceAlertExpiration.DAY_7,
    val repeatType: Frequency = Frequency.ONCE,
    val createButtonStatus: ButtonStatus = ButtonStatus.Enabled,
    val amountState: AmountState = AmountState(),
    val maxAlertLimitState: MaxAlertLimitState = MaxAlertLimitState(),
    val dialogState: DialogState = DialogState()
) {
    /**
     * Min and max both default to zero and digits defaults to 2, so bounds checks on these
     * defaults accept only zero until real limits are set.
     */
    data class AmountState(
        val cachedPriceChange: String = "",
        val cachedBidPrice: String = "",
        val amount: InputValue = InputValue(),
        val minAmount: BigDecimal = BigDecimal.ZERO,
        val maxAmount: BigDecimal = BigDecimal.ZERO,
        val digits: Int = 2,
        val validationError: PriceLimit = PriceLimit.NONE,
        val wasFocusedOnAmount: Boolean = false
    )

    data class DialogState(
        val isVisible: Boolean = false,
        val type: DialogType = DialogType.CONDITION
    )

    /**
     * Starts as not exceeded with a maximum of 0, so this default alone cannot mark the limit as
     * reached.
     */
    data class MaxAlertLimitState(
        val isLimitExceeded: Boolean = false,
        val maxAlertCount: Int = 0
    )
}
