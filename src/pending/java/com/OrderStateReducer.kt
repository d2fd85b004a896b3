/*
 * Computes the next order screen state from the current state and an action, together with any
 * side effects or command to run. Editing actions require the state to already be a PositionState
 * and replace only the fields they own through copy. Actions that start work return effects such
 * as Load, LoadInstrument, PriceChanged or ValidatePrice rather than doing it. A long list of
 * actions returns the state untouched, and anything outside every branch throws.
 */
package com

class OrderStateReducer : Reducer<OrderState, OrderAction> {
    /**
     * Holds no fields, so the result depends only on the two arguments. Each branch returns a
     * ReducerResult with the new or unchanged state plus an optional effect, list of effects or
     * command.
     */
    override fun reduce(state: OrderState, action: OrderAction): ReducerResult<OrderState, OrderAction> {
        // Start keeps the state and asks for Load. Reset rebuilds a Blank state from the current
        // header fields. PositionLoaded builds a Ready PositionState from the action, keeping the
        // market flag, account, order and symbol. It then requests the instrument and a
        // PriceChanged for the loaded price text. Any action matched by no branch throws IllState.
        return when (action) {

            is OrderAction.Start -> ReducerResult(state, OrderEffect.Load)
            is OrderAction.Reset -> ReducerResult(
                OrderState.Blank(state.symbol, state.subtitle, state.title, state.accountId,
                    state.isMarketOpen, state.order, state.isReadOnly))

            is OrderAction.PositionLoaded -> ReducerResult(
                OrderState.PositionState(
                    isMarketOpen = state.isMarketOpen,
                    accountId = state.accountId,
                    order = state.order,
                    symbol = state.symbol,
                    comment = action.comment,
                    alert = action.alert,
                    positionId = action.positionId,
                    orderType = action.orderType,
                    instrumentId = action.instrumentId,
                    amount = action.amount,
                    treasurePayout = action.treasurePayout,
                    isCloseAllowed = action.isCloseAllowed,
                    isPartialClosed = action.isPartialClosed,
                    contentState = ContentState.Ready,
                    editor = action.editor
                ),
                listOf(
                    OrderEffect.LoadInstrument(action.instrumentId, state.accountId),
                    OrderEffect.PriceChanged(
                        action.editor.priceInput.content.text,
                        state.accountId
                    )
                )
            )
            is OrderAction.LimitsUpdated -> {
                // error throws IllegalStateException, so limits, price, message and option actions
                // fail when they arrive before a position has loaded.
                val contextState = (state as? OrderState.PositionState)
                    ?: error("Check failed.")
                // Only the three limit fields change, and no effect is produced.
                ReducerResult(
                    contextState.copy(
                        limitsInfo = action.limitsInfo,
                        lowerLimit = action.lowerLimit,
                        upperLimit = action.upperLimit
                    )
                )
            }
            is CloseClicked -> ReducerResult(state, command = OrderCommand.Close)
            is OrderAction.PriceSelected -> {
                // The state records the chosen price and its source. ValidatePrice receives the
                // current price text, the bounds, the scale, the reference price, the new price
                // and the action's timestamp.
                val local = (state as? OrderState.PositionState) ?: error("Check failed.")
                ReducerResult(
                    local.copy(
                        editor = local.editor.copy(
                            selectedPrice = action.price, selectionSource = action.source
                        )
                    ),
                    OrderEffect.ValidatePrice(
                        local.editor.priceInput.content.text,
                        local.editor.minPrice,
                        local.editor.maxPrice,
                        local.editor.priceScale,
                        action.price,
                        local.editor.referencePrice,
                        action.timestamp
                    )
                )
            }
            is PriceStepClicked -> {
                val fragmentState = (state as? OrderState.PositionState) ?: error("Check failed.")
                // Price text that cannot be parsed leaves the state as it is, with no effect.
                val fl = DecimalParser.parse(fragmentState.editor.priceInput.content.text) ?: return ReducerResult(state)
                // Step the price up or down; values outside the allowed range are ignored
                val e = when (action.increase) {
                    true -> fl.add(fragmentState.editor.priceStep)
                    false -> fl.subtract(fragmentState.editor.priceStep)
                }
                // Formatting happens before the range check, but the check compares the
                // unformatted sum. With text 1.10, step 0.01 and maxPrice 1.10, increasing gives
                // 1.11 and is ignored, while decreasing gives 1.09 and is applied. Values equal to
                // either bound are accepted.
                val currentVal = DecimalFormatter.format(e, fragmentState.editor.priceScale, 2)
                if (e > fragmentState.editor.maxPrice || e < fragmentState.editor.minPrice) {
                    return ReducerResult(state)
                }
                // The input text is replaced with the formatted value, and the same text is sent
                // out as PriceChanged for the account.
                ReducerResult(
                    fragmentState.copy(
                        editor = fragmentState.editor.copy(
                            priceInput = InputValue(currentVal)
                        )
                    ),
                    OrderEffect.PriceChanged(currentVal, fragmentState.accountId)
                )
            }
            is OrderAction.MessageChanged -> {
                val extra = (state as? OrderState.PositionState) ?: error("Check failed.")
                ReducerResult(
                    extra.copy(
                        editor = extra.editor.copy(message = action.message)
                    )
                )
            }
            is OrderAction.OptionsChanged -> {
                // Changing either option also clears the editor message.
                val info = (state as? OrderState.PositionState) ?: error("Check failed.")
                ReducerResult(
                    info.copy(
                        editor = info.editor.copy(
                            primaryOption = action.primaryOption,
                            secondaryOption = action.secondaryOption,
                            message = ""
                        )
                    )
                )
            }
            // Actions that leave the state unchanged
            is OrderAction.VolumeChanged, is OrderAction.ErrorShown, is OrderAction.CommentChanged,
            is OrderAction.ExpirationChanged, is OrderAction.PriceFocusChanged, is TakeProfitToggled,
            is StopLossToggled, is TakeProfitCleared, is StopLossCleared,
            is TrailingStopToggled, is OrderAction.QuoteUpdated, is OrderAction.MarginUpdated,
            is PartialCloseToggled, is CloseAllClicked, is ChartOpened, is OrderAction.BalanceUpdated,
            is OrderAction.SwapUpdated, is OrderAction.VolumeIncreased,
            is OrderAction.TabSelected, is OrderAction.DialogDismissed, is HistoryOpened,
            is NotificationsToggled, is SettingsOpened, is ShareClicked,
            is RefreshRequested, is KeyboardShown, is KeyboardHidden, is OrderAction.LeverageChanged,
            is OrderAction.RetryClicked, is TooltipShown, is TooltipDismissed, is SymbolInfoClicked,
            is SpreadInfoClicked, is MarginInfoClicked, is SwapInfoClicked, is CommissionInfoClicked,
            is ExpirationInfoClicked, is LeverageInfoClicked, is VolumeInfoClicked, is OrderAction.InfoClicked,
            is OrderTypeSelected,
            is DepositClicked, is PermissionResult, is OrderAction.VolumeDecreased, is OrderAction.VolumeFocusChanged,
            ScreenLifecycle.Resumed, is AccountSwitched, is OrderAction.ScreenOpened, is OrderAction.ConfirmClicked,
            is ConnectionRestored,
            is ConnectionLost, is OrderAction.CancelClicked, is SessionExpired, is MarketClosed, is MarketOpened,
            is OrderAction.ScreenClosed, is AlertAction.Opened, is AlertCreated, is AlertDeleted,
            is AlertUpdated, is AlertFailed, is SubmitAction.Started, is SubmitSucceeded, is SubmitFailed,
            is SubmitCancelled, is SubmitRetried, is ModifySucceeded, is ModifyFailed, is CloseSucceeded,
            is CloseFailed, is ReverseSucceeded, is ReverseFailed, is DeleteSucceeded, is DeleteFailed,
            is QuotaExceeded, is RequoteReceived, is ConfirmationRequired, is ChartAction.ZoomIn,
            is ChartAction.ZoomOut, is ChartAction.Scrolled, is ChartAction.PeriodSelected,
            is ChartAction.IndicatorAdded, is ChartAction.IndicatorRemoved, is ChartAction.TypeChanged,
            is ChartAction.Reset,
            is ChartAction.FullscreenToggled, is ChartAction.CrosshairMoved, is ChartAction.Loaded,
            is ChartAction.LoadFailed, is ChartAction.Tapped, is ChartAction.LongPressed, is ChartEvent.Ready,
            is ChartEvent.Error, is ChartEvent.CandleClicked,
            is ChartEvent.VisibleRangeChanged, is ChartEvent.SymbolChanged, is ChartEvent.IntervalChanged,
            is ChartEvent.ThemeChanged, is ChartEvent.SettingsSaved, is ChartEvent.DrawingAdded,
            is ChartEvent.DrawingRemoved, is ChartEvent.StudyAdded, is ChartEvent.StudyRemoved,
            is ChartEvent.Subscribed,
            is ChartEvent.Unsubscribed -> ReducerResult(state)
            else -> throw IllState(0)
        }

    }
}
