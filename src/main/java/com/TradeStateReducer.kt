/*
 * Computes the next state of a take-profit and stop-loss protection screen for a position or
 * pending order, one action at a time. Each branch copies the incoming state and returns it in a
 * ReducerResult, together with an optional trade request and an optional one-off screen event.
 * User actions such as toggles, step buttons, typed prices and unit changes edit the form text and
 * the numeric levels, and most of them ask OrderEditHelper.buildLevelEdit for a matching edit
 * request. Server results such as estimates, applied levels, success, failure and partial failure
 * move the protection status and dialog state instead. Results that carry an account id are
 * ignored when it differs from the state's accountId. The requestId kept in state is passed into
 * the requests built here, and it is replaced only by the two failure-text branches when their
 * action is enabled.
 */
package com

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.OrderSide
import com.InstrumentState.Loaded.PositionOrderState
import com.dorledor.data.trading.model.order.OrderType
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToInt
import com.InstrumentState as OrderState
import com.TradeAction as TradeEffect
import com.InstrumentEffect as ScreenCommand
import com.NumberParser
import com.NumberParser as DecimalParser
import com.InstrumentDialogState as DialogState

/**
 * Reducer for the position or order protection screen. It maps each action to a new OrderState,
 * plus an optional TradeEffect command and an optional ScreenCommand outcome. Most branches assume
 * a Loaded state; the check calls throw IllegalStateException for any other state.
 */
object TradeStateReducer : Reducer<OrderState, TradeStateAction, TradeEffect, ScreenCommand> {

