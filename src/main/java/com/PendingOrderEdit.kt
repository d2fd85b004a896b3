package com

import androidx.compose.ui.text.input.TextFieldValue
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * An instrument's trading status as the order screens and the instrument's info page show it:
 * open (closing within [Open.closesIn] when it is under an hour away), open with limits, open on MT5,
 * closed until [Closed.opensIn], or closed with no known opening.
 */
sealed class MarketStatus {
    data class Open(val closesIn: String? = null) : MarketStatus()
    data class OpenLimited(val closesIn: String? = null) : MarketStatus()
    data class OpenMt5(val closesIn: String? = null) : MarketStatus()
    data class Closed(val opensIn: String, val opensInOverDay: Boolean) : MarketStatus()
    object ClosedIndefinitely : MarketStatus()

    fun isOpen(): Boolean = this is Open || this is OpenMt5

    fun isLimited(): Boolean = this is OpenLimited

    companion object
}

/** One way of entering a TP/SL level (its [type]) with the slider's range for it. */
@kotlinx.serialization.Serializable
data class TpSlInputValue(val type: TpSlValueType, val from: Float = 0f, val to: Float = 0f) {
    companion object {
        /** The three input types in the order the switch offers them (as ListEmptyCheck.DEFAULT_LEVELS). */
        val defaultTypes: List<TpSlInputValue> = TpSlValueType.entries.map { TpSlInputValue(it) }
    }
}

/** A pending order's expiration: the instant and its local date/time parts as shown. */
data class ExpirationDateTime(
    val timeMillis: Long,
    val hour: Int = 0,
    val minute: Int = 0,
    val day: String = "",
    val time: String = "",
)

/** A take-profit or stop-loss input of the order editor: its switch and its text. */
data class PositionField(
    val isEnabled: Boolean = false,
    val input: TextFieldValue = TextFieldValue(),
    /** The level check's error (empty: valid or not checkable). */
    val error: String = "",
)

/** What the pending-order editor asks its screen to do once. */
sealed interface OrderActionEffect {
    data class Message(val text: String) : OrderActionEffect
    object Close : OrderActionEffect
    /** An info icon's explanation (the entry price, take profit or stop loss). */
    data class Info(@androidx.annotation.StringRes val text: Int) : OrderActionEffect
}

/**
 * The pending-order editor's reducer. Events (Route): [Route.Init] opens the order (AccountEvent:
 * its symbol), TimedRoute(symbol, orderId, isBottomSheet) loads its instrument (OrderRemoved), ObjectRouteK
 * is a failed load; ScreenRoute
 * (the instrument and its trading status) makes the form, CompositeRoute (the order as the stream
 * reports it, formatted) fills it;
 * changes (TradingEvent.OrderModified); the screen's StoreAction events edit the form, apply it
 * (TradingEvent.OrderModified), ask to cancel and confirm it (TradingEvent.OrderCreated: the removal
 * request) or drop the question; ObjectRouteB
 * is the accepted removal (then TradingEvent.IdEvent waits for the stream), Local / NoOrder the
 * order gone; RouteWithFlag(message, close) and NamedRoute(message) end a request.
 */
