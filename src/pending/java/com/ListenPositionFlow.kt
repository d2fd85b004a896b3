/*
 * Maps each snapshot from the position source to one trade-form intent for the command's position,
 * emitted in order. A snapshot with no entry for the position id gives PositionNotFound. Otherwise
 * it gives PositionLoaded, which carries formatted detail texts, take-profit and stop-loss input
 * state, and partial-close data. Prices use the entry's digit count as precision, and the
 * partial-close input uses the decimal count of the instrument's volume step.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.text.input.TextFieldValue

private class ListenPositionFlow(
  private val source: PositionFlowSource,
  private val command: PositionCommands.PositionCommand,
  private val handler: PositionCommandContext
) :
  Flow<TradeFormIntent> {
  public override suspend fun collect(collector: FlowCollector<TradeFormIntent>) {
    source.collect { snapshot ->
      val state = snapshot.entries[command.positionId]
      val intent = if (state == null) TradeFormIntent.PositionNotFound else {
        val digits = state.digits
        val position = state.position
        val takeProfit = position.takeProfit
        val volume = position.volume
        val typeName = handler.resources.getString(position.type.titleRes())
        val isSell = position.type == TradeDirection.SELL
        val label = typeName + " " + InstrumentSymbol.extractBaseSymbol(position.symbol)
        val profit = state.profit
        // A missing profit gives empty text and sign 0. A missing current price likewise gives
        // empty text below.
        val profitText = profit?.formatDecimal() ?: ""
        val profitSign = profit?.signum() ?: 0
        val precision = digits.toInt()
        val openPriceText = PriceFormatter.format(position.openPrice, precision, 2)
        val currentPrice = state.currentPrice
        val currentPriceText = if (currentPrice != null) PriceFormatter.format(currentPrice, precision, 2) else ""
        val volumeText = PriceFormatter.format(volume, 0, 3)
        val marginText = position.margin.formatDecimal()
        val createdDate = PositionFormatter.dateTimeFormatter.format(position.timeCreate.toDate())
        val detailsInfo = PositionScreenState.PositionDetails(
          position.id, isSell, label, profitText, profitSign, openPriceText, currentPriceText,
          state.swap, state.commission, volumeText, marginText, createdDate, position.openPrice
        )
        // Smallest price step for the instrument's number of digits.
        val placeholder = BigDecimal.TEN.pow(-precision, MathContext.DECIMAL64)
        // A zero take-profit or stop-loss counts as not set: its box is unchecked and its input
        // starts empty.
        val hasTakeProfit = !takeProfit.isZero()
        val stopLoss = position.stopLoss
        val hasStopLoss = !stopLoss.isZero()
        val takeProfitValue = if (!takeProfit.isZero()) PriceFormatter.format(takeProfit, precision, 2) else ""
        val takeProfitInput = TextFieldValue(takeProfitValue)
        val stopLossValue = if (!stopLoss.isZero()) PriceFormatter.format(stopLoss, precision, 2) else ""
        val stopLossField = TextFieldValue(stopLossValue)
        val stopLossInput = PositionScreenState.InstrumentVolume(
          digits = placeholder, isTakeProfitBoxChecked = hasTakeProfit,
          takeProfitInputValue = takeProfitInput,
          isStopLossChecked = hasStopLoss, stopLossInputValue = stopLossField
        )
        val instrument = command.instrument
        // Going through toString makes the BigDecimal take the printed decimal digits.
        val minVolume = BigDecimal(instrument.volumeMin.toString())
        val volumeStep = instrument.volumeStep
        // Count the decimals of the volume step.
        var stepText = volumeStep.toString()
        // Example: a step of 0.01 leaves the text "01", so the decimal count is 2.
        val dotIndex = stepText.indexOf('.')
        if (dotIndex != -1) {
          stepText = stepText.substring(dotIndex + 1, stepText.length)
        }
        val partialCloseValue = stepText.length
        var partialClose: PositionScreenState.PartialCloseData? = null
        // Partial close is offered only when the volume is strictly above the minimum. At or below
        // the minimum it stays null.
        if (volume.compareTo(minVolume) > 0) {
          // The input field starts at the minimum volume, formatted with the step's decimal count.
          partialClose = PositionScreenState.PartialCloseData(
            BigDecimal(volumeStep.toString()), minVolume, position.volume, partialCloseValue,
            TextFieldValue(PriceFormatter.format(minVolume, partialCloseValue, 2))
          )
        }
        TradeFormIntent.PositionLoaded(detailsInfo, position, stopLossInput, partialClose)
      }
      collector.emit(intent)
    }
  }
}