    /**
     * Pure function of the current state and one action, with nothing stored in this object
     * between calls. Branches that use check throw IllegalStateException when the state is not
     * Loaded, while the toggle, update and optional-toggle branches silently return the state
     * unchanged instead.
     */
    override fun reduce(
        state: OrderState,
        action: TradeStateAction
    ): ReducerResult<OrderState, TradeEffect, ScreenCommand> {

        return when (action) {
            is TradeOrderAction.SwapFreeToggle -> {
                // A state that is not Loaded, or a Loaded state whose orderState is not Active,
                // returns unchanged, so the later cast to Loaded cannot fail.
                val orderState = (state as? Loaded)?.orderState as? PositionOrderState.Active
                    ?: return ReducerResult(state = state)
                // Marking a level as checked also clears its empty flag, so the level is shown as
                // present even before the user enters a value.
                val newState = when (action.type) {
                    TradeOrderAction.ToggleType.HandleTakeProfit -> (state as Loaded).copy(
                        orderState = orderState.copy(isTakeProfitChecked = true, isTakeProfitEmpty = false)
                    )
                    TradeOrderAction.ToggleType.HandleStopLoss -> (state as Loaded).copy(
                        orderState = orderState.copy(isStopLossChecked = true, isStopLossEmpty = false)
                    )
                }
                ReducerResult(state = newState)
            }

            is TradeOrderAction.OrderUpdate -> {
                // Same early return as the toggle branch: the branch does nothing unless an Active
                // order state is present.
                val orderState = (state as? Loaded)?.orderState as? PositionOrderState.Active
                    ?: return ReducerResult(state = state)
                val isReadOnly = orderState.isReadOnly
                val entry = action.entry
                val positionState = state as Loaded

                // A request is built only when trading is allowed and the order state is not
                // read-only. A position produces PositionEdit with a direction derived from the
                // entry type, and a pending order produces OrderEdit. In both cases the volume is
                // parsed from the form text and is null when the text does not parse.
                val command: TradeEffect? = if (entry.isPosition && positionState.isTradeAllowed && !isReadOnly) {
                    TradeEffect.PositionEdit(
                        positionState.requestId,
                        entry.id,
                        DecimalParser.parseOrNull(positionState.form.volume.text),
                        positionState.symbol,
                        OrderType.toDirection(entry.type)
                    )
                } else if (!entry.isPosition && positionState.isTradeAllowed && !isReadOnly) {
                    TradeEffect.OrderEdit(
                        positionState.requestId,
                        entry.id,
                        positionState.symbol,
                        entry.type,
                        DecimalParser.parseOrNull(positionState.form.volume.text)
                    )
                } else null

                // The dialog shows InProgress while a request is outstanding and DialogView when
                // nothing was sent, for example in read-only mode.
                val dialogState = if (command == null) DialogState.DialogView else DialogState.InProgress
                // Both checked flags are cleared whether or not a request was built.
                val updatedState = positionState.copy(
                    orderState = orderState.copy(
                        isTakeProfitChecked = false,
                        isStopLossChecked = false,
                        closeDialogState = dialogState
                    )
                )
                ReducerResult(state = updatedState, command = command)
            }

            is TradeOrderAction.ChangeLimit -> {
                // Unlike the toggle branches, a state that is not Loaded or not Active throws here
                // instead of being ignored.
                check(state is Loaded)
                check(state.orderState is PositionOrderState.Active)
                // The state is left unchanged, and the screen gets a one-off event to open the
                // limit editor for the given symbol and order.
                val outcome = ScreenCommand.OpenLimitEditor(action.symbol, action.orderId, action.isPosition)
                ReducerResult(state = state, effect = outcome)
            }

            is TradeOrderAction.PriceAdjust -> {
                check(state is Loaded)
                val levels = state.levels
                val form = state.form
                val takeProfitInput = form.takeProfit
                val stopLossInput = form.stopLoss
                val priceType = action.unit
                val value = action.value
                // In pips the rounded value is turned into a whole number with roundToInt, which
                // rounds half toward positive infinity, so a rounded 12.5 becomes 13 and -12.5
                // becomes -12. In price units the rounded value is kept as is.
                val rounded: Number = if (priceType == TpSlValueType.PIPS) {
                    FormatterHelper.roundValue(NumberParser.parseFloat(value.text), state.digits, 2).roundToInt()
                } else {
                    FormatterHelper.roundValue(NumberParser.parseFloat(value.text), state.digits, 2)
                }
                // This float is the numeric level, while the unrounded TextFieldValue is what the
                // form keeps, so the text field shows exactly what was typed.
                val priceValue = rounded.toFloat()

                // Only the side chosen by isTakeProfit gets the new value and unit. The other
                // side's level and text are copied back unchanged.
                val updatedState = state.copy(
                    levels = levels.copy(
                        takeProfit = levels.takeProfit.copy(
                            value = if (action.isTakeProfit) priceValue else levels.takeProfit.value,
                            unit = if (action.isTakeProfit) priceType else levels.takeProfit.unit
                        ),
                        stopLoss = levels.stopLoss.copy(
                            value = if (action.isTakeProfit) levels.stopLoss.value else priceValue,
                            unit = if (action.isTakeProfit) levels.stopLoss.unit else priceType
                        )
                    ),
                    form = form.copy(
                        takeProfit = takeProfitInput.copy(
                            value = if (action.isTakeProfit) value else takeProfitInput.value
                        ),
                        stopLoss = stopLossInput.copy(
                            value = if (action.isTakeProfit) stopLossInput.value else value
                        )
                    )
                )
                ReducerResult(state = updatedState)
            }

            // Refresh and Reset work in any state: they only emit a screen event and leave the
            // state untouched.
            TradeOrderAction.Refresh -> {
                ReducerResult(state = state, effect = ScreenCommand.RefreshScreen)
            }

            is TradeOrderAction.Reset -> {
                ReducerResult(state = state, effect = ScreenCommand.ResetScreen)
            }

            is TradeOrderAction.StopLossChange -> {
                check(state is Loaded)

                // When the box is checked, a default price is derived from the current quotes.
                // When it is unchecked, the existing take-profit text is kept and only the checked
                // flag changes.
                val input: TextFieldValue = if (action.isChecked) {
                    // For a pending order both reference prices come from the typed order price,
                    // which is zero when the text does not parse. For a market position the buy
                    // quote and the sell quote are used.
                    val entry: BigDecimal = if (state.form.isPending) {
                        DecimalParser.parseOrNull(state.form.price.text) ?: BigDecimal.ZERO
                    } else {
                        state.buyPrice.value
                    }

                    val current: BigDecimal = if (state.form.isPending) {
                        DecimalParser.parseOrNull(state.form.price.text) ?: BigDecimal.ZERO
                    } else {
                        state.sellPrice.value
                    }

                    val isSell = state.form.side == OrderSide.SELL
                    val digits = state.digits

                    // Minimum distance from the price: stops level plus 100 points
                    val distance =
                        BigDecimal.valueOf(state.form.instrument.stopsLevel + 100)
                            .divide(BigDecimal.TEN.pow(digits))

                    // Select final adjusted price based on side
                    val selectedPrice = if (isSell) {
                        current.subtract(distance)
                    } else {
                        entry.add(distance)
                    }

                    // Format to string
                    val formattedPrice = FormatterHelper.formatDecimal(selectedPrice, digits, 2)

                    TextFieldValue(text = formattedPrice)
                } else {
                    state.form.takeProfit.value
                }

                // The computed or kept text, along with the checked flag, is written to
                // form.takeProfit.
                val updatedState = state.copy(
                    form = state.form.copy(
                        takeProfit = state.form.takeProfit.copy(isChecked = action.isChecked, value = input)
                    )
                )

                // The request is built from the state before the copy, with the take-profit flag
                // true and the new text.
                val command = OrderEditHelper.buildLevelEdit(state, true, input.text)

                ReducerResult(state = updatedState, command = command)
            }

            is TradeOrderAction.TakeProfitChange -> {
                check(state is Loaded)

                // Mirror of the branch above. When checked, a default price is derived from the
                // quotes. When unchecked, the current stop-loss text is kept.
                val input: TextFieldValue = if (action.isChecked) {
                    val entry: BigDecimal = if (state.form.isPending) {
                        DecimalParser.parseOrNull(state.form.price.text) ?: BigDecimal.ZERO
                    } else {
                        state.buyPrice.value
                    }

                    val current: BigDecimal = if (state.form.isPending) {
                        DecimalParser.parseOrNull(state.form.price.text) ?: BigDecimal.ZERO
                    } else {
                        state.sellPrice.value
                    }

                    val isSell = state.form.side == OrderSide.SELL
                    val digits = state.digits

                    // Minimum distance from the price: stops level plus 100 points
                    val distance =
                        BigDecimal.valueOf(state.form.instrument.stopsLevel + 100)
                            .divide(BigDecimal.TEN.pow(digits))

                    // Select final adjusted price based on side
                    val selectedPrice = if (isSell) {
                        current.add(distance)
                    } else {
                        entry.subtract(distance)
                    }

                    // Format to string
                    val formattedPrice = FormatterHelper.formatDecimal(selectedPrice, digits, 2)

                    TextFieldValue(text = formattedPrice)
                } else {
                    state.form.stopLoss.value
                }

                // The result goes into form.stopLoss, and the request built below uses the
                // stop-loss flag false.
                val updatedState = state.copy(
                    form = state.form.copy(
                        stopLoss = state.form.stopLoss.copy(isChecked = action.isChecked, value = input)
                    )
                )

                val command = OrderEditHelper.buildLevelEdit(state, false, input.text)

                ReducerResult(state = updatedState, command = command)
            }

            is TradeOrderAction.StepIncrease -> {
                check(state is Loaded)

                // Steps the stop-loss text. If the current text does not parse, nothing changes
                // and no request is sent.
                val i = DecimalParser.parseOrNull(state.form.stopLoss.value.text)
                    ?: return ReducerResult(state = state)

                val w = state.levels.stopLoss.unit == TpSlValueType.PIPS
                // The step is one whole unit when pips are both available and selected. Otherwise
                // it is the instrument's priceStep. The direction comes from action.isIncrease.
                val negativeWidth = if (state.isPipsAvailable && w) BigDecimal.ONE else state.form.priceStep
                val k = if (action.isIncrease) i.add(negativeWidth) else i.subtract(negativeWidth)

                // A result below one price step is rejected and the state returns unchanged. For
                // example, with priceStep 0.01, decreasing 0.01 gives 0.00, which is below the
                // step, so nothing happens.
                if (k < state.form.priceStep) {
                    return ReducerResult(state = state)
                }

                // Pips are formatted with zero fraction digits and prices with the instrument's
                // digits. The formatted string becomes the field text, and its parsed float
                // becomes the numeric level.
                val r = if (w) FormatterHelper.formatDecimal(k, 0, 2)
                else FormatterHelper.formatDecimal(k, state.digits, 2)
                val rounded: Number = if (w) FormatterHelper.roundValue(NumberParser.parseFloat(r), 0, 3).roundToInt()
                else NumberParser.parseFloat(r)
                val p = rounded.toFloat()

                val form = state.form
                val stopLossInput = state.form.stopLoss
                // The selection is collapsed to the end of the new text so the cursor sits after
                // the last character.
                val updatedForm = form.copy(
                    stopLoss = stopLossInput.copy(value = TextFieldValue(r, TextRange(r.length)))
                )
                val updatedState = state.copy(
                    levels = state.levels.copy(stopLoss = state.levels.stopLoss.copy(value = p)),
                    form = updatedForm
                )

                // The edit request carries the formatted string. It is built from the state before
                // this step's copy.
                val command = OrderEditHelper.buildLevelEdit(state, false, r)

                ReducerResult(state = updatedState, command = command)
            }

            is TradeOrderAction.StepDecrease -> {
                check(state is Loaded)

                // Same stepping logic as the branch above, applied to the take-profit text and
                // level, with isIncrease again choosing the direction.
                val i = DecimalParser.parseOrNull(state.form.takeProfit.value.text)
                    ?: return ReducerResult(state = state)

                val w = state.levels.takeProfit.unit == TpSlValueType.PIPS
                val negativeWidth = if (state.isPipsAvailable && w) BigDecimal.ONE else state.form.priceStep
                val k = if (action.isIncrease) i.add(negativeWidth) else i.subtract(negativeWidth)

                // The same lower bound applies: a stepped value below priceStep leaves the state
                // unchanged.
                if (k < state.form.priceStep) {
                    return ReducerResult(state = state)
                }

                val r = if (w) FormatterHelper.formatDecimal(k, 0, 2)
                else FormatterHelper.formatDecimal(k, state.digits, 2)
                val rounded: Number = if (w) FormatterHelper.roundValue(NumberParser.parseFloat(r), 0, 3).roundToInt()
                else NumberParser.parseFloat(r)
                val p = rounded.toFloat()

                val form = state.form
                val takeProfitInput = state.form.takeProfit
                val updatedForm = form.copy(
                    takeProfit = takeProfitInput.copy(value = TextFieldValue(r, TextRange(r.length)))
                )
                val updatedState = state.copy(
                    levels = state.levels.copy(takeProfit = state.levels.takeProfit.copy(value = p)),
                    form = updatedForm
                )

                // The take-profit flag true matches the level edited in this branch.
                val command = OrderEditHelper.buildLevelEdit(state, true, r)

                ReducerResult(state = updatedState, command = command)
            }

            is TradeOrderAction.ApplyStop -> {
                // Sends the typed stop-loss text as an edit without touching state. Any validation
                // is left to buildLevelEdit.
                check(state is Loaded)
                val command = OrderEditHelper.buildLevelEdit(state, false, action.value.text)
                ReducerResult(state = state, command = command)
            }

            is TradeOrderAction.ApplyTake -> {
                // Same as the branch above, for the take-profit text with the flag true.
                check(state is Loaded)
                val command = OrderEditHelper.buildLevelEdit(state, true, action.value.text)
                ReducerResult(state = state, command = command)
            }

            is TradeOrderAction.Loading1 -> {
                ReducerResult(state = state)
            }

            is TradeOrderAction.Loading2 -> {
                ReducerResult(state = state)
            }

            is TradeStateAction.Pinned -> {
                // The account id is compared before the Loaded check, so a result for another
                // account is reported and dropped even when the state is not Loaded.
                if (action.timestamp != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.timestamp)
                    return ReducerResult(state = state)
                }
                check(state is Loaded)

                val orderState = state.orderState
                // The action's id is stored as the stop-loss field's error value.
                val form = state.form.copy(
                    stopLoss = state.form.stopLoss.copy(error = action.id)
                )
                // Captured before the copy so the message below is shown only when an Active order
                // state existed.
                val open = orderState is PositionOrderState.Active
                val updatedState = state.copy(
                    orderState = if (orderState is PositionOrderState.Active) {
                        // Applied(false) marks the stop-loss side as applied. The take-profit
                        // counterpart below uses Applied(true).
                        orderState.copy(status = ProtectionStatus.Applied(false))
                    } else {
                        state.orderState
                    },
                    levels = state.levels.copy(stopLoss = state.levels.stopLoss.copy(isApplied = true)),
                    form = form
                )

                // A missing label produces an empty message rather than no message, as long as the
                // order state is Active and the action is active.
                val outcome = if (open && action.active) ScreenCommand.ShowMessage(action.label.orEmpty()) else null
                ReducerResult(state = updatedState, effect = outcome)
            }

            is TradeStateAction.Unpinned -> {
                // Same account guard as the branch above, here for the take-profit side.
                if (action.timestamp != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.timestamp)
                    return ReducerResult(state = state)
                }
                check(state is Loaded)

                val orderState = state.orderState
                // The action's id is stored as the take-profit field's error value, mirroring the
                // stop-loss branch.
                val form = state.form.copy(
                    takeProfit = state.form.takeProfit.copy(error = action.id)
                )
                val open = orderState is PositionOrderState.Active
                val updatedState = state.copy(
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(status = ProtectionStatus.Applied(true))
                    } else {
                        state.orderState
                    },
                    levels = state.levels.copy(takeProfit = state.levels.takeProfit.copy(isApplied = true)),
                    form = form
                )

