/*
 * Models the states of the screen that edits a pending trading order: placeholder objects for
 * loading, dismissal and errors, and a Data snapshot. Data holds the instrument, the order, its
 * display values and the user's editable inputs. It keeps both the current editableData and the
 * originalEditableData, so hasEditableChanges can tell whether the user altered anything.
 * EditableData and PendingOrderUi give every field a default, so Data can be built before the
 * order arrives.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import com.dorledor.data.trading.model.order.OrderResponse
import java.math.BigDecimal
import java.util.UUID

sealed interface TradingOrderEditState {
    object Empty : TradingOrderEditState
    object Dismissed : TradingOrderEditState
    /** The order or its instrument could not be loaded (the screen offers a reload). */
    object Error : TradingOrderEditState

    /**
     * Loading is a getter that returns the Empty object, so the two are the same instance and a
     * when branch cannot tell them apart.
     */
    companion object {
        /** The state before the order loads (the view model's first state). */
        val Loading: TradingOrderEditState get() = Empty
    }

    data class Data(
        val uuid: String,
        val instrument: InstrumentResponse,
        val orderResponse: OrderResponse?,

        val orderUi: PendingOrderUi,
        val tradingStatus: MarketStatus,
        val isCloseButtonEnabled: Boolean,
        val areButtonsLoading: Boolean,
        val isCloseDialogVisible: Boolean,

        val editableData: EditableData?,
        val originalEditableData: EditableData,

        // TP and SL inputs and sliders
        val tpSlInputs: TpSlInputs,
        val tpSlSliderEnabled: Boolean,
        val isBottomSheetDestination: Boolean,
    ) : TradingOrderEditState {
        /**
         * Builds a Data before any order is known: no order response, no editable data and default
         * UI values. A new random UUID is drawn on each call, so two instances built from equal
         * arguments are still unequal.
         */
        constructor(
            instrument: InstrumentResponse,
            tradingStatus: MarketStatus,
            isCloseButtonEnabled: Boolean,
            tpSlInputs: TpSlInputs,
            tpSlSliderEnabled: Boolean,
            isBottomSheetDestination: Boolean,
        ) : this(
            uuid = UUID.randomUUID().toString(),
            orderResponse = null,
            orderUi = PendingOrderUi(),
            editableData = null,
            originalEditableData = EditableData(),

            instrument = instrument,
            tradingStatus = tradingStatus,
            isCloseButtonEnabled = isCloseButtonEnabled,
            tpSlInputs = tpSlInputs,
            tpSlSliderEnabled = tpSlSliderEnabled,
            isBottomSheetDestination = isBottomSheetDestination,
            areButtonsLoading = false,
            isCloseDialogVisible = false,
        )

        // Compares only the user-editable parts: TP/SL switches and texts, rate text and expiration
        fun hasEditableChanges(): Boolean {
            // Missing editable data counts as a change.
            val data = editableData ?: return true
            val original = originalEditableData
            val stopLoss = data.stopLossData
            val originalStopLoss = original.stopLossData
            // Text fields are compared by their text only, so moving the cursor or selection in an
            // input is not a change. minimumStep and rateError are ignored.
            return !(stopLoss.isEnabled == originalStopLoss.isEnabled &&
                data.takeProfitData.isEnabled == original.takeProfitData.isEnabled &&
                stopLoss.input.annotatedString.text == originalStopLoss.input.annotatedString.text &&
                data.takeProfitData.input.annotatedString.text == original.takeProfitData.input.annotatedString.text &&
                data.rate.annotatedString.text == original.rate.annotatedString.text &&
                data.expirationDateAndTime == original.expirationDateAndTime)
        }
    }

    /** The form's inputs as the screen shows them (PendingOrderDestinationKt reads them from [Data.inputs]). */
    data class Inputs(
        val price: TextFieldValue,
        val priceError: String,
        val expiration: OrderExpirationInput,
        val takeProfit: OrderInputField,
        val stopLoss: OrderInputField,
    )

    /**
     * The defaults give a zero step, empty texts and no error, which is what originalEditableData
     * holds after the secondary constructor.
     */
    data class EditableData(
        val minimumStep: BigDecimal = BigDecimal.ZERO,
        val rate: TextFieldValue = TextFieldValue(),
        val rateError: String = "",
        val expirationDateAndTime: ExpirationDateTime = ExpirationDateTime(0),
        val takeProfitData: PositionField = PositionField(),
        val stopLossData: PositionField = PositionField(),
    )

    /**
     * Formatted strings for display, alongside BigDecimal values for the current price, the bid
     * and the volume.
     */
    data class PendingOrderUi(
        val id: Long = 0,
        val isSell: Boolean = false,
        val title: String = "",
        val entryPrice: String = "",
        val currentPrice: String = "",
        val currentPriceRaw: BigDecimal = BigDecimal.ZERO,
        val priceBid: BigDecimal = BigDecimal.ZERO,
        val volume: String = "",
        val volumeRaw: BigDecimal = BigDecimal.ZERO,
        val expirationTime: String = "",
    )
}
