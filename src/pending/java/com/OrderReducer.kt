/*
 * Turns each action on the price-alert creation screen into a new immutable state, optionally with
 * side effects or a single effect, and changes nothing outside that state. The amount is handled
 * the same way in most branches. Its text is parsed with NumberChecks.parseLocalizedDecimal and
 * checked against minAmount and maxAmount to give a PriceLimit, which computeEnableState uses to
 * pick the create button status. Side changes swap the amount text between a cached bid price and
 * a cached price change, so each kind of side keeps its own last entry. Dialog actions only change
 * dialogState, and SubmitAction packs the current state into a SubmitRequest effect.
 */
package com

import java.math.BigDecimal
import androidx.compose.ui.text.input.TextFieldValue

internal class OrderReducer : Reducer<CreatePriceAlertState, ConfigProvider3, TextSource2, SubmitRequest> {

    override fun reduce(
        state: CreatePriceAlertState,
        action: ConfigProvider3,
    ): ReducerResult<CreatePriceAlertState, TextSource2, SubmitRequest> = when (action) {
        is ConfigProvider3.SetValueAction -> {
            // Once the amount field has been focused, pushed values are ignored. Before that, the
            // value replaces the amount text and is also stored as cachedBidPrice, so a later side
            // change can restore it.
            if (state.amountState.wasFocusedOnAmount) {
                ReducerResult(state = state)
            } else {
                val newAmount = TextFieldValue(
                    text = action.value
                )
                ReducerResult(state = state.copy(
                    amountState = state.amountState.copy(
                        amount = newAmount,
                        cachedBidPrice = action.value
                    )
                ))
            }
        }
        is ConfigProvider3.RestoreAction -> {
            ReducerResult(state = action.state)
        }
        is ConfigProvider3.ShowErrorAction -> {
            // Leaves the state as it is and emits two side effects: the message, then an empty
            // text.
            ReducerResult(
                state = state.copy(),
                sideEffects = listOf(TextSource2.LiteralText(action.message), TextSource2.EmptyText)
            )
        }
        is ConfigProvider3.SetTextAction -> {
            // The text becomes the error message of a ValidateEffect, which is returned as the
            // single effect while the state stays unchanged.
            val validateEvent = ValidateEffect(errorMessage = action.text)
            ReducerResult(
                state = state,
                effect = validateEvent
            )
        }
        is ConfigProvider3.SetLabelAction -> {
            ReducerResult(
                state = state,
                sideEffects = listOf(TextSource2.LiteralText(action.label), TextSource2.EmptyText)
            )
        }
        is ConfigProvider3.SetHintAction -> {
            // Enables the create button whatever the amount's current validation status is.
            ReducerResult(
                state.copy(createButtonStatus = ButtonStatus.Enabled),
                null,
                TextSource2.LiteralText(action.hint)
            )
        }
        is DefaultCallbacks -> {
            ReducerResult(state = state)
        }
        is ShowRepeatAction -> {
            // Opening a dialog replaces dialogState as a whole, setting shown and the dialog type
            // together.
            ReducerResult(
                state = state.copy(
                    dialogState = CreatePriceAlertState.DialogState(
                        shown = true,
                        type = DialogType.REPEAT
                    )
                )
            )
        }
        is SharedHandler -> {
            ReducerResult(state = state)
        }
        is AmountFocused -> {
            // Marks the amount as focused, so every later SetValueAction leaves the amount alone.
            val updatedAmountState = state.amountState.copy(wasFocusedOnAmount = true)
            ReducerResult(state = state.copy(amountState = updatedAmountState))
        }
        is SetSymbolAction -> {
            ReducerResult(state = state.copy(timeframe = action.symbol))
        }
        is NoOpCallback2 -> {
            ReducerResult(
                state = state.copy(
                    dialogState = CreatePriceAlertState.DialogState(
                        shown = true,
                        type = DialogType.CONDITION
                    )
                )
            )
        }

        is NoOpWorker -> {
            ReducerResult(
                state = state.copy(
                    dialogState = CreatePriceAlertState.DialogState(
                        shown = true,
                        type = DialogType.EXPIRATION
                    )
                )
            )
        }

        is ScopeHolder2 -> {
            // Stores the chosen expiration and closes the open dialog, keeping its type.
            ReducerResult(
                state = state.copy(
                    expiration = action.scope,
                    dialogState = state.dialogState.copy(shown = false)
                )
            )
        }

        is AdjustAction -> {
            val currentAmount = state.amountState
            val text = currentAmount.amount.text
            val max = currentAmount.maxAmount
            val min = currentAmount.minAmount
            // Text that cannot be parsed leaves the state unchanged.
            val number = NumberChecks.parseLocalizedDecimal(text)
            if (number != null) {
                val newValue = number.let {
                    // Steps by minAmount. With min 0.5, max 10 and text "3", ascending gives 3.5
                    // and descending gives 2.5. A value already at or past the bound in the step's
                    // direction stays put. A step can still cross a bound: 9.8 stepped up becomes
                    // 10.3, which the check below reports as TOO_HIGH.
                    if (action.ascending && it < max) {
                        it.plus(min)
                    } else if (!action.ascending && it > min) {
                        it.minus(min)
                    } else {
                        it
                    }
                }
                // Out of range is reported as TOO_LOW or TOO_HIGH.
                val newStatus = if (newValue < min) {
                    PriceLimit.TOO_LOW
                } else if (newValue > max) {
                    PriceLimit.TOO_HIGH
                } else {
                    PriceLimit.NONE
                }

                val newStatus2 = computeEnableState(state, newStatus)
                // Rewrites the field with the stepped number formatted using the amount's digits,
                // so the shown text follows the new value.
                val text =
                    NumberFormatter.format(
                        newValue,
                        currentAmount.digits,
                        2
                    )
                val amount =
                    TextFieldValue(
                        text = text
                    )
                ReducerResult(
                    state = state.copy(
                        createButtonStatus = newStatus2,
                        amountState = state.amountState.copy(
                            amount = amount,
                            validationError = newStatus
                        )
                    )
                )
            } else {
                ReducerResult(state = state)
            }
        }

        is DismissAction -> {
            ReducerResult(state = state.copy(dialogState = state.dialogState.copy(shown = false)))
        }

        is ConfigHolder3 -> {
            val currentAmount = state.amountState
            // Typed text is validated the same way as stepped values. The field keeps the user's
            // TextFieldValue as entered, including cursor and selection, instead of reformatting
            // it.
            val newAmount = NumberChecks.parseLocalizedDecimal(action.config.text)

            if (newAmount != null) {
                val newStatus = if (newAmount < currentAmount.minAmount) {
                    PriceLimit.TOO_LOW
                } else if (newAmount > currentAmount.maxAmount) {
                    PriceLimit.TOO_HIGH
                } else {
                    PriceLimit.NONE
                }

                val newStatus2 = computeEnableState(state, newStatus)

                ReducerResult(
                    state = state.copy(
                        createButtonStatus = newStatus2,
                        amountState = state.amountState.copy(
                            amount = action.config,
                            validationError = newStatus
                        )
                    )
                )
            } else {
                // Text that does not parse is dropped: the old field value and status are returned
                // unchanged.
                ReducerResult(state)
            }
        }

        is SubmitAction -> {
            // Loading persists, because computeEnableState keeps returning Loading while the
            // current status is Loading, so amount edits during submission cannot re-enable the
            // button.
            val newState = state.copy(createButtonStatus = ButtonStatus.Loading)
            val effect = SubmitRequest(
                symbol = state.instrumentSymbol,
                symbolName = state.instrumentTicker,
                timeframe = state.timeframe,
                side = state.alertType,
                frequency = state.repeatType,
                condition = state.amountState.amount.text,
                expiration = state.expiration
            )
            ReducerResult(
                state = newState,
                effect = effect
            )
        }

        is SetDurationAction -> {
            ReducerResult(
                state = state.copy(
                    repeatType = action.frequency,
                    dialogState = state.dialogState.copy(shown = false)
                )
            )
        }

        is SideChangeAction -> {
            val currentSide = state.alertType
            val newSide = action.side
            val currentAmount = state.amountState
            val text = currentAmount.amount.text

            val currentBidPrice = currentAmount.cachedBidPrice
            val currentPriceChange = currentAmount.cachedPriceChange

            // For candle-moving sides the field holds a price change, and for other sides a bid
            // price. The current text is saved into the cache that matches the current side, and
            // the other cache keeps its value.
            val newBidPrice = if (currentSide in arrayOf(
                    Side.CANDLE_MOVING_UP,
                    Side.CANDLE_MOVING_DOWN
                )
            ) {
                currentBidPrice
            } else {
                text
            }

            val newPriceChange = if (currentSide in arrayOf(
                    Side.CANDLE_MOVING_UP,
                    Side.CANDLE_MOVING_DOWN
                )
            ) {
                text
            } else {
                currentPriceChange
            }

            //update amount
            val newAmountText = if (newSide in arrayOf(
                    Side.CANDLE_MOVING_UP,
                    Side.CANDLE_MOVING_DOWN
                )
            ) {
                // Example: the current side is CANDLE_MOVING_UP with text "2" and a cached bid of
                // "100". Switching to a non-candle side caches "2" as the price change and shows
                // "100".
                newPriceChange
            } else {
                newBidPrice
            }
            val number = NumberChecks.parseLocalizedDecimal(newAmountText)
            val newAmount = TextFieldValue(
                text = newAmountText
            )

            //update button status if necessary based on price limit
            val priceLimit = number?.let { old ->
                if (old < currentAmount.minAmount) {
                    PriceLimit.TOO_LOW
                } else if (old > currentAmount.maxAmount) {
                    PriceLimit.TOO_HIGH
                } else {
                    PriceLimit.NONE
                }
            }

            // An unparsable amount gives no PriceLimit, so the button status and validationError
            // keep their previous values.
            val newStatus =
                priceLimit?.let { computeEnableState(state, it) } ?: state.createButtonStatus

            val temp = Side.frequenciesBySide[newSide]

            // Keeps the current repeatType only if the new side's frequency list contains it. A
            // side missing from frequenciesBySide also falls back to ONCE.
            val newDuration = temp?.firstOrNull {
                it == state.repeatType
                // falls back to ONCE when the current duration is not offered for the new side
            } ?: Frequency.ONCE

            ReducerResult(
                state = state.copy(
                    alertType = newSide,
                    repeatType = newDuration,
                    createButtonStatus = newStatus,
                    amountState = state.amountState.copy(
                        amount = newAmount,
                        cachedPriceChange = newPriceChange,
                        cachedBidPrice = newBidPrice,
                        validationError = priceLimit ?: currentAmount.validationError
                    )
                )
            )
        }
    }

    /**
     * Loading takes priority over everything. Otherwise, any status other than NONE, including
     * null, or a reached alert limit disables the button.
     */
    private fun computeEnableState(
        state: CreatePriceAlertState,
        status: PriceLimit?
    ): ButtonStatus {
        return if (state.createButtonStatus == ButtonStatus.Loading) {
            ButtonStatus.Loading
        } else if (status != PriceLimit.NONE || state.maxAlertLimitState.isReached) {
            ButtonStatus.Disabled
        } else {
            ButtonStatus.Enabled
        }
    }

}