class OrderActionReducer : Reducer<TradingOrderEditState, Route, TradingEvent, OrderActionEffect> {
    override fun reduce(
        state: TradingOrderEditState,
        event: Route,
    ): ReducerResult<TradingOrderEditState, TradingEvent, OrderActionEffect> {
        val data = state as? TradingOrderEditState.Data
        return when {
            event is Route.Init ->
                ReducerResult(state, TradingEvent.AccountEvent(event.symbol, event.orderId, event.isBottomSheet))
            event is StoreAction.Reload ->
                ReducerResult(TradingOrderEditState.Empty, TradingEvent.AccountEvent(event.orderSymbol, event.orderId, event.isBottomSheet))
            event is Route.TimedRoute ->
                ReducerResult(state, TradingEvent.OrderRemoved(event.text, event.time, event.flag))
            event === Route.ObjectRouteK -> ReducerResult(TradingOrderEditState.Error)
            event is Route.ScreenRoute -> ReducerResult(
                TradingOrderEditState.Data(
                    event.account, event.type, event.enabled, event.source, event.editable, event.confirmed,
                ),
                TradingEvent.AccountUpdate(event.id, event.account),
            )
            event === Route.NoOrder || event === Route.Local ->
                ReducerResult(TradingOrderEditState.Dismissed, effect = OrderActionEffect.Close)
            data == null -> ReducerResult(state)
            event is Route.CompositeRoute -> {
                // The user's edits stay while the stream updates the order under them.
                val edited = data.editableData?.takeIf { data.hasEditableChanges() }
                ReducerResult(
                    data.copy(
                        orderUi = event.start,
                        tpSlInputs = data.tpSlInputs.copy(currentPrice = event.start.currentPriceRaw.toFloat()),
                        orderResponse = event.order,
                        originalEditableData = event.end,
                        editableData = edited ?: event.end,
                    ),
                )
            }
            event is StoreAction.PriceChange -> data.edit { copy(rate = event.value) }.checked()
            event is StoreAction.TakeProfitChange -> data.edit { copy(takeProfitData = takeProfitData.copy(input = event.value)) }.checked()
            event is StoreAction.StopLossChange -> data.edit { copy(stopLossData = stopLossData.copy(input = event.value)) }.checked()
            event is StoreAction.TakeProfitToggle ->
                data.edit { copy(takeProfitData = takeProfitData.copy(isEnabled = event.checked)) }.checked()
            event is StoreAction.StopLossToggle ->
                data.edit { copy(stopLossData = stopLossData.copy(isEnabled = event.checked)) }.checked()
            // The checks' answers: the entry price (OrderPriceValidator), take profit (CloseAtLossTracker), stop loss
            // (ValidateCloseAtLossCommandHandler); an empty error is a valid or uncheckable input.
            event is Route.ValueRoute -> ReducerResult(data.edit { copy(rateError = event.value) })
            event === Route.AdjustedRoute.instance || event === Route.NoChangeRoute.instance ->
                ReducerResult(data.edit { copy(rateError = "") })
            event is TakeProfitChecked ->
                ReducerResult(data.edit { copy(takeProfitData = takeProfitData.copy(error = event.error)) })
            event is AcceptedEvent -> ReducerResult(data.edit { copy(stopLossData = stopLossData.copy(error = event.value)) })
            event is DecimalValue || event === Route.Empty ->
                ReducerResult(data.edit { copy(stopLossData = stopLossData.copy(error = "")) })
            event is StoreAction.ExpirationDateChange -> {
                val millis = event.millis ?: return ReducerResult(state)
                ReducerResult(data.edit { copy(expirationDateAndTime = expirationDateAndTime.withDate(millis)) })
            }
            event is StoreAction.ExpirationTimeChange ->
                ReducerResult(data.edit { copy(expirationDateAndTime = expirationDateAndTime.withTime(event.hour, event.minute)) })
            event is StoreAction.ShowMessage -> ReducerResult(state, effect = OrderActionEffect.Message(event.text))
            event === StoreAction.PriceInfoClick ->
                ReducerResult(state, effect = OrderActionEffect.Info(R.string.app_position_settings_pending_price_info))
            event === StoreAction.TakeProfitInfoClick ->
                ReducerResult(state, effect = OrderActionEffect.Info(R.string.app_position_settings_take_profit_info))
            event === StoreAction.StopLossInfoClick ->
                ReducerResult(state, effect = OrderActionEffect.Info(R.string.app_position_settings_stop_loss_info))
            event === StoreAction.ApplyChangesClick -> {
                val editable = data.editableData ?: return ReducerResult(state)
                if (data.areButtonsLoading) return ReducerResult(state)
                ReducerResult(
                    data.copy(areButtonsLoading = true),
                    TradingEvent.OrderModified(
                        data.uuid,
                        data.orderUi.id,
                        editable.stopLossData.priceOrNull(),
                        editable.takeProfitData.priceOrNull(),
                        editable.rate.text,
                        editable.expirationDateAndTime,
                        data.orderUi.isSell,
                        editable.stopLossData.isEnabled,
                        editable.takeProfitData.isEnabled,
                        false,
                        false,
                    ),
                )
            }
            event === StoreAction.CancelOrderClick -> ReducerResult(data.copy(isCloseDialogVisible = true))
            event === StoreAction.CancelSheetDismiss || event === StoreAction.CancelSheetClose || event === StoreAction.CancelSheetBack ->
                ReducerResult(data.copy(isCloseDialogVisible = false))
            event === StoreAction.CancelOrderConfirm -> {
                val order = data.orderResponse
                if (order == null || data.areButtonsLoading) return ReducerResult(state)
                ReducerResult(
                    data.copy(areButtonsLoading = true),
                    TradingEvent.OrderCreated(order.symbol.value, order.id, data.uuid, order.type, order.volume),
                )
            }
            event === Route.ObjectRouteB -> ReducerResult(state, TradingEvent.IdEvent(data.orderUi.id))
            event is Route.RouteWithFlag -> ReducerResult(
                data.copy(areButtonsLoading = false, isCloseDialogVisible = false),
                commands = emptyList(),
                effects = listOfNotNull(
                    OrderActionEffect.Message(event.name).takeIf { event.name.isNotEmpty() },
                    OrderActionEffect.Close.takeIf { event.flag },
                ),
            )
            event is Route.NamedRoute ->
                ReducerResult(data.copy(areButtonsLoading = false), effect = OrderActionEffect.Message(event.name))
            else -> ReducerResult(state)
        }
    }

