/*
 * Turns each instrument-screen action into a next state plus trade requests and screen effects,
 * using only the current state and the action. Before loading finishes, the store is either
 * restarted as StoreStateInit or marked Failed. Once InstrumentLoaded has built a Loaded state,
 * most branches call check(state is Loaded) and store a copy made through Loaded.copyWith, or
 * through PositionSide.copyWith for the order form, with only a few arguments replaced. Streamed
 * updates that carry an account id are compared with the state's account first and dropped when
 * they differ. Quote updates redraw the day, week and month bars through updatePriceRange, and
 * whole action groups are handed to TradeStateReducer, ExtensionReducer, PanelReducer,
 * InfoPageReducer and InstrumentChartReducer.
 */
package com

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.DisplaySettings
import com.InstrumentState.Loaded.OrderSide as OrderDirection
import com.InstrumentState.Loaded.PositionDialog
import com.InstrumentState.Loaded.PositionSide
import com.InstrumentState.Loaded.PriceQuote
import com.InstrumentState.Loaded.PriceRanges
import com.InstrumentState.Loaded.ItemEvent
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionStreamResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import com.InstrumentState as OrderState
import com.NumberParser
import com.NumberParser as DecimalParser
import com.OrderHelper
import com.OrderHelper as PositionValidator
import com.InstrumentDialogState as DialogState
import com.InstrumentScreenShown as ScreenShown
import com.InstrumentBackClicked as BackClicked

/**
 * Reducer for the instrument/order screen. Each branch returns a new state plus optional trade
 * effects and screen commands. Most branches need a Loaded state and stop on check() when the
 * screen is still loading or has failed.
 */
class InstrumentReducer : Reducer<OrderState, OrderAction, TradeAction, InstrumentEffect> {
    companion object {
        /**
         * Rebuilds one price-range bar for a new price. The bounds are widened to include mid, the
         * marker position is computed from minMidScale against the widened bounds, and both bounds
         * are formatted with the instrument's price digits. The only callers in this file pass the
         * same ask price for mid and minMidScale, and state must be Loaded.
         */
        @JvmStatic
        fun updatePriceRange(quote: PriceQuote, mid: BigDecimal, state: OrderState, minMidScale: BigDecimal): PriceQuote {
            // minV starts at the quote's high and maxV at its low. The next two checks can only
            // widen them: a price above the high raises minV, and a price below the low lowers
            // maxV. Example: high 110, low 100, mid 112 gives minV 112 and maxV 100, so the bar
            // grows to take in the new extreme.
            var minV = quote.high
            var maxV = quote.low

            if (mid > minV) minV = mid
            if (mid < maxV) maxV = mid

            // The width of the widened bar. It is zero only when high equals low and mid did not
            // move either bound. The next step guards against that case, because BigDecimal.divide
            // throws ArithmeticException on a zero divisor.
            val range = minV.subtract(maxV)

            // Position of the current price inside the range, in percent
            val rawPercent: Int = if (NumberParser.isZero(range)) {
                // A flat bar puts the marker in the middle instead of dividing by zero.
                50
            } else {
                val diff = minMidScale.subtract(maxV)
                // divide with only a rounding mode keeps the scale of diff, so the ratio has as
                // many decimals as the prices. Example: low 100.00, high 110.00, price 105.00
                // gives diff 5.00, ratio 0.50, and after scaling by ONE_HUNDRED and toInt the
                // marker is 50. toInt drops any remaining fraction.
                val ratio = diff.divide(range, RoundingMode.HALF_EVEN)
                ratio.multiply(AccountIdValidator.ONE_HUNDRED).toInt()
            }

            // The clamp keeps the marker on the bar even if minMidScale lies outside the widened
            // bounds, which can only happen when a caller passes different values for mid and
            // minMidScale.
            val clampedPercent = rawPercent.coerceIn(0, 100)

            // Unchecked cast: this is only called with a Loaded state, and any other state throws
            // ClassCastException.
            val positionState = state as Loaded
            // The first text is the widened low bound (maxV) and the second is the widened high
            // bound (minV). Both are formatted with the Loaded state's priceDigits, so the bar
            // labels match the precision of the quotes.
            val formattedMin = FormatterHelper.formatPrice(maxV, positionState.priceDigits, 2)
            val formattedMax = FormatterHelper.formatPrice(minV, positionState.priceDigits, 2)

            // Argument order: low text, high text, low value, high value, clamped marker percent.
            // The quote's open is carried over untouched, because a new price never changes where
            // the period opened.
            return PriceQuote(
                formattedMin,
                formattedMax,
                maxV,
                minV,
                clampedPercent,
                quote.open
            )
        }
    }

    /**
     * Every branch returns a ReducerResult. The state in it is either unchanged, a copied Loaded
     * state, or a fresh StoreStateInit or Failed state. Branches that start with check(state is
     * Loaded) throw IllegalStateException if their action arrives before loading completes. After
     * the check, the smart cast lets them read Loaded fields directly. Branches that test with if
     * instead of check quietly keep the state when it is not Loaded.
     */
    override fun reduce(
        state: OrderState,
        action: OrderAction
    ): ReducerResult<OrderState, TradeAction, InstrumentEffect> {
        return when (action) {
            is OrderAction.AccountSelected -> {
                // Switching account restarts loading. StoreStateInit keeps source, placement,
                // symbol, start flag, prefilled order data and guest flag, but takes the new
                // account id and drops everything a Loaded state held.
                val newState = OrderState.StoreStateInit(
                    state.source,
                    state.placement,
                    state.symbol,
                    action.accountId,
                    state.startFlag,
                    state.prefilledOrderData,
                    state.isGuest
                )
                // After the account switch, the prefilled instrument is reopened and a Refresh is
                // requested. Both entries are non-null, so listOfNotNull keeps both, in this
                // order.
                val effects = listOfNotNull<TradeAction>(
                    TradeAction.OpenPrefilled(state.symbol, state.startFlag, state.prefilledOrderData),
                    TradeAction.Refresh.INSTANCE
                )
                ReducerResult(newState, effects)
            }

            is OrderAction.LoadFailed -> {
                // Failure keeps every identifying field of the current state, including its
                // account id. A later RetryClicked can therefore rebuild StoreStateInit from the
                // Failed state alone.
                val failedState = OrderState.Failed(
                    state.source,
                    state.placement,
                    state.symbol,
                    state.accountId,
                    state.startFlag,
                    state.prefilledOrderData,
                    state.isGuest
                )
                ReducerResult(failedState, null, null, null, null, 30)
            }

            is OrderAction.InstrumentLoaded -> {
                // Both values read the previous Loaded state, if there is one. A reload keeps the
                // tab the user had open, and only a first load falls back to action.initialTab.
                // isInfoFirst is true only when a previous Loaded state had the info tab selected.
                val isInfoFirst = (state as? Loaded)?.selectedTab == ItemEvent.INFO
                val preferredMode = (state as? Loaded)?.selectedTab ?: action.initialTab

                // The fresh Loaded state takes placement, digits, session, market info, display
                // settings, account status, details and the order form from the action. Its info
                // section starts as InstrumentUiState.Loading, and several quote and position
                // slots start as null until their streams deliver.
                val newState = Loaded(
                    state.startFlag, state.accountId, state.prefilledOrderData, state.isGuest, state.source,
                    action.placement, action.initialTab, preferredMode, action.isTradingEnabled,
                    action.isHighlighted, null, null, action.hasLeverage, state.symbol, action.session,
                    action.digits, action.marketInfo, action.hasChart, action.displaySettings,
                    action.accountStatus, null, null, null, null, null, null, action.isChartAiEnabled,
                    action.isNewsEnabled, InstrumentUiState.Loading, action.details, action.orderForm,
                    -224151488, 999
                )

                // Start-up requests go out in list order. listOfNotNull drops the two conditional
                // entries when their condition is false. Select (the info request) is sent only
                // when the info tab was already showing; otherwise TabSelected sends it when that
                // tab is opened. SetLeverage is requested only for instruments with leverage.
                // Remove and Pending.Ask both use the symbol and digits, and Remove is the same
                // request RangesRetryClicked repeats.
                val effects = listOfNotNull<TradeAction>(
                    TradeAction.Update.Modify(action.digits, state.accountId, action.symbol),
                    TradeAction.Flag(true, state.accountId),
                    TradeAction.Claim.Grant(state.accountId, action.orderForm.instrument),
                    TradeAction.Remove(action.symbol, action.digits),
                    TradeAction.Pending.Ask(action.symbol, action.digits),
                    ExtensionLoad,
                    if (isInfoFirst) TradeAction.Select(action.symbol) else null,
                    TradeAction.Cancel.INSTANCE,
                    if (action.hasLeverage) TradeAction.SetLeverage(action.symbol, action.digits) else null
                )

                ReducerResult(newState, effects)
            }

            is OrderAction.InfoLoaded -> {
                // Stores the loaded info as InstrumentUiState.Success in the info slot. The rest
                // of the Loaded state is kept, and no requests follow.
                check(state is Loaded)
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, InstrumentUiState.Success(0, action.info), null, -1, 7167
                )
                ReducerResult(newState, null, null, null, null, 30)
            }

            is OrderAction.InfoFailed -> {
                // Same copy as InfoLoaded, but the info slot holds an Error that wraps the
                // failure. TabSelected later reads that error's isPermanent flag to decide whether
                // to ask for the info again.
                check(state is Loaded)
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, InstrumentUiState.Error(2, action.error), null, -1, 7167
                )
                ReducerResult(newState, null, null, null, null, 30)
            }

