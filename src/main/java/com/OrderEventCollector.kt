/*
 * Turns a stream of optional pending orders with prices into Route values for an order edit
 * screen. Each upstream element becomes either a CompositeRoute, holding display strings, the raw
 * order and editable fields, or NoOrder when the element is null. Routes are emitted one per
 * element, in upstream order. All number formatting uses the digits and volume step of the account
 * in the AccountUpdate given at construction.
 */
package com

import com.OrderPricesFlowFactory.PendingOrderWithPrices
import com.TradingEvent.AccountUpdate
import com.TradingOrderEditState.PendingOrderUi as PendingUi
import java.math.BigDecimal
import java.math.MathContext
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderEventCollector(
    private val flow: Flow<PendingOrderWithPrices?>,
    private val request: AccountUpdate,
    private val stringResolver: OrderPricesFlowFactory
): Flow<Route> {

    override suspend fun collect(collector: FlowCollector<Route>) {
        flow.collect { pendingOrderWithPrices ->
            val route = if (pendingOrderWithPrices != null) {
                val(order, price, currentPrice) = pendingOrderWithPrices

                // A missing price is shown and stored as zero, and a missing currentPrice is
                // handled the same way below.
                val priceToUse = price ?: BigDecimal.ZERO
                val dimissionNumber = request.accountInfo
                val digits = dimissionNumber.digits.toInt()
                // Number of decimals of the volume step
                val volumeStep = dimissionNumber.volumeStepDivided.toString().substringAfter(".").length
                // Smallest price increment for the account's precision, 10^-digits; for example,
                // digits 5 gives 0.00001.
                val mininumStep = BigDecimal.TEN.pow(-digits, MathContext.DECIMAL64)
                val orderTypeTitle = stringResolver.stringProvider.getString(
                    DecimalParser.titleRes(
                        order.type
                    )
                )
                // The calendar uses the device's default time zone, so the hour, minute, date and
                // time fields below are local values.
                val expCalendar = Calendar.getInstance()
                expCalendar.time = order.expirationDateAndTime.toDate()
                val pendingUi = PendingUi(
                    order.id,
                    order.type.isSell(),
                    orderTypeTitle + " " + order.symbol.extractBaseSymbol(),
                    order.price.formatDecimal(digits, 2),
                    priceToUse.formatDecimal(digits, 2),
                    priceToUse,
                    currentPrice ?: BigDecimal.ZERO,
                    order.volume.formatDecimal(volumeStep, 2),
                    order.volume,
                    DateFormats.dateTime.format(order.expirationDateAndTime.toDate())
                )

                // Take profit counts as set only when it is neither null nor zero; otherwise the
                // field is off with empty text. Stop loss below follows the same rule.
                val takeProfitData = PositionField(
                    !order.takeProfit.isNullOrZero(),
                    DataStore(6, 0L, if (order.takeProfit.isNullOrZero()) "" else order.takeProfit.formatDecimal(digits, 2))
                )
                val stopLossData = PositionField(
                    !order.stopLoss.isNullOrZero(),
                    DataStore(6, 0L, if (order.stopLoss.isNullOrZero()) "" else order.stopLoss.formatDecimal(digits, 2))
                )
                Route.CompositeRoute(pendingUi, order, TradingOrderEditState.EditableData(
                    mininumStep,
                    rate = DataStore(6, 0L, order.price.formatDecimal(digits, 2)),
                    expirationDateAndTime = ExpirationDateTime(
                        timeMillis = expCalendar.timeInMillis,
                        hour = expCalendar.get(Calendar.HOUR_OF_DAY),
                        minute = expCalendar.get(Calendar.MINUTE),
                        day = DateFormats.date.format(expCalendar.time),
                        time = DateFormats.time.format(expCalendar.time)
                    ),
                    takeProfitData = takeProfitData,
                    stopLossData = stopLossData
                ))
            } else {
                // A null element emits NoOrder instead of being skipped.
                Route.NoOrder
            }

            collector.emit(route)
        }
    }

}