                val outcome = if (open && action.active) ScreenCommand.ShowMessage(action.label.orEmpty()) else null
                ReducerResult(state = updatedState, effect = outcome)
            }

            is TradeStateAction.Amounts2 -> {
                // Here the account id to compare arrives as action.count. A mismatch is reported
                // and the state is left alone.
                if (action.count != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.count)
                    return ReducerResult(state = state)
                }
                check(state is Loaded)

                val orderState = state.orderState
                val form = state.form
                val stopLossInput = state.form.stopLoss
                // Stores the server's stop-loss estimate (amount, currency, precision and total)
                // and clears any earlier error.
                val updatedForm = form.copy(
                    stopLoss = stopLossInput.copy(
                        estimate = action.amount,
                        error = "",
                        estimateCurrency = action.currency,
                        estimateDigits = action.precision,
                        estimateValue = action.total
                    )
                )
                // The level's applied flag is reset, so a later applied result is needed to set it
                // again.
                val updatedState = state.copy(
                    levels = state.levels.copy(stopLoss = state.levels.stopLoss.copy(isApplied = false)),
                    form = updatedForm
                )

                // A placement request is built only for an Active order state whose action is
                // flagged, and only when that state holds an order.
                val command: TradeEffect? = if (orderState is PositionOrderState.Active && action.flagged) {
                    val entry = orderState.order
                    // The saved copy is looked up by id among the portfolio orders. The null check
                    // inside the predicate makes the lookup return null when there is no order.
                    val saved = state.portfolio.orders.firstOrNull { entry != null && it.id == entry.id }
                    // Counts as zero when there is no saved order, its stop loss is null, or the
                    // value parses as zero.
                    val savedIsZero = saved?.stopLoss?.let { NumberParser.isZero(it) } ?: true

                    if (entry != null) {
                        // Newly set means the saved stop loss was zero or missing and the order
                        // now has a non-zero stop loss.
                        val isNewlySet = savedIsZero && entry.stopLoss?.let { !NumberParser.isZero(it) } == true
                        if (entry.isPosition) {
                            // A position gets PlaceOrderLimits with the symbol, and a pending
                            // order gets PlaceOrder with its open price and the form's expiration.
                            // The first boolean false marks the stop-loss side.
                            TradeEffect.PlaceOrderLimits(
                                state.requestId,
                                entry.id,
                                state.symbol,
                                entry.type,
                                entry.stopLoss,
                                entry.takeProfit,
                                false,
                                isNewlySet,
                                false
                            )
                        } else {
                            TradeEffect.PlaceOrder(
                                state.requestId,
                                entry.id,
                                entry.stopLoss,
                                entry.takeProfit,
                                entry.openPrice?.let { FormatterHelper.formatDouble(it, 0, 3) },
                                state.form.expiration,
                                false,
                                isNewlySet,
                                false
                            )
                        }
                    } else null
                } else null

                ReducerResult(state = updatedState, command = command)
            }

            is TradeStateAction.Amounts -> {
                if (action.count != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.count)
                    return ReducerResult(state = state)
                }
                check(state is Loaded)

                val orderState = state.orderState
                val form = state.form
                val takeProfitInput = state.form.takeProfit
                // Mirror of the stop-loss estimate branch: the take-profit estimate is stored and
                // its error is cleared.
                val updatedForm = form.copy(
                    takeProfit = takeProfitInput.copy(
                        estimate = action.amount,
                        error = "",
                        estimateCurrency = action.currency,
                        estimateDigits = action.precision,
                        estimateValue = action.total
                    )
                )
                val updatedState = state.copy(
                    levels = state.levels.copy(takeProfit = state.levels.takeProfit.copy(isApplied = false)),
                    form = updatedForm
                )

                // Same conditions as the stop-loss side. The saved take profit decides whether the
                // level counts as newly set.
                val command: TradeEffect? = if (orderState is PositionOrderState.Active && action.flagged) {
                    val entry = orderState.order
                    val saved = state.portfolio.orders.firstOrNull { entry != null && it.id == entry.id }
                    val savedIsZero = saved?.takeProfit?.let { NumberParser.isZero(it) } ?: true

                    if (entry != null) {
                        // For example, with saved take profit 0 and order take profit 1.2000,
                        // isNewlySet is true. With saved take profit 1.1000, it is false.
                        val isNewlySet = savedIsZero && entry.takeProfit?.let { !NumberParser.isZero(it) } == true
                        if (entry.isPosition) {
                            // The first boolean is true here, marking the take-profit side.
                            TradeEffect.PlaceOrderLimits(
                                state.requestId,
                                entry.id,
                                state.symbol,
                                entry.type,
                                entry.stopLoss,
                                entry.takeProfit,
                                true,
                                isNewlySet,
                                false
                            )
                        } else {
                            TradeEffect.PlaceOrder(
                                state.requestId,
                                entry.id,
                                entry.stopLoss,
                                entry.takeProfit,
                                entry.openPrice?.let { FormatterHelper.formatDouble(it, 0, 3) },
                                state.form.expiration,
                                true,
                                isNewlySet,
                                false
                            )
                        }
                    } else null
                } else null

                ReducerResult(state = updatedState, command = command)
            }

            is TradeStateAction.Toggled -> {
                // Outside Loaded the action is ignored. Inside it, itemA chooses between an Active
                // order state and Inactive.
                if (state is Loaded) {
                    val entry = action.mode
                    val orderState: PositionOrderState = if (action.itemA) {
                        val active = state.orderState as? PositionOrderState.Active
                        // apply sets tickSize and stopsDistance on the action's own entry object
                        // and returns that same object, so no copy is made. A null entry stays
                        // null.
                        val updatedEntry = entry?.apply {
                            val digits = state.digits
                            // Smallest price change for the instrument's digits, 0.01 when it rounds to zero
                            val tick = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits), digits + 1, RoundingMode.HALF_UP)
                            val normalizedTick = if (tick.signum() == 0) {
                                BigDecimal(BigInteger.ZERO, 0)
                            } else {
                                tick.stripTrailingZeros()
                            }
                            // Equality with BigDecimal.ZERO holds only for the scale-0 zero built
                            // above, so a zero tick falls back to 0.01 and any other tick is kept.
                            tickSize = (if (normalizedTick == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else tick)
                                .toDouble()
                            // Same distance as the price defaults, computed in doubles. With
                            // stopsLevel 20 and 5 digits it is 120 / 100000 = 0.0012.
                            stopsDistance = (state.form.instrument.stopsLevel + 100) / 10.0.pow(state.digits)
                        }

                        // A checked level is never empty. An unchecked level is empty when the
                        // entry has no value or the value parses as zero. The stop-loss flag below
                        // follows the same rule.
                        val isTakeProfitEmpty = if (active?.isTakeProfitChecked != true) {
                            if (entry?.takeProfit != null) {
                                entry.takeProfit?.let { NumberParser.isZero(it) } == true
                            } else {
                                true
                            }
                        } else {
                            false
                        }

                        val isStopLossEmpty = if (active?.isStopLossChecked != true) {
                            if (entry?.stopLoss != null) {
                                entry.stopLoss?.let { NumberParser.isZero(it) } == true
                            } else {
                                true
                            }
                        } else {
                            false
                        }

                        // With itemB and an existing Active state, the checked flags, status and
                        // read-only flag are kept and only the order and empty flags change.
                        // Otherwise a fresh Active state starts with read-only taken from itemC.
                        if (action.itemB && active != null) {
                            active.copy(
                                order = updatedEntry,
                                isTakeProfitChecked = active.isTakeProfitChecked,
                                isTakeProfitEmpty = isTakeProfitEmpty,
                                isStopLossChecked = active.isStopLossChecked,
                                isStopLossEmpty = isStopLossEmpty,
                                status = active.status
                            )
                        } else {
                            PositionOrderState.Active(
                                order = updatedEntry,
                                isTakeProfitEmpty = isTakeProfitEmpty,
                                isStopLossEmpty = isStopLossEmpty,
                                isReadOnly = action.itemC
                            )
                        }
                    } else {
                        PositionOrderState.Inactive
                    }
                    ReducerResult(state = state.copy(orderState = orderState))
                } else {
                    ReducerResult(state = state)
                }
            }

            is TradeStateAction.OptionalToggle -> {
                // This branch ignores the action both outside Loaded and when the order state is
                // not Active.
                if (state !is Loaded) {
                    return ReducerResult(state = state)
                }
                val orderState = state.orderState as? PositionOrderState.Active
                    ?: return ReducerResult(state = state)

                val entry = action.mode
                val type = entry.type
                val stopLoss = entry.stopLoss
                val takeProfit = entry.takeProfit
                // The third flag selects the side: true means take profit and false means stop
                // loss. Only the selected side can be counted as missing.
                val missingStopLoss = stopLoss == null && !action.third
                val missingTakeProfit = takeProfit == null && action.third
                // A null override flag keeps the current empty value.
                val isTakeProfitEmpty = action.firstFlag ?: orderState.isTakeProfitEmpty
                val isStopLossEmpty = action.secondFlag ?: orderState.isStopLossEmpty
                val current = orderState.order

                // The order's levels are replaced with the action's values. The side follows the
                // entry type and stays as it was when the type is neither buy nor sell.
                val updatedState = state.copy(
                    orderState = orderState.copy(
                        order = current?.copy(stopLoss = stopLoss, takeProfit = takeProfit),
                        isTakeProfitEmpty = isTakeProfitEmpty,
                        isStopLossEmpty = isStopLossEmpty
                    ),
                    form = state.form.copy(
                        side = if (type.isSell) OrderSide.SELL else if (type.isBuy) OrderSide.BUY else state.form.side
                    )
                )

                // When the selected level has a value, it is sent as an edit with no delay, and
                // the missing check guarantees that the value passed to toString is not null. When
                // the selected level is null, a full placement is sent with the last boolean true,
                // as PlaceOrderLimits for a position and PlaceOrder otherwise.
                val command: TradeEffect = if (!missingStopLoss && !missingTakeProfit) {
                    OrderEditHelper.buildLevelEdit(
                        state,
                        action.third,
                        (if (action.third) takeProfit else stopLoss).toString(),
                        delayMillis = 0L
                    )
                } else if (orderState.order?.isPosition == true) {
                    TradeEffect.PlaceOrderLimits(
                        state.requestId,
                        entry.id,
                        state.symbol,
                        type,
                        stopLoss,
                        takeProfit,
                        action.third,
                        false,
                        true
                    )
                } else {
                    TradeEffect.PlaceOrder(
                        state.requestId,
                        entry.id,
                        stopLoss,
                        takeProfit,
                        orderState.order?.openPrice?.let { FormatterHelper.formatDouble(it, 0, 3) },
                        state.form.expiration,
                        action.third,
                        false,
                        true
                    )
                }

                ReducerResult(state = updatedState, command = command)
            }

            is TradeStateAction.Idle -> {
                // Idle, Flagged and TextWithTwoFlags only set the protection status. A non-Active
                // order state is turned into Inactive.
                check(state is Loaded)
                val orderState = state.orderState
                val updatedState = state.copy(
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(status = ProtectionStatus.InProgress)
                    } else {
                        PositionOrderState.Inactive
                    }
                )
                ReducerResult(state = updatedState)
            }

            is TradeStateAction.Flagged -> {
                check(state is Loaded)
                val orderState = state.orderState
                val updatedState = state.copy(
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(status = ProtectionStatus.Succeeded(action.flag))
                    } else {
                        PositionOrderState.Inactive
                    }
                )
                ReducerResult(state = updatedState)
            }

            is TradeStateAction.TextWithTwoFlags -> {
                check(state is Loaded)
                val orderState = state.orderState
                // When enabled, a new request id replaces the old one before the failure status is
                // stored. The failure text is always shown as a message.
                val updatedState = state.copy(
                    requestId = if (action.enabled) RequestIds.next().toString() else state.requestId,
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(status = ProtectionStatus.Failed(action.text))
                    } else {
                        PositionOrderState.Inactive
                    }
                )
                ReducerResult(state = updatedState, effect = ScreenCommand.ShowMessage(action.text))
            }

            is TradeStateAction.Options -> {
                // A checked flag survives only when both the current state and the action's
                // matching flag are true. itemB maps to take profit and itemA to stop loss.
                check(state is Loaded)
                val orderState = state.orderState
                val updatedOrderState = if (orderState is PositionOrderState.Active) {
                    orderState.copy(
                        isTakeProfitChecked = orderState.isTakeProfitChecked && action.itemB,
                        isStopLossChecked = orderState.isStopLossChecked && action.itemA,
                        status = ProtectionStatus.PartiallyFailed(action.title)
                    )
                } else {
                    PositionOrderState.Inactive
                }
                val updatedState = state.copy(orderState = updatedOrderState)
                // The partial-failure message is shown only when the title is not empty.
                val outcome = if (action.title.isNotEmpty()) ScreenCommand.ShowMessage(action.title) else null
                ReducerResult(state = updatedState, effect = outcome)
            }

            is TradeStateAction.Failure -> {
                check(state is Loaded)
                val levels = state.levels
                val config = action.error
                // Each take-profit and stop-loss option is mapped through a LevelOptionMapper
                // built from the action's range and format.
                val mapper = LevelOptionMapper(config.range, 4, config.format, 4)

                // Options that are disabled are kept only for the price unit
                val takeProfitOptions = levels.takeProfit.options
                    .map { mapper.invoke(it) }
                    .filter { !it.isDisabled || it.unit == TpSlValueType.PRICE }
                val stopLossOptions = levels.stopLoss.options
                    .map { mapper.invoke(it) }
                    .filter { !it.isDisabled || it.unit == TpSlValueType.PRICE }

                // Pips stay available only when neither side's option list is price-only. This
                // step can switch pips off but never back on.
                val hasPips = !LevelOptionUtils.isPriceOnly(takeProfitOptions) &&
                    !LevelOptionUtils.isPriceOnly(stopLossOptions)
                val takeProfit = levels.takeProfit.copy(options = takeProfitOptions)
                val stopLoss = levels.stopLoss.copy(options = stopLossOptions)

                // The levels are rebuilt with false as the first ProtectionLevels value and the
                // filtered options.
                val updatedState = state.copy(
                    levels = ProtectionLevels(false, takeProfit, stopLoss),
                    isPipsAvailable = state.isPipsAvailable && hasPips
                )
                ReducerResult(state = updatedState)
            }

            is TradeStateAction.Loading -> {
                check(state is Loaded)
                // Loading ends with pips turned off until a later result enables them again.
                val updatedState = state.copy(
                    levels = state.levels.copy(isLoading = false),
                    isPipsAvailable = false
                )
                ReducerResult(state = updatedState)
            }

            is TradeStateAction.TextWithFlag -> {
                check(state is Loaded)
                val orderState = state.orderState
                // Works like TextWithTwoFlags, but it marks the close dialog as failed instead of
                // setting a status.
                val updatedState = state.copy(
                    requestId = if (action.enabled) RequestIds.next().toString() else state.requestId,
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(closeDialogState = DialogState.Failure)
                    } else {
                        PositionOrderState.Inactive
                    }
                )
                ReducerResult(state = updatedState, effect = ScreenCommand.ShowMessage(action.text))
            }

            is TradeStateAction.Empty -> {
                check(state is Loaded)
                val orderState = state.orderState
                // Closes the dialog on an Active order state. Any other order state becomes
                // Inactive.
                val updatedState = state.copy(
                    orderState = if (orderState is PositionOrderState.Active) {
                        orderState.copy(closeDialogState = DialogState.None)
                    } else {
                        PositionOrderState.Inactive
                    }
                )
                ReducerResult(state = updatedState)
            }
            // TradeStateAction is a Java interface (not sealed): what a sealed `when` does with a result it doesn't list.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