            is InstrumentUpdate.EconomicEvents -> ReducerResult(state.withEconomicEvents(action.update), null, null, null, null, 30)

            is OrderAction.MessageReceived -> {
                // The open sheet is hidden before the message is shown. Both commands go out as an
                // ordered list in the fifth position, rather than as the single effect that other
                // branches pass.
                val commands = listOf<InstrumentEffect>(
                    InstrumentEffect.HideSheet,
                    InstrumentEffect.ShowMessage(action.message)
                )
                ReducerResult(state, null, null, null, commands, 14)
            }

            is OrderAction.AvailabilityChanged -> {
                // The availability, trading-allowed flag and close-only flag are stored in one
                // copy, so the screen never sees them from different updates.
                check(state is Loaded)
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, action.availability, null, null, null, null, null, null, null,
                    action.isTradingAllowed, action.isCloseOnly, false, false, false, false, false, null, null,
                    -134217729, 8167
                )
                ReducerResult(newState, null, null, null, null, 30)
            }

            is OrderAction.DescriptionLoaded -> {
                // Unlike most branches, this one does not call check. A description that arrives
                // before loading finishes is dropped instead of throwing.
                if (state is Loaded) {
                    val newState = Loaded.copyWith(
                        state, false, null, null, false, action.description, null, null, false, null, null, null,
                        null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null, null, -2049, 8191
                    )
                    return ReducerResult(newState, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is OrderAction.QuoteUpdated -> {
                val bid = action.bid
                // Updates for another account are dropped
                if (action.accountId != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                // The account test runs before check(), so a quote for another account is dropped
                // even while the screen is still loading or has failed. Only quotes for the
                // current account require Loaded.
                check(state is Loaded)
                // Declared var because a Success value is rebuilt below from the new ask. Loading
                // or Error values are stored back as they are.
                var priceRanges = state.priceRanges
                // The day, week and month changes are recomputed from the ask against each
                // period's base price, but only while the ranges are loaded. Otherwise the
                // previous three changes are kept, because there is no base price to compare with.
                val (dayChange, weekChange, monthChange) = if (priceRanges is InstrumentUiState.Success) {
                    val price = action.ask.price
                    Triple(
                        OrderHelper.priceChange(price, priceRanges.data.day.basePrice),
                        OrderHelper.priceChange(price, priceRanges.data.week.basePrice),
                        OrderHelper.priceChange(price, priceRanges.data.month.basePrice)
                    )
                } else {
                    Triple(state.dayChange, state.weekChange, state.monthChange)
                }
                val ask = action.ask
                val priceChange = action.priceChange
                // Each bar is widened and re-marked with the ask, which is passed for both price
                // arguments of updatePriceRange. The rebuilt bars are wrapped in a new Success.
                if (priceRanges is InstrumentUiState.Success) {
                    val price = action.ask.price
                    val ranges = priceRanges.data
                    val updatedRanges = PriceRanges.of(
                        updatePriceRange(ranges.day, price, state, price),
                        updatePriceRange(ranges.week, price, state, price),
                        updatePriceRange(ranges.month, price, state, price)
                    )
                    priceRanges = InstrumentUiState.Success(0, updatedRanges)
                }
                // One copy stores all quote-driven fields together: price change, the three period
                // changes, bid and ask quotes, and the ranges. The screen therefore never mixes an
                // old ask with new ranges.
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, priceChange, dayChange, weekChange, monthChange, bid, ask, priceRanges,
                    false, false, false, false, false, false, false, null, null, 268435455, 8184
                )
                // Every accepted quote resubmits the current volume text for recalculation. The
                // list is mutable because margin and protection requests are added conditionally
                // below, and ReducerResult receives the whole list.
                val effects = arrayListOf<TradeAction>(
                    TradeAction.Submit(state.orderForm.instrument, state.orderForm.volume.text, action.accountId)
                )
                // A pending order's margin depends on its pending price relative to the market, so
                // a Margin request goes out with the new bid and ask. Market orders skip this
                // request.
                if (state.orderForm.isPending) {
                    effects.add(
                        TradeAction.Margin(
                            state.orderForm.pendingPrice.text,
                            bid.price,
                            action.ask.price,
                            state.orderForm.instrument.id,
                            state.digits,
                            state.orderForm.tickSize,
                            state.orderForm.direction == OrderDirection.SELL,
                            action.accountId
                        )
                    )
                }
                // Stop-loss and take-profit checks are re-requested against the new bid and ask,
                // but only for market orders. Pending orders are not re-checked on a quote. The
                // second argument of protectionRequest is false for stop-loss and true for
                // take-profit, as the two calls show.
                if (state.orderForm.stopLoss.isEnabled && !state.orderForm.isPending) {
                    effects.add(
                        OrderHelper.protectionRequest(
                            state, false, state.orderForm.stopLoss.value.text,
                            null, bid.price, action.ask.price, null, action.accountId, 356
                        )
                    )
                }
                if (state.orderForm.takeProfit.isEnabled && !state.orderForm.isPending) {
                    effects.add(
                        OrderHelper.protectionRequest(
                            state, true, state.orderForm.takeProfit.value.text,
                            null, bid.price, action.ask.price, null, action.accountId, 356
                        )
                    )
                }
                ReducerResult(newState, effects)
            }

            is OrderAction.RangesLoaded -> {
                // Each period change compares the current ask with that period's base price from
                // the freshly loaded ranges. The ranges are stored as Success without passing
                // through updatePriceRange, so the bars are only widened by the next quote.
                if (state is Loaded) {
                    val price = state.askQuote.price
                    val ranges = action.ranges
                    val newState = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null, null, null, null,
                        OrderHelper.priceChange(price, ranges.day.basePrice),
                        OrderHelper.priceChange(price, ranges.week.basePrice),
                        OrderHelper.priceChange(price, ranges.month.basePrice),
                        null, null, InstrumentUiState.Success(0, ranges),
                        false, false, false, false, false, false, false, null, null, 536870911, 8187
                    )
                    return ReducerResult(newState, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            OrderAction.RangesFailed -> {
                if (state is Loaded) {
                    // Only the ranges slot becomes an Error; the period changes computed earlier
                    // are kept. RangesRetryClicked later sets the slot to Loading and asks for the
                    // ranges again.
                    val newState = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, InstrumentUiState.Error(3, null),
                        false, false, false, false, false, false, false, null, null, -1, 8187
                    )
                    return ReducerResult(newState, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is InfoClicked -> {
                // Opens the specification for the current symbol and sends Dismiss in the same
                // result. If the screen has not finished loading, the click is ignored.
                if (state is Loaded) {
                    return ReducerResult(
                        state,
                        TradeAction.Dismiss.INSTANCE,
                        InstrumentEffect.OpenSpecification(state.symbol, state.specification),
                        null, null, 24
                    )
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is FavoriteClicked -> {
                // isPositionsTab is read from isGuest, and isReversed from the current favorite
                // flag. A guest gets ShowAuthRequired and the favorite stays unchanged.
                check(state is Loaded)
                val isPositionsTab = state.isGuest
                val isReversed = state.isFavorite
                if (isPositionsTab) {
                    val instrument = InstrumentEffect.ShowAuthRequired("instrument", true)
                    return ReducerResult(state, null, instrument, null, null, 26)
                }
                // The favorite flag is inverted in the state at once, and Toggle carries the same
                // new value for the symbol. The FavoriteChanged branch inverts the stored flag
                // again, relative to whatever the state holds then.
                val newState = Loaded.copyWith(
                    state, false, null, null, !isReversed, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null, null, -513, 8191
                )
                val tradingEvent = TradeAction.Toggle(state.symbol, !isReversed)
                ReducerResult(newState, tradingEvent, null, null, null, 28)
            }

            is BuyClicked -> {
                // The checks run in order. A preview screen is minimized before the account is
                // examined, and a restricted account gets the sign-in prompt before any direction
                // is chosen. Only an allowed click reaches selectDirection with the buy side and
                // true as the last argument.
                check(state is Loaded)
                if (state.isPreview) {
                    return ReducerResult(state, null, InstrumentEffect.MinimizeScreen, null, null, 26)
                }
                if (state.accountStatus is AccountStatus.Restricted) {
                    val event = InstrumentEffect.ShowAuthRequired("instrument", false)
                    return ReducerResult(state, null, event, null, null, 26)
                }
                OrderHelper.selectDirection(state, OrderDirection.BUY, true)
            }

            is SellClicked -> {
                // Mirror of BuyClicked with the sell side: the same preview and restriction checks
                // in the same order.
                check(state is Loaded)
                if (state.isPreview) {
                    return ReducerResult(state, null, InstrumentEffect.MinimizeScreen, null, null, 26)
                }
                if (state.accountStatus is AccountStatus.Restricted) {
                    val event = InstrumentEffect.ShowAuthRequired("instrument", false)
                    return ReducerResult(state, null, event, null, null, 26)
                }
                OrderHelper.selectDirection(state, OrderDirection.SELL, true)
            }

            is BackClicked -> {
                // Back only emits NavigateBack. The state is returned as it is, in any load stage.
                ReducerResult(state, null, InstrumentEffect.NavigateBack, null, null, 26)
            }

            is RetryClicked -> {
                // Retry rebuilds StoreStateInit from the current state's own fields, keeping its
                // account, and reopens the prefilled instrument. Unlike AccountSelected, it sends
                // no Refresh.
                val newState = OrderState.StoreStateInit(
                    state.source,
                    state.placement,
                    state.symbol,
                    state.accountId,
                    state.startFlag,
                    state.prefilledOrderData,
                    state.isGuest
                )
                val master = TradeAction.OpenPrefilled(state.symbol, state.startFlag, state.prefilledOrderData)
                ReducerResult(newState, master, null, null, null, 28)
            }

            is OrderAction.ScreenResumed -> {
                // Nothing changes on resume, whether or not loading has finished.
                ReducerResult(state, null, null, null, null, 30)
            }

            is OrderAction.FavoriteChanged -> {
                // Inverts the stored favorite flag relative to the current state, not to a value
                // carried by the action, and shows the action's message as a toast.
                check(state is Loaded)
                val updatedVisibility = Loaded.copyWith(
                    state, false, null, null, !state.isFavorite, null, null, null, false, null, null, null, null,
                    null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null, null, -513, 8191
                )
                val tradingScreenEvent = InstrumentEffect.ShowToast(action.message)
                ReducerResult(updatedVisibility, null, tradingScreenEvent, null, null, 26)
            }

            is SheetDismissed -> {
                // Stores a copy of the Loaded state and passes
                // InstrumentScreenEvent.DismissedEvent in the second position of the result, where
                // trade requests go in other branches.
                check(state is Loaded)
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null, null, -16777217, 8191
                )
                ReducerResult(newState, InstrumentScreenEvent.DismissedEvent, null, null, null, 28)
            }

            RangesRetryClicked -> {
                // Puts the ranges slot back to Loading and re-sends Remove with the symbol and
                // digits, the same request InstrumentLoaded makes at start-up.
                check(state is Loaded)
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, InstrumentUiState.Loading,
                    false, false, false, false, false, false, false, null, null, -1, 8187
                )
                ReducerResult(newState, TradeAction.Remove(state.symbol, state.digits), null, null, null, 28)
            }

            is DirectionSelected -> {
                // A direction picked directly in the form goes through selectDirection with false
                // as the last argument. The buy and sell buttons pass true instead.
                check(state is Loaded)
                OrderHelper.selectDirection(state, action.direction, false)
            }

            is ConfirmOrderClicked -> {
                check(state is Loaded)
                // hasEnoughMargin compares only the chosen side's required margin with free
                // margin, and equality counts as enough. Example: buy margin 80 against free
                // margin 100 passes; 120 against 100 fails and leads to the insufficient-funds
                // branch below.
                val isSell = state.orderForm.direction == OrderDirection.SELL
                val hasEnoughMargin = if (isSell) {
                    state.orderForm.sellMargin <= state.orderForm.freeMargin
                } else {
                    state.orderForm.buyMargin <= state.orderForm.freeMargin
                }
                // hasEnoughMargin is already computed, but a preview screen only minimizes and
                // nothing is submitted.
                if (state.isPreview) {
                    return ReducerResult(state, null, InstrumentEffect.MinimizeScreen, null, null, 26)
                }
                // Restricted accounts are sent to sign-in with the positions label. Active
                // accounts may trade. Any other status returns the state unchanged.
                when (state.accountStatus) {
                    is AccountStatus.Restricted -> {
                        ReducerResult(state, null, InstrumentEffect.ShowAuthRequired("positions", false), null, null, 26)
                    }
                    is AccountStatus.Active -> {
                        if (hasEnoughMargin) {
                            // The two labels depend only on whether the form has a chart signal
                            // attached. Both the pending request and the market request carry
                            // them, along with source and placement.
                            val (actionName, screenName) = if (state.orderForm.chartAiSignal != null) {
                                "create order" to "chartAI"
                            } else {
                                "create position" to "positions"
                            }
                            // Marks the chosen side as in progress and passes the other side's
                            // flag through unchanged. Example: with isSell false, the buy flag
                            // becomes true and sellInProgress is kept. OrderFailed and OrderPlaced
                            // clear the flag again for the side they report.
                            val newState = Loaded.copyWith(
                                state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                                false, null, null, null, null, null, null, null, null, null, null,
                                false, false, false, false, false, false, false, null,
                                PositionSide.copyWith(
                                    state.orderForm, null,
                                    if (!isSell) true else state.orderForm.buyInProgress,
                                    if (isSell) true else state.orderForm.sellInProgress,
                                    null, null, null, null, null, null, null, false,
                                    null, null, null, null, null, null, false, null, false, false, 536870887
                                ),
                                -1, 4095
                            )
                            // Pending orders go out as Configure with the raw volume text, pending
                            // price text and expiration. The stop-loss and take-profit texts are
                            // sent only when their switch is on; otherwise they are null.
                            val effect: TradeAction = if (state.orderForm.isPending) {
                                val stopLoss = if (state.orderForm.stopLoss.isEnabled) {
                                    state.orderForm.stopLoss.value.text
                                } else null
                                val takeProfit = if (state.orderForm.takeProfit.isEnabled) {
                                    state.orderForm.takeProfit.value.text
                                } else null
                                TradeAction.Configure(
                                    state.symbol,
                                    state.orderForm.volume.text,
                                    state.orderForm.pendingPrice.text,
                                    state.orderForm.expiration,
                                    isSell,
                                    stopLoss,
                                    takeProfit,
                                    state.bidQuote.price,
                                    state.askQuote.price,
                                    screenName,
                                    actionName,
                                    state.source,
                                    state.placement
                                )
                            } else {
                                val isSellSide = state.orderForm.direction == OrderDirection.SELL
                                // Base price for a market order. It starts at bid. With
                                // usesOppositePrice off, a buy switches to ask and a sell keeps
                                // bid. With it on, a sell switches to ask and a buy keeps bid.
                                // Example: usesOppositePrice true with SELL gives ask;
                                // usesOppositePrice false with BUY also gives ask.
                                var price: BigDecimal? = state.bidQuote.price
                                val askPrice = state.askQuote.price
                                val pendingPriceText = state.orderForm.pendingPrice.text
                                if (!state.usesOppositePrice || !isSellSide) {
                                    if (!state.usesOppositePrice || isSellSide) {
                                        if (state.orderForm.isPending) {
                                            price = DecimalParser.parseOrNull(pendingPriceText)
                                        } else if (!isSellSide) {
                                            price = askPrice
                                        }
                                    }
                                } else {
                                    price = askPrice
                                }
                                val positionDirection = state.orderForm.direction == OrderDirection.SELL
                                // Each enabled protection text becomes a price relative to the
                                // chosen base through PriceModifier. The call uses the instrument
                                // scale, the unit configured in state.protection and whether the
                                // order buys. Its first argument is false for stop-loss and true
                                // for take-profit. A switched-off protection is sent as null.
                                val stopOrderPrice = if (state.orderForm.stopLoss.isEnabled) {
                                    PriceModifier.applyPriceModifier(
                                        false,
                                        state.orderForm.stopLoss.value.text,
                                        price,
                                        state.orderForm.instrument.scale.toInt(),
                                        state.usesOppositePrice,
                                        state.protection.stopLoss.unit,
                                        state.orderForm.direction == OrderDirection.BUY
                                    )
                                } else null
                                val stopOrderB = if (state.orderForm.takeProfit.isEnabled) {
                                    PriceModifier.applyPriceModifier(
                                        true,
                                        state.orderForm.takeProfit.value.text,
                                        price,
                                        state.orderForm.instrument.scale.toInt(),
                                        state.usesOppositePrice,
                                        state.protection.takeProfit.unit,
                                        state.orderForm.direction == OrderDirection.BUY
                                    )
                                } else null
                                // Market orders go out as Create with the sell flag, the volume
                                // text and the two derived protection prices, either of which may
                                // be null.
                                TradeAction.Create(
                                    state.symbol,
                                    positionDirection,
                                    state.orderForm.volume.text,
                                    stopOrderPrice,
                                    stopOrderB,
                                    screenName,
                                    actionName,
                                    state.source,
                                    state.placement
                                )
                            }
                            ReducerResult(newState, effect, null, null, null, 28)
                        } else {
                            // Not enough margin: no request is sent. The form copy passes true in
                            // the slot that InsufficientFundsDismissed and OrderSettingsClicked
                            // later set back to false, and false for the two in-progress
                            // arguments.
                            val newState = Loaded.copyWith(
                                state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                                false, null, null, null, null, null, null, null, null, null, null,
                                false, false, false, false, false, false, false, null,
                                PositionSide.copyWith(
                                    state.orderForm, null, false, false, null, null, null, null, null, null, null,
                                    false,
                                    null, null, null, null, null, null, true, null, false, false, 528482303
                                ),
                                -1, 4095
                            )
                            ReducerResult(newState, null, null, null, null, 30)
                        }
                    }
                    else -> ReducerResult(state, null, null, null, null, 30)
                }
            }

            is OrderAction.OrderFailed -> {
                // Failure and success of a submitted order both clear the in-progress flag of the
                // side named by action.isSell and keep the other side's flag. Example: isSell true
                // keeps buyInProgress and sets the sell flag to false. A state that is not Loaded
                // is returned unchanged.
                if (state is Loaded) {
                    val updatedState = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null,
                        PositionSide.copyWith(
                            state.orderForm, null,
                            if (!action.isSell) false else state.orderForm.buyInProgress,
                            if (!action.isSell) state.orderForm.sellInProgress else false,
                            null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, false, null, false, false, 536870887
                        ),
                        -1, 4095
                    )
                    // The failure message from the action is shown as a toast after the flag is
                    // cleared.
                    val assetGroup = InstrumentEffect.ShowToast(action.message)
                    return ReducerResult(updatedState, null, assetGroup, null, null, 26)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is OrderAction.OrderPlaced -> {
                if (state is Loaded) {
                    val updatedState = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null,
                        PositionSide.copyWith(
                            state.orderForm, null,
                            if (!action.isSell) false else state.orderForm.buyInProgress,
                            if (!action.isSell) state.orderForm.sellInProgress else false,
                            null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, false, null, false, false, 536870887
                        ),
                        -1, 4095
                    )
                    // Orders tied to a chart signal get a result dialog with the action's title
                    // and message. Other orders open the positions list instead.
                    val symbolState = if (state.orderForm.chartAiSignal != null) {
                        InstrumentEffect.ShowOrderResult(action.title, action.message)
                    } else {
                        InstrumentEffect.OpenPositions(1)
                    }
                    return ReducerResult(updatedState, null, symbolState, null, null, 26)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is OrderAction.GuestModeChanged -> {
                // A guest-mode change sends the same five requests in every load stage: Flag with
                // false for the action's account, the three idle singletons, and Delay.
                // InstrumentLoaded sends Flag with true for the state's account.
                val actionConfig = action.accountId
                val isValidStateFlag = TradeAction.Flag(false, actionConfig)
                val isValidStateHysteresis = TradeAction.Delay(actionConfig)
                val idleActions = listOf<TradeAction>(
                    isValidStateFlag,
                    TradeAction.Update.Skip.INSTANCE,
                    TradeAction.Claim.Idle.INSTANCE,
                    TradeAction.Pending.Clear.INSTANCE,
                    isValidStateHysteresis
                )
                val flag = action.isGuest
                // Covers all three state kinds. Each branch copies its state with the new guest
                // flag and keeps everything else, so the loaded data survives the switch.
                when (state) {
                    is Loaded -> {
                        val copy = Loaded.copyWith(
                            state, flag, null, null, false, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, null,
                            false, false, false, false, false, false, false, null, null, -9, 8191
                        )
                        ReducerResult(copy, idleActions)
                    }
                    is OrderState.Failed -> {
                        ReducerResult(OrderState.Failed.copyWith(state, flag), idleActions)
                    }
                    is OrderState.StoreStateInit -> {
                        ReducerResult(OrderState.StoreStateInit.copyWith(state, flag), idleActions)
                    }
                }
            }

            is PositionDialogConfirmed -> {
                // Confirming needs three things: an Open dialog, the dialog's position found by id
                // in the current positions list, and a current price on that entry that parses. If
                // any is missing, the state is returned unchanged and nothing is sent.
                check(state is Loaded)
                val orderPosition = state.positionDialog
                val positionModifyInfo = if (orderPosition is PositionDialog.Open) orderPosition else null
                val positionWithChart = positionModifyInfo?.position
                // The null test sits inside the predicate, so a dialog without a position simply
                // finds no match instead of failing.
                val symbolState = state.positions.items.firstOrNull {
                    positionWithChart != null && it.id == positionWithChart.id
                }
                val symbolValue = symbolState?.currentPrice
                val positionEntry = if (symbolState != null && symbolValue != null) {
                    DecimalParser.parseOrNull(symbolValue)
                } else null
                // The dialog moves to DialogViewInProgress while the edit request is pending.
                // PositionDialogCancelled returns it to DialogState.None, and PositionsUpdated
                // marks the edit applied once stop-loss or take-profit change.
                if (positionModifyInfo != null && positionWithChart != null && positionEntry != null) {
                    val updatedState = Loaded.copyWith(
                        state, false, null, null, false, null,
                        PositionDialog.Open.copyWith(
                            positionModifyInfo, null, false, false, false, false, null,
                            DialogState.DialogViewInProgress, 191
                        ),
                        null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null, null, -4097, 8191
                    )
                    // isPosition chooses between the two edit requests. PositionEdit maps the
                    // order type through OrderType.toPositionType, while OrderEdit keeps the raw
                    // order type. Both carry the account login, the position id, the symbol and
                    // the parsed current price.
                    val actionState = if (action.isPosition) {
                        TradeAction.PositionEdit(
                            state.accountLogin,
                            positionWithChart.id,
                            positionEntry,
                            state.symbol,
                            OrderType.toPositionType(positionWithChart.orderType)
                        )
                    } else {
                        TradeAction.OrderEdit(
                            state.accountLogin,
                            positionWithChart.id,
                            state.symbol,
                            positionWithChart.orderType,
                            positionEntry
                        )
                    }
                    return ReducerResult(updatedState, actionState, null, null, null, 28)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is PositionDialogShown -> {
                // Showing the dialog only sends Close. The dialog slot itself is not changed here.
                ReducerResult(state, TradeAction.Close.INSTANCE, null, null, null, 28)
            }

            is PositionDialogCancelled -> {
                // Cancel returns an Open dialog to DialogState.None and sends nothing. Any other
                // dialog value stays as it is.
                check(state is Loaded)
                val orderPosition = state.positionDialog
                val positionModifyInfo = if (orderPosition is PositionDialog.Open) orderPosition else null
                if (positionModifyInfo != null) {
                    val updatedState = Loaded.copyWith(
                        state, false, null, null, false, null,
                        PositionDialog.Open.copyWith(
                            positionModifyInfo, null, false, false, false, false, null, DialogState.None, 191
                        ),
                        null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null, null, -4097, 8191
                    )
                    return ReducerResult(updatedState, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is ScreenShown -> {
                ReducerResult(state, null, null, null, null, 30)
            }

            is TradeStateUpdate, is TradeStateAction -> {
                // Both trade-state action kinds are passed to TradeStateReducer, and its result is
                // returned as this branch's whole result.
                TradeStateReducer.reduceState(state, action as TradeStateAction)
            }

            is OrderAction.AccountInfoUpdated -> {
                // Account info for another account is dropped. For the current account it is
                // stored in the form. The Swap request then reads freeMargin from the copied form
                // newState2 rather than from state, so the recalculation uses the form that holds
                // the new info.
                val assetIdValid = action.accountId
                if (assetIdValid != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                val newState2 = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, action.accountInfo, null, null, null,
                        false,
                        null, null, null, null, null, null, false, null, false, false, 536869887
                    ),
                    -1, 4095
                )
                val flag = TradeAction.Swap(
                    state.orderForm.volume.text,
                    state.orderForm.minVolume,
                    state.orderForm.maxVolume,
                    state.orderForm.volumeDigits,
                    state.orderForm.buyMargin,
                    state.orderForm.sellMargin,
                    newState2.orderForm.freeMargin,
                    state.orderForm.direction == OrderDirection.SELL,
                    action.accountId
                )
                ReducerResult(newState2, flag, null, null, null, 28)
            }

            is OrderAction.VolumeRecalculationRequested -> {
                // mScale and instrument both hold the action's account id. When it matches, the
                // current volume text is resubmitted and the state is left unchanged.
                val mScale = action.accountId
                val instrument = action.accountId
                if (mScale != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, instrument)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                val flag = TradeAction.Submit(state.orderForm.instrument, state.orderForm.volume.text, instrument)
                ReducerResult(state, flag, null, null, null, 28)
            }

            is OrderAction.MarginCalculated -> {
                // The new buy and sell margins are stored in the form. Swap takes them straight
                // from the action, because state still holds the old values.
                val clientId = action.accountId
                if (clientId != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, clientId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, action.buyMargin, action.sellMargin, null, null,
                        null, null, false,
                        null, null, null, null, null, null, false, null, false, false, 536870143
                    ),
                    -1, 4095
                )
                ReducerResult(
                    updatedState,
                    TradeAction.Swap(
                        state.orderForm.volume.text,
                        state.orderForm.minVolume,
                        state.orderForm.maxVolume,
                        state.orderForm.volumeDigits,
                        action.buyMargin,
                        action.sellMargin,
                        state.orderForm.freeMargin,
                        state.orderForm.direction == OrderDirection.SELL,
                        action.accountId
                    ),
                    null, null, null, 28
                )
            }

            is OrderAction.VolumeErrorChanged -> {
                if (action.accountId != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                // MarginRequirementMapper: a volume out of its limits shows under the volume field.
                ReducerResult(state.copy(form = state.orderForm.copy(volumeError = action.message)))
            }

            is OrderAction.MarginTextsChanged -> {
                if (action.accountId != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                // A volume within its limits: its margin texts, and no error.
                val form = state.orderForm.copy(volumeError = "", requiredMargin = action.requiredAndFree, sideMargins = action.sideMargins)
                ReducerResult(state.copy(form = form))
            }

            is VolumeStepClicked -> {
                check(state is Loaded)
                // Steps the volume by volumeStep. If the text does not parse, or the result falls
                // outside minVolume..maxVolume (both ends allowed), the state stays unchanged. In
                // every outcome the chart is refreshed when the chart tab is selected. Example:
                // 0.10 plus step 0.01 with max 0.10 gives 0.11, which is rejected.
                val bigDecimal = DecimalParser.parseOrNull(state.orderForm.volume.text)
                val scrollDirection = InstrumentEffect.RefreshChart
                if (bigDecimal != null) {
                    val boucheId = if (action.isIncrease) {
                        bigDecimal.add(state.orderForm.volumeStep)
                    } else {
                        bigDecimal.subtract(state.orderForm.volumeStep)
                    }
                    // The new value is formatted before the range test. On success, the same text
                    // goes into the field, with the cursor at its end, and into Submit, so the
                    // recalculation matches what is displayed.
                    val newData = FormatterHelper.formatDecimal(boucheId, state.orderForm.volumeDigits, 2)
                    if (boucheId <= state.orderForm.maxVolume && boucheId >= state.orderForm.minVolume) {
                        val updatedState = Loaded.copyWith(
                            state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, null,
                            false, false, false, false, false, false, false, null,
                            PositionSide.copyWith(
                                state.orderForm, null, false, false,
                                TextFieldValue(newData, TextRange(newData.length)),
                                null, null, null, null, null, null, false,
                                null, null, null, null, null, null, false, null, false, false, 536870879
                            ),
                            -1, 4095
                        )
                        val orderFlag = TradeAction.Submit(state.orderForm.instrument, newData, state.accountId)
                        val symbolState = if (state.selectedTab == ItemEvent.CHART) scrollDirection else null
                        return ReducerResult(updatedState, orderFlag, symbolState, null, null, 24)
                    }
                    val symbolState = if (state.selectedTab != ItemEvent.CHART) null else scrollDirection
                    return ReducerResult(state, null, symbolState, null, null, 26)
                }
                val symbolState = if (state.selectedTab != ItemEvent.CHART) null else scrollDirection
                ReducerResult(state, null, symbolState, null, null, 26)
            }

            is VolumeChanged -> {
                check(state is Loaded)
                // Committing a volume only submits the text for recalculation. This branch does
                // not write the field; VolumeInput stores typed text.
                val actionConfig = action.value.text
                val clientId = state.accountId
                ReducerResult(
                    state,
                    TradeAction.Submit(state.orderForm.instrument, actionConfig, clientId),
                    null, null, null, 28
                )
            }

            is VolumeInput -> {
                check(state is Loaded)
                // Typed text that does not parse as a number is logged and ignored, so the field
                // keeps its last valid value.
                if (DecimalParser.parseOrNull(action.value.text) == null) {
                    AppLogger.log(2, "InstrumentUpdate", null) { "Invalid volume input: $action, state: $state" }
                    return ReducerResult(state, null, null, null, null, 30)
                }
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, action.value, null, null, null, null, null, null,
                        false,
                        null, null, null, null, null, null, false, null, false, false, 536870879
                    ),
                    -1, 4095
                )
                ReducerResult(updatedState, null, null, null, null, 30)
            }

            is OrderAction.StopLevelErrorChanged -> {
                val clientIdValid = action.accountId
                if (state.accountId != clientIdValid) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, clientIdValid)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                // Stores only the protection-level error text from the action, after the account
                // test.
                check(state is Loaded)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null,
                        action.errorText, false,
                        null, null, null, null, null, null, false, null, false, false, 536862719
                    ),
                    -1, 4095
                )
                ReducerResult(updatedState, null, null, null, null, 30)
            }

            is OrderAction.StopLevelsLoaded -> {
                // Stores the new minimum and maximum protection distances with an empty error
                // text. Each enabled stop-loss or take-profit is then re-checked against them.
                // Unlike in QuoteUpdated, bid and ask are passed as null. With both switches off,
                // the list is empty and only the state changes.
                if (state.accountId != action.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                check(state is Loaded)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null,
                        action.minDistance, action.maxDistance, "", false,
                        null, null, null, null, null, null, false, null, false, false, 536856575
                    ),
                    -1, 4095
                )
                val flag1 = buildList<TradeAction> {
                    if (state.orderForm.stopLoss.isEnabled) {
                        add(
                            OrderHelper.protectionRequest(
                                state, false, state.orderForm.stopLoss.value.text,
                                null, null, null, null, action.accountId, 380
                            )
                        )
                    }
                    if (state.orderForm.takeProfit.isEnabled) {
                        add(
                            OrderHelper.protectionRequest(
                                state, true, state.orderForm.takeProfit.value.text,
                                null, null, null, null, action.accountId, 380
                            )
                        )
                    }
                }
                ReducerResult(updatedState, flag1)
            }

            is OrderAction.Heartbeat, is FavoriteSaved -> {
                ReducerResult(state, null, null, null, null, 30)
            }

            is InfoSheetClicked -> {
                ReducerResult(state, null, InstrumentEffect.ShowInfoSheet, null, null, 26)
            }

            is InfoIconClicked -> ReducerResult(state, null, action.info, null, null, 26)

            is PendingToggled -> {
                // Switching pending mode on pre-fills a price 100 ticks away from the market: a
                // sell starts at ask plus 100 ticks, a buy at bid minus 100 ticks. Example: bid
                // 1.2000 with tick 0.0001 gives 1.1900 for a buy. Switching it off keeps the
                // previous pending price.
                check(state is Loaded)
                val marginForType: TextFieldValue
                if (action.isEnabled) {
                    val amount = if (state.orderForm.direction == OrderDirection.SELL) {
                        state.askQuote.price.add(BigDecimal(100).multiply(state.orderForm.tickSize))
                    } else {
                        state.bidQuote.price.subtract(BigDecimal(100).multiply(state.orderForm.tickSize))
                    }
                    marginForType = TextFieldValue(FormatterHelper.formatDecimal(amount, state.digits, 2))
                } else {
                    marginForType = state.orderForm.pendingPrice
                }
                val isEnabled = action.isEnabled
                // When pending mode is switched on, the expiration defaults to one week ahead.
                // Calendar field 7 is DAY_OF_WEEK, so add(7, 7) moves seven days. Fields 11 and 12
                // are HOUR_OF_DAY and MINUTE. Switching pending mode off keeps the stored
                // expiration.
                val expiration = if (isEnabled) {
                    val calendar = Calendar.getInstance()
                    calendar.add(7, 7)
                    val timeInMillis = calendar.timeInMillis
                    val dueHours = calendar.get(11)
                    val dueMinutes = calendar.get(12)
                    val startDay = DateFormats.shortDotDate.format(calendar.time)
                    val hoursRemaining = DateFormats.hourMinute.format(calendar.time)
                    ExpirationDateTime(timeInMillis, dueHours, dueMinutes, startDay, hoursRemaining)
                } else {
                    state.orderForm.expiration
                }
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null,
                        isEnabled,
                        marginForType, null, null, expiration, null, null, false, null, false, false, 535625727
                    ),
                    -1, 4095
                )
                // The margin is recomputed for the resulting pending price text whether pending
                // mode was switched on or off.
                val flag = TradeAction.Margin(
                    marginForType.text,
                    state.bidQuote.price,
                    state.askQuote.price,
                    state.orderForm.instrument.id,
                    state.digits,
                    state.orderForm.tickSize,
                    state.orderForm.direction == OrderDirection.SELL,
                    state.accountId
                )
                ReducerResult(updatedState, flag, null, null, null, 28)
            }

            is PendingPriceStepClicked -> {
                check(state is Loaded)
                // Steps the pending price by one tick and accepts only results from one tick up to
                // PositionValidator.maxPrice. Otherwise, or if the text does not parse, the state
                // is returned unchanged. Example: 1.2000 plus tick 0.0001 gives 1.2001, formatted
                // with the instrument digits and sent in a Margin request.
                val currentValue = DecimalParser.parseOrNull(state.orderForm.pendingPrice.text)
                if (currentValue != null) {
                    val lotSize = if (action.isIncrease) {
                        currentValue.add(state.orderForm.tickSize)
                    } else {
                        currentValue.subtract(state.orderForm.tickSize)
                    }
                    if (lotSize <= PositionValidator.maxPrice && lotSize >= state.orderForm.tickSize) {
                        val updatedLotsValue = FormatterHelper.formatDecimal(lotSize, state.digits, 2)
                        val updatedState = Loaded.copyWith(
                            state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, null,
                            false, false, false, false, false, false, false, null,
                            PositionSide.copyWith(
                                state.orderForm, null, false, false, null, null, null, null, null, null, null,
                                false,
                                TextFieldValue(updatedLotsValue, TextRange(updatedLotsValue.length)),
                                null, null, null, null, null, false, null, false, false, 536739839
                            ),
                            -1, 4095
                        )
                        val event = TradeAction.Margin(
                            updatedLotsValue,
                            state.bidQuote.price,
                            state.askQuote.price,
                            state.orderForm.instrument.id,
                            state.digits,
                            state.orderForm.tickSize,
                            state.orderForm.direction == OrderDirection.SELL,
                            state.accountId
                        )
                        return ReducerResult(updatedState, event, null, null, null, 28)
                    }
                    return ReducerResult(state, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is PendingPriceInput -> {
                // Typing stores the raw field value without any request. PendingPriceChanged is
                // the branch that sends the Margin request for a committed value.
                check(state is Loaded)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        action.value, null, null, null, null, null, false, null, false, false, 536739839
                    ),
                    -1, 4095
                )
                ReducerResult(updatedState, null, null, null, null, 30)
            }

            is PendingPriceChanged -> {
                check(state is Loaded)
                val state3 = action.value.text
                ReducerResult(
                    state,
                    TradeAction.Margin(
                        state3,
                        state.bidQuote.price,
                        state.askQuote.price,
                        state.orderForm.instrument.id,
                        state.digits,
                        state.orderForm.tickSize,
                        state.orderForm.direction == OrderDirection.SELL,
                        state.accountId
                    ),
                    null, null, null, 28
                )
            }

            is OrderAction.PendingErrorChanged -> {
                val orderSettings = action.accountId
                if (orderSettings != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, orderSettings)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                // Stores only the pending-price error text from the action, after the account
                // test.
                check(state is Loaded)
                val viewState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, action.errorText, null, null, null, false, null, false, false, 536346623
                    ),
                    -1, 4095
                )
                ReducerResult(viewState, null, null, null, null, 30)
            }

            is OrderAction.PendingPriceLimitsLoaded -> {
                if (action.accountId != state.accountId) {
                    AccountIdValidator.reportAccountMismatch(action, state.accountId, action.accountId)
                    return ReducerResult(state, null, null, null, null, 30)
                }
                // Stores the pending-price limits with an empty error text. Enabled protections
                // are then re-checked without bid or ask, the same way as in StopLevelsLoaded.
                check(state is Loaded)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, action.limits, "", null, null, null, false, null, false, false, 536084479
                    ),
                    -1, 4095
                )
                val positionState = buildList<TradeAction> {
                    if (state.orderForm.stopLoss.isEnabled) {
                        add(
                            OrderHelper.protectionRequest(
                                state, false, state.orderForm.stopLoss.value.text,
                                null, null, null, null, action.accountId, 380
                            )
                        )
                    }
                    if (state.orderForm.takeProfit.isEnabled) {
                        add(
                            OrderHelper.protectionRequest(
                                state, true, state.orderForm.takeProfit.value.text,
                                null, null, null, null, action.accountId, 380
                            )
                        )
                    }
                }
                ReducerResult(updatedState, positionState)
            }

            is ExpirationDateSelected -> {
                check(state is Loaded)
                // A null date from the picker keeps the current expiration timestamp.
                // copyExpiration receives that time with 0 for the hour and minute arguments.
                val inProgressState = state.orderForm.expiration
                val dateMillis = action.dateMillis
                val validatedTimeRange = ExpirationDates.copyExpiration(
                    inProgressState, 0, 0, dateMillis ?: state.orderForm.expiration.timeMillis, 6
                )
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, null, validatedTimeRange, null, null, false, null, false, false, 535822335
                    ),
                    -1, 4095
                )
                ReducerResult(updatedState, null, null, null, null, 30)
            }

            is ExpirationTimeSelected -> {
                check(state is Loaded)
                // Passes only the picked hour and minute, with 0L for the time argument.
                val expiration = state.orderForm.expiration
                val updatedExpiration = ExpirationDates.copyExpiration(expiration, action.hour, action.minute, 0L, 8)
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, null, updatedExpiration, null, null, false, null, false, false, 535822335
                    ),
                    -1, 4095
                )
                ReducerResult(updatedState, null, null, null, null, 30)
            }

            is TabSelected -> {
                check(state is Loaded)
                // Info is requested when switching to the info tab unless it has already loaded or
                // has failed permanently. A Loading value also triggers the request. Example: an
                // Error with isPermanent false sends Select again, while a Success sends nothing.
                var loadInfo = false
                if (action.tab == ItemEvent.INFO) {
                    val info = state.info
                    if (info !is InstrumentUiState.Success) {
                        val error = info as? InstrumentUiState.Error
                        if (error == null || !error.isPermanent) {
                            loadInfo = true
                        }
                    }
                }
                val copy = Loaded.copyWith(
                    state, false, null, action.tab, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null, null, -257, 8191
                )
                // Opening the chart emits ChartOpened, telling it whether the positions list has
                // any entries.
                val stateError = if (action.tab == ItemEvent.CHART) {
                    val isNotEmptyInfo = !state.positions.items.isEmpty()
                    InstrumentEffect.ChartOpened(isNotEmptyInfo)
                } else {
                    null
                }
                val initialProcess = if (loadInfo) TradeAction.Select(state.symbol) else null
                ReducerResult(copy, initialProcess, stateError, null, null, 24)
            }

            is InfoRetryClicked -> {
                check(state is Loaded)
                // Retry stores InstrumentUiState.Error(1, null) in the info slot and asks for the
                // info again with Select for the symbol.
                val updatedState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, InstrumentUiState.Error(1, null), null, -1, 7167
                )
                val reissue = TradeAction.Select(state.symbol)
                ReducerResult(updatedState, reissue, null, null, null, 28)
            }

            // The deposit-required sheet closes; its Deposit opens the deposit page (the state holds no demo flag).
            is InsufficientFundsDismissed, is DepositButtonEvent -> {
                // Both actions store the same form copy as OrderSettingsClicked. takeIf turns
                // OpenDeposit into null for a plain dismiss, so only DepositButtonEvent opens the
                // deposit page.
                check(state is Loaded)
                val copy = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, false, null, false, false, 528482303
                    ),
                    -1, 4095
                )
                ReducerResult(copy, null, InstrumentEffect.OpenDeposit(false, "instrument", false).takeIf { action is DepositButtonEvent }, null, null, 26)
            }

            is OrderSettingsClicked -> {
                check(state is Loaded)
                // The label is "instrument" on the chart tab and "positions" on every other tab.
                // The settings screen also gets the form's expanded flag and the action's details
                // flag.
                val currentState = if (state.selectedTab != ItemEvent.CHART) "positions" else "instrument"
                val copy = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null,
                    PositionSide.copyWith(
                        state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, false, null, false, false, 528482303
                    ),
                    -1, 4095
                )
                val initInfo = state.orderForm.isExpanded
                val onDemand = action.showDetails
                val onProductID = InstrumentEffect.OpenOrderSettings(initInfo, onDemand, currentState)
                ReducerResult(copy, null, onProductID, null, null, 26)
            }

            is ShareClicked -> {
                check(state is Loaded)
                // The text, bitmap and callback are passed through unchanged in the second
                // position of the result; the state is untouched.
                val resultInfo = InstrumentScreenEvent.ShareScreenshot(action.text, action.bitmap, action.onShared)
                ReducerResult(state, resultInfo, null, null, null, 28)
            }

            is OrderAction.ConfirmationRequested -> {
                // The confirmation callback is handed to the screen; this reducer never calls it.
                ReducerResult(state, null, InstrumentEffect.RequestConfirmation(action.onConfirm), null, null, 26)
            }

            is OrderAction.PositionsUpdated -> {
                check(state is Loaded)
                val currentState = state.positionDialog
                val openDialog = if (currentState is PositionDialog.Open) currentState else null
                val accountInfo = openDialog?.position
                val positionId = accountInfo?.id
                // The new positions list is always stored. When an Open dialog's position appears
                // in it, the dialog's volume, open price and current price are also refreshed from
                // the new entry.
                val bc = action.positions
                val updatedPosition = bc.items.firstOrNull { positionId != null && it.id == positionId }
                if (openDialog != null && accountInfo != null && updatedPosition != null) {
                    // A stop-loss or take-profit that differs from the dialog's copy counts as an
                    // applied edit. The dialog then gets EditStatus.Applied; otherwise the same
                    // dialog object is kept.
                    val sameStopLoss = accountInfo.stopLoss == updatedPosition.stopLoss
                    val sameTakeProfit = accountInfo.takeProfit == updatedPosition.takeProfit
                    val positionState = updatedPosition.state
                    // PositionChanged is sent only when the entry is STATE_MODIFIED, or has no
                    // state and is not pending, and at least one protection level differs.
                    // Example: state null, not pending, new stop-loss sends the event; unchanged
                    // levels send nothing.
                    val changedEvent = if (
                        (positionState == PositionStreamResponse.PositionState.STATE_MODIFIED ||
                            positionState == null && !updatedPosition.isPending) &&
                        (!sameStopLoss || !sameTakeProfit)
                    ) {
                        InstrumentScreenEvent.PositionChanged(updatedPosition, true, true)
                    } else {
                        null
                    }
                    val newState = Loaded.copyWith(
                        state, false, null, null, false, null,
                        if (!sameStopLoss || !sameTakeProfit) {
                            PositionDialog.Open.copyWith(
                                openDialog, null, false, false, false, false, EditStatus.Applied(true, true), null, 223
                            )
                        } else {
                            openDialog
                        },
                        null, false, updatedPosition.volume, updatedPosition.openPrice, updatedPosition.currentPrice,
                        null, null,
                        false, bc, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null, null, -33787905, 8191
                    )
                    return ReducerResult(newState, changedEvent, null, null, null, 28)
                }
                // No matching open dialog: only the positions list is replaced.
                val newState = Loaded.copyWith(
                    state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    false, bc, null, null, null, null, null, null, null, null, null,
                    false, false, false, false, false, false, false, null, null, -33554433, 8191
                )
                ReducerResult(newState, null, null, null, null, 30)
            }

            is OrderAction.DisplayOptionChanged -> {
                // Replaces only the option inside the display settings. Before loading finishes,
                // the change is ignored rather than failing check().
                if (state is Loaded) {
                    val sortState = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null,
                        DisplaySettings.copyWith(state.displaySettings, false, action.option, false, false, 29),
                        null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null, null, -67108865, 8191
                    )
                    return ReducerResult(sortState, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is OrderAction.SignalReceived -> {
                if (state is Loaded) {
                    // Stores the signal together with its active and visible flags on the form in
                    // one copy. If the screen has not finished loading, the signal is dropped.
                    val copy = Loaded.copyWith(
                        state, false, null, null, false, null, null, null, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, null,
                        PositionSide.copyWith(
                            state.orderForm, null, false, false, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, false, action.signal, action.isSignalActive,
                            action.isSignalVisible, 301989887
                        ),
                        -1, 4095
                    )
                    return ReducerResult(copy, null, null, null, null, 30)
                }
                ReducerResult(state, null, null, null, null, 30)
            }

            is ChartInteraction, is TooltipOpened, is TooltipClosed, is KeyboardOpened,
            is KeyboardClosed, is FieldFocused, is ScreenStopped -> {
                // These view-only events leave the state unchanged and send nothing.
                ReducerResult(state, null, null, null, null, 30)
            }

            is ExtensionAction -> {
                // The remaining action groups are delegated whole to their own reducers, and each
                // of those returns the complete result for its branch.
                ExtensionReducer.reduceState(state, action)
            }

            is PanelAction -> {
                PanelReducer.reduceState(state, action)
            }

            is InfoPageAction -> InfoPageReducer.reduceState(state, action)

            is ScreenAction -> {
                InstrumentChartReducer.reduceState(state, action)
            }
        }
    }
}
