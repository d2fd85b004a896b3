package com

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.pellaza.pa.markets.R

/** The lowest price a take profit / stop loss field takes: zero. */
fun minPrice(tpSl: TpSlInputs, isTakeProfit: Boolean): Float = 0f

/** The highest price a take profit / stop loss field takes: no bound (the fields are plain price inputs). */
fun maxPrice(tpSl: TpSlInputs, isTakeProfit: Boolean): Float = Float.MAX_VALUE

/** The pending-order screen's top bar: the order's title and its symbol. */
@Composable
fun PendingOrderTopBar(title: String, symbol: String, scrollState: ScrollState, dispatcher: Function1Consumer, data: TradingOrderEditState.Data?) =
    PositionSettingsTopBar(title, symbol, scrollState, { }, null)

/** The pending order's price input: the price typed (only what [mask] accepts), its error. */
@Composable
fun PriceInputField(
    inputs: TradingOrderEditState.Inputs,
    formatter: DecimalInputFormatter,
    dispatcher: Function1Consumer,
    mask: Regex,
    requester: androidx.compose.foundation.relocation.BringIntoViewRequester,
    decimalSeparator: Char,
) = PriceText(inputs.price, stringResource(R.string.app_position_summary_pending_entry_price), inputs.priceError, mask, true) {
    dispatcher.accept(StoreAction.PriceChange(it))
}

/** The pending order's take profit input. */
@Composable
fun TakeProfitInputField(
    inputs: TradingOrderEditState.Inputs,
    mask: Regex,
    dispatcher: Function1Consumer,
    tpSl: TpSlInputs,
    formatter: DecimalInputFormatter,
    instrument: InstrumentResponse,
    requester: androidx.compose.foundation.relocation.BringIntoViewRequester,
    isFieldLocked: Boolean,
    fieldState: androidx.compose.runtime.MutableState<TpSlFieldState>,
    decimalSeparator: Char,
) = PriceText(inputs.takeProfit.input, stringResource(R.string.app_position_settings_take_profit), inputs.takeProfit.error, mask, !isFieldLocked) {
    dispatcher.accept(StoreAction.TakeProfitChange(it))
}

/** The pending order's stop loss input. */
@Composable
fun StopLossInputField(
    inputs: TradingOrderEditState.Inputs,
    mask: Regex,
    dispatcher: Function1Consumer,
    tpSl: TpSlInputs,
    formatter: DecimalInputFormatter,
    instrument: InstrumentResponse,
    requester: androidx.compose.foundation.relocation.BringIntoViewRequester,
    isFieldLocked: Boolean,
    fieldState: androidx.compose.runtime.MutableState<TpSlFieldState>,
    decimalSeparator: Char,
) = PriceText(inputs.stopLoss.input, stringResource(R.string.app_position_settings_stop_loss), inputs.stopLoss.error, mask, !isFieldLocked) {
    dispatcher.accept(StoreAction.StopLossChange(it))
}

@Composable
private fun PriceText(value: TextFieldValue, label: String, error: String, mask: Regex, enabled: Boolean, onChange: (TextFieldValue) -> Unit) {
    Column {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = { if (it.text.isEmpty() || mask.matches(it.text)) onChange(it) },
            label = { Text(label) },
            isError = error.isNotEmpty(),
            enabled = enabled,
            singleLine = true,
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth().testTag("$label input"),
        )
        if (error.isNotEmpty()) Text(error, color = AppTheme.colors.sellColor, style = AppTheme.typography.caption)
    }
}

/** The pending-order screen of the two destinations (PendingOrderDestination / PendingOrderBottomSheetDestination). */
@Composable
fun PendingOrderScreen(orderId: Long, symbol: String, isBottomSheet: Boolean) = DestinationContent(orderId, symbol, isBottomSheet)

val TpSlInputs.takeProfit: TpSlInput get() = tp

val TpSlInputs.stopLoss: TpSlInput get() = sl

/** A take profit / stop loss slider's unit, position and switch (a slider in error is off). */
val TpSlInput.type: TpSlValueType get() = selectedType

val TpSlInput.price: Float get() = sliderPosition

val TpSlInput.isEnabled: Boolean get() = !isError

/** The instrument's name in the cancel sheet's title ("EURUSD"). */
val InstrumentResponse.name: String get() = com.dorledor.data.instruments.model.InstrumentSymbol.extractBaseSymbol(symbol.value)