    private fun TradingOrderEditState.Data.edit(
        change: TradingOrderEditState.EditableData.() -> TradingOrderEditState.EditableData,
    ) = copy(editableData = (editableData ?: originalEditableData).change())

    /**
     * The edited form with the checks of its inputs: the entry price against the current price (OrderFilled: the typed
     * price, the current price, the instrument's stop level in points, digits, one point, the order type), and the take
     * profit / stop loss while switched on, measured from the typed entry price (PositionModified / PositionOpened: the
     * instrument, volume, level, entry price, lower bound 0, the closing side is a buy (a sell order), price units).
     */
    private fun TradingOrderEditState.Data.checked(): ReducerResult<TradingOrderEditState, TradingEvent, OrderActionEffect> {
        val edit = editableData ?: return ReducerResult(this)
        val order = orderResponse ?: return ReducerResult(this)
        val digits = instrument.digits.toInt()
        val entry = edit.rate.text.replace(',', '.')
        return ReducerResult(
            this,
            commands = listOfNotNull(
                TradingEvent.OrderFilled(entry, orderUi.currentPriceRaw, instrument.stopsLevel, digits, BigDecimal.ONE.movePointLeft(digits), order.type),
                edit.takeProfitData.takeIf { it.isEnabled }?.let {
                    TradingEvent.PositionModified(instrument, orderUi.volumeRaw, it.priceOrNull(), entry, BigDecimal.ZERO, orderUi.isSell, TpSlValueType.PRICE)
                },
                edit.stopLossData.takeIf { it.isEnabled }?.let {
                    TradingEvent.PositionOpened(instrument, orderUi.volumeRaw, it.priceOrNull(), entry, BigDecimal.ZERO, orderUi.isSell, TpSlValueType.PRICE)
                },
            ),
        )
    }

    private fun PositionField.priceOrNull(): BigDecimal? =
        if (isEnabled) input.text.replace(',', '.').toBigDecimalOrNull() else null
}

/**
 * Removes a pending order through the trading API for the selected account. The removal request
 * carries the request's [uuid]; the order leaves the list when the stream reports it canceled.
 */
class PendingOrderRepository(
    private val appContainer: AppContainer,
    private val resources: ResourceProvider,
    private val tradingRepository: TradingRepository,
) {
    sealed interface Result {
        object Success : Result
        data class Failure(val cause: String, val flag: Boolean) : Result
    }

    suspend fun close(volume: BigDecimal, symbol: String, orderId: Long, orderType: OrderType, uuid: String): Result {
        val account = appContainer.accountState.current()
        val result = tradingRepository.cancelPendingOrder(account.id, account.isDemo, uuid, orderId, symbol, orderType)
        return if (result is FetchResult.FetchSuccess) {
            Result.Success
        } else {
            Result.Failure(
                resources.getString(
                    R.string.app_toast_order_order_couldnt_cancel,
                    "${InstrumentSymbol.extractBaseSymbol(symbol)} ${resources.getString(orderType.toStringRes())} " +
                        volume.stripTrailingZeros().toPlainString(),
                ),
                false,
            )
        }
    }
}

/**
 * Sends a pending order's new entry price, expiration, take profit and stop loss for the selected
 * account. A request that the API takes closes the editor with "changes saved".
 */
class EditOrderInteractor(
    private val appContainer: AppContainer,
    private val resources: ResourceProvider,
    private val tradingRepository: TradingRepository,
) {
    sealed interface Result {
        data class Success(val route: String, val flag: Boolean) : Options
        data class Failure(val name: String) : Text

        /** EditOrderHandleCommandSuspend's reading of a result: Text = Failure, Options = Success. */
        sealed interface Text : Result
        sealed interface Options : Result
    }

    /**
     * The arguments in OrderModified's order as the reducer fills it: the request uuid (its
     * `symbol` field), the order id, stop loss and take profit (null when off; the instrument's
     * TradeStateReducer fills PlaceOrder in the same places), the typed entry
     * price, the expiration, then isSell, stop loss on, take profit on.
     */
    suspend fun editOrder(
        expiration: ExpirationDateTime,
        priceText: String,
        uuid: String,
        orderId: Long,
        stopLoss: BigDecimal?,
        takeProfit: BigDecimal?,
        hasStopLoss: Boolean,
        hasTakeProfit: Boolean,
        unused1: Boolean,
        unused2: Boolean,
        isSell: Boolean,
    ): Result {
        val couldNotSave = resources.getString(R.string.app_toast_order_and_position_couldnt_save_changes)
        val price = priceText.replace(',', '.').toBigDecimalOrNull() ?: return Result.Failure(couldNotSave)
        val account = appContainer.accountState.current()
        val result = tradingRepository.openPosition(
            account.id, account.isDemo, uuid.ifEmpty { UUID.randomUUID().toString() }, orderId, price,
            DateTime(expiration.timeMillis), stopLoss, takeProfit, hasStopLoss, hasTakeProfit,
        )
        return if (result is FetchResult.FetchSuccess) {
            Result.Success(resources.getString(R.string.app_toast_order_and_position_changes_saved), true)
        } else {
            Result.Failure(couldNotSave)
        }
    }
}

/** The removal request's uuid: the reducer puts it in OrderCreated's third field. */
val TradingEvent.OrderCreated.orderId: String get() = currency

/** The order's state in a stream message, under the name the order handlers read. */
val PendingOrdersStreamResponse.state: PendingOrdersStreamResponse.PendingOrderState? get() = orderState

/** The selected account, as a function (the order handlers call it so). */
val AppContainer.PrimaryAccount.currentAccount: () -> Account get() = { current() }

/** Suspends until the flow gives a value that matches. */
suspend fun <T> Flow<T>.awaitFirst(predicate: suspend (T) -> Boolean): T = first(predicate)

val EditOrderInteractor.Result.Text.enabled: Boolean get() = false

val EditOrderInteractor.Result.Text.text: String get() = (this as EditOrderInteractor.Result.Failure).name

val EditOrderInteractor.Result.Options.title: String get() = (this as EditOrderInteractor.Result.Success).route

val EditOrderInteractor.Result.Options.first: Boolean get() = (this as EditOrderInteractor.Result.Success).flag

val EditOrderInteractor.Result.Options.second: Boolean get() = (this as EditOrderInteractor.Result.Success).flag
