package com

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.pellaza.pa.markets.R
import java.math.BigDecimal

/**
 * The open position screen's state (PositionSettingsScreen over InstrumentPositionViewModel): Initial while the
 * position loads, Failed (the retry stub), or the position with its edits.
 */
sealed interface PositionState {
    data object Initial : PositionState

    data object Failed : PositionState

    /** The screen's pages: the stop levels, and closing a part of the volume (the analytics' PositionScreen). */
    enum class Tab(@StringRes val titleResId: Int) {
        EDIT(R.string.app_position_settings_tab_edit),
        PARTIALLY_CLOSE(R.string.app_position_settings_tab_partial_close),
    }

    data class Instrument(val symbol: String, val name: String, val digits: Long)

    /** The position's rows, formatted. */
    data class Summary(
        val id: Long,
        val title: String,
        val profit: String,
        val profitSign: Int,
        val openPrice: String,
        val currentPrice: String,
        val lots: String,
        val swap: String,
        val openTime: String,
    )

    /** The take profit / stop loss inputs; an error is empty while the level is valid. */
    data class StopLevels(
        val isTakeProfitEnabled: Boolean,
        val takeProfit: TextFieldValue,
        val takeProfitError: String,
        val isStopLossEnabled: Boolean,
        val stopLoss: TextFieldValue,
        val stopLossError: String,
        /** The levels' summaries (the potential profit / loss). */
        val takeProfitPnl: String = "",
        val stopLossPnl: String = "",
    )

    data class InputField(val state: TextFieldValue)

    /** The partial close page: the volume typed, the whole volume, its decimals, the volume error and the P&L of that part. */
    data class PartialClose(
        val volumeField: InputField,
        val fullVolume: BigDecimal,
        val precision: Int,
        val error: String?,
        val profit: String,
    )

    /** One level's slider: its unit, its value and whether the level is on. */
    data class Level(val mode: TpSlValueType, val value: Float, val isEnabled: Boolean)

    /** The stop levels' sliders, in price: from zero to twice the current price, in steps of one point. */
    data class SliderConfig(val takeProfit: Level, val stopLoss: Level, val step: Float, val price: Float) {
        fun minValue(isTakeProfit: Boolean): Float = 0f

        fun maxValue(isTakeProfit: Boolean): Float = maxOf(price * 2, if (isTakeProfit) takeProfit.value else stopLoss.value)
    }

    data class PositionSettingsModel(
        val position: PositionResponse,
        val account: Account,
        val instrumentInfo: InstrumentResponse,
        val instrument: Instrument,
        val summary: Summary,
        val currentPrice: BigDecimal,
        val stopLevels: StopLevels?,
        val partialClose: PartialClose?,
        val isBottomSheet: Boolean,
        val notice: PositionNotice = PositionNotice.Hidden,
        val tab: Tab = Tab.EDIT,
        val isLoading: Boolean = false,
        val canClose: Boolean = true,
        /** Ask before closing (until the user turns the confirmation off). */
        val confirmClose: Boolean = true,
        val isCloseConfirmationVisible: Boolean = false,
        val isAlertConfirmation: Boolean = false,
        val isBackHandlerEnabled: Boolean = true,
    ) : PositionState {
        val sliderConfig: SliderConfig
            get() = SliderConfig(
                Level(TpSlValueType.PRICE, stopLevels?.takeProfit?.text.toLevel(), stopLevels?.isTakeProfitEnabled == true),
                Level(TpSlValueType.PRICE, stopLevels?.stopLoss?.text.toLevel(), stopLevels?.isStopLossEnabled == true),
                BigDecimal.ONE.movePointLeft(instrument.digits.toInt()).toFloat(),
                currentPrice.toFloat(),
            )

        /** The levels typed (null: off). */
        val takeProfitValue: BigDecimal?
            get() = stopLevels?.takeIf { it.isTakeProfitEnabled }?.takeProfit?.text?.let(::parseBigDecimalOrNull)
        val stopLossValue: BigDecimal?
            get() = stopLevels?.takeIf { it.isStopLossEnabled }?.stopLoss?.text?.let(::parseBigDecimalOrNull)

        /** Whether the levels differ from the position's. */
        fun hasChanges(): Boolean {
            val levels = stopLevels ?: return false
            return levels.isTakeProfitEnabled != position.takeProfit.signum() > 0 ||
                levels.isStopLossEnabled != position.stopLoss.signum() > 0 ||
                levels.isTakeProfitEnabled && takeProfitValue?.compareTo(position.takeProfit) != 0 ||
                levels.isStopLossEnabled && stopLossValue?.compareTo(position.stopLoss) != 0
        }

        fun formatLevel(value: BigDecimal): String = value.setScale(instrument.digits.toInt(), java.math.RoundingMode.HALF_UP).toPlainString()
    }
}

private fun String?.toLevel(): Float = this?.let(::parseBigDecimalOrNull)?.toFloat() ?: 0f

/** The analytics tracker's name of the screen's pages. */
typealias PositionScreen = PositionState.Tab

/** A number typed with a dot or a comma; null when it is not one. */
fun parseBigDecimalOrNull(text: String): BigDecimal? = text.trim().replace(',', '.').toBigDecimalOrNull()

/** The line above the close buttons: none, a hint, or an error that blocks applying. */
sealed interface PositionNotice {
    data object Hidden : PositionNotice

    data class Info(val text: String) : PositionNotice

    data class Error(val text: String) : PositionNotice

    fun isValid(): Boolean = this !is Error

    fun isInfo(): Boolean = this is Info
}

/** The screen's events (sent by PositionSettingsScreen's parts). */
sealed interface PositionEvent : UiEvent4 {
    data class Load(val positionId: Long, val symbol: String, val isBottomSheet: Boolean) : PositionEvent

    /** A page shown (the analytics' PositionScreenShown). */
    data class SelectTab(val tab: PositionState.Tab) : PositionEvent {
        val screen: PositionScreen get() = tab
    }

    data object CloseClick : PositionEvent

    data object ApplyChanges : PositionEvent

    data class PartialCloseClick(val isFullClose: Boolean) : PositionEvent

    data object HideCloseConfirmation : PositionEvent

    data object CancelClose : PositionEvent

    data class ConfirmClose(val isFullClose: Boolean) : PositionEvent

    /** Close now and don't ask again. */
    data class DisableCloseConfirmation(val isFullClose: Boolean) : PositionEvent

    /** The "leave without saving" sheet opened. */
    data object LeaveDialogShown : PositionEvent

    data object ShowStopLossInfo : PositionEvent

    data class ToggleTakeProfit(val checked: Boolean) : PositionEvent

    data class ToggleStopLoss(val checked: Boolean) : PositionEvent

    data class ChangeTakeProfit(val value: TextFieldValue) : PositionEvent

    data class ChangeStopLoss(val value: TextFieldValue) : PositionEvent

    data class ChangeVolume(val value: TextFieldValue) : PositionEvent

    /** The close confirmation opened: [enabled] for a partial close. */
    data class CloseDialogShown(val enabled: Boolean) : PositionEvent

    data class OneClickDialogShown(val isPartialClose: Boolean) : PositionEvent

    data object OneClickInformerShown : PositionEvent

    data object VolumeLongTapped : PositionEvent

    data object TakeProfitLongTapped : PositionEvent

    data object StopLossLongTapped : PositionEvent

    /** The take profit / stop loss unit or slider changed. */
    data class LevelSettingsChanged(val config: TpSlValueType, val showAxis: Boolean, val showGrid: Boolean) : PositionEvent

    /** The screen's names for first-commit StringKeyHolder (the unsaved-changes toast) and SingletonImpl (the take profit info). */
    companion object {
        fun ShowToast(text: String): PositionEvent = StringKeyHolder(text)

        val ShowTakeProfitInfo: PositionEvent get() = SingletonImpl.INSTANCE
    }
}

/** What the handlers answer. */
sealed interface PositionScreenEvent : UiEvent4 {
    /** The position, its instrument and the account's currency, read (again on each change of the position or its P&L). */
    data class Loaded(
        val position: PositionResponse,
        val instrument: InstrumentResponse,
        val summary: PositionState.Summary,
        val currentPrice: BigDecimal,
        val isBottomSheet: Boolean,
        val confirmClose: Boolean,
        val account: Account,
    ) : PositionScreenEvent

    /** The position's instrument found: observe the position. */
    data class InstrumentLoaded(val observe: PositionCommand.Observe) : PositionScreenEvent

    /** The P&L at a level typed ("" when unknown). */
    data class LevelPnl(val isTakeProfit: Boolean, val text: String, val pnl: String) : PositionScreenEvent

    /** A level checked: [error] empty when it is valid; [summary] its potential profit / loss. */
    data class LevelChecked(val isTakeProfit: Boolean, val text: String, val error: String, val summary: String) : PositionScreenEvent

    data object LoadFailed : PositionScreenEvent

    /** The position is closed (on the trades stream). */
    data object PositionClosed : PositionScreenEvent

    /** A close request ended: [error] null when it was done; [isFull] when the whole position was closed. */
    data class CloseFinished(val error: String?, val isFull: Boolean) : PositionScreenEvent
}

/** What the store asks its handlers to do. */
sealed interface PositionCommand {
    data class Load(val positionId: Long, val symbol: String, val isBottomSheet: Boolean) : PositionCommand

    /** Keep the position and its P&L current. */
    data class Observe(
        val positionId: Long,
        val instrument: InstrumentResponse,
        val account: Account,
        val confirmClose: Boolean,
        val isBottomSheet: Boolean,
    ) : PositionCommand

    /** A level typed, with what its P&L needs. */
    data class Level(val text: String, val position: PositionResponse, val instrument: InstrumentResponse, val account: Account)

    data class StopLossPnl(val level: Level) : PositionCommand

    data class TakeProfitPnl(val level: Level) : PositionCommand

    /** Check a level typed against the current [price]. */
    data class CheckStopLoss(val level: Level, val price: BigDecimal) : PositionCommand

    data class CheckTakeProfit(val level: Level, val price: BigDecimal) : PositionCommand

    data class ListenClosing(val positionId: Long) : PositionCommand

    data class ValidateVolume(
        val volume: String,
        val minLots: BigDecimal,
        val maxLots: BigDecimal,
        val digits: Int,
        val position: PositionResponse?,
        val instrument: InstrumentResponse,
    ) : PositionCommand

    /** Set the position's levels; [comment] is the request's uuid; [trailing]: a level is set, [partial]: one was removed, [keepOrder]: the take profit changed. */
    data class Edit(
        val symbol: String,
        val comment: String,
        val direction: TradeDirection,
        val positionId: Long,
        val stopLoss: BigDecimal?,
        val takeProfit: BigDecimal?,
        val hadStopLoss: Boolean,
        val hadTakeProfit: Boolean,
        val trailing: Boolean,
        val partial: Boolean,
        val keepOrder: Boolean,
    ) : PositionCommand

    data class Close(val position: PositionResponse, val volume: BigDecimal, val uuid: String) : PositionCommand

    /** Don't ask before closing from now on. */
    data object EnableFlag : PositionCommand

    /** The sliders' pips and percent ranges of [symbol] (a point is 1 / 10^[digits]). */
    data class GetTpSlPipsAndPercentRanges(val symbol: String, val digits: Int) : PositionCommand
}

/**
 * The position screen's reducer (ServiceFactory case 79's Gi2): the position loaded and kept current, the stop
 * levels and the partial close volume edited and checked, the edits applied, the position closed (after the
 * confirmation unless it was turned off).
 */
class PositionSettingsReducer : Reducer<PositionState, UiEvent4, PositionCommand, PositionSettingsEffect> {
    override fun reduce(state: PositionState, event: UiEvent4): ReducerResult<PositionState, PositionCommand, PositionSettingsEffect> {
        val model = state as? PositionState.PositionSettingsModel
        return when (event) {
            is UiEvent4.TimedNote -> load(event.sentAt, event.body, event.urgent)
            is PositionEvent.Load -> load(event.positionId, event.symbol, event.isBottomSheet)
            is PositionScreenEvent.InstrumentLoaded -> ReducerResult(state, command = event.observe)
            is PositionScreenEvent.Loaded -> ReducerResult(loaded(state, event))
            PositionScreenEvent.LoadFailed -> ReducerResult(if (model == null) PositionState.Failed else state)
            PositionScreenEvent.PositionClosed -> ReducerResult(state, effect = dismiss(model))
            is PositionScreenEvent.CloseFinished -> when {
                model == null -> ReducerResult(state)
                event.error != null -> ReducerResult(model.copy(isLoading = false), effect = PositionSettingsEffect.ShowToast(event.error))
                event.isFull -> ReducerResult(model.copy(isLoading = false), effect = dismiss(model))
                else -> ReducerResult(model.copy(isLoading = false, partialClose = model.partialClose?.copy(volumeField = PositionState.InputField(TextFieldValue("")), error = null, profit = "")))
            }
            is StringKeyHolder -> ReducerResult(state, effect = PositionSettingsEffect.ShowToast(event.value))
            is SingletonImpl -> ReducerResult(state, effect = PositionSettingsEffect.ObjectEventB)
            PositionEvent.ShowStopLossInfo -> ReducerResult(state, effect = PositionSettingsEffect.ObjectEventC)
            is UiEvent4.SelectedText -> ReducerResult(
                model?.copy(isLoading = false, position = model.position.copy(stopLoss = model.stopLossValue ?: BigDecimal.ZERO, takeProfit = model.takeProfitValue ?: BigDecimal.ZERO)) ?: state,
                effect = event.text.takeIf { it.isNotBlank() }?.let { PositionSettingsEffect.ShowToast(it) },
            )
            is UiEvent4.Message2 -> ReducerResult(
                model?.copy(isLoading = false) ?: state,
                effect = event.text.takeIf { it.isNotBlank() }?.let { PositionSettingsEffect.ShowToast(it) },
            )
            else -> if (model == null) ReducerResult(state) else edit(model, event)
        }
    }

    private fun load(positionId: Long, symbol: String, isBottomSheet: Boolean) = ReducerResult<PositionState, PositionCommand, PositionSettingsEffect>(
        PositionState.Initial,
        commands = listOf(PositionCommand.Load(positionId, symbol, isBottomSheet), PositionCommand.ListenClosing(positionId)),
    )

    /** Closes the screen: the sheet (ObjectEventD) or the page (DismissEvent). */
    private fun dismiss(model: PositionState.PositionSettingsModel?): PositionSettingsEffect =
        if (model?.isBottomSheet == true) PositionSettingsEffect.ObjectEventD else PositionSettingsEffect.DismissEvent

    private fun loaded(state: PositionState, event: PositionScreenEvent.Loaded): PositionState {
        val position = event.position
        val old = state as? PositionState.PositionSettingsModel
        val digits = event.instrument.digits
        val fullVolume = position.volume
        val model = old?.copy(position = position.copy(stopLoss = old.position.stopLoss, takeProfit = old.position.takeProfit), instrumentInfo = event.instrument, summary = event.summary, currentPrice = event.currentPrice)
            ?: PositionState.PositionSettingsModel(
                position = position,
                account = event.account,
                instrumentInfo = event.instrument,
                instrument = PositionState.Instrument(position.symbol.value, event.instrument.ticker.ifEmpty { position.symbol.value }, digits),
                summary = event.summary,
                currentPrice = event.currentPrice,
                stopLevels = PositionState.StopLevels(
                    position.takeProfit.signum() > 0, TextFieldValue(position.takeProfit.levelText(digits)), "",
                    position.stopLoss.signum() > 0, TextFieldValue(position.stopLoss.levelText(digits)), "",
                ),
                partialClose = PositionState.PartialClose(
                    PositionState.InputField(TextFieldValue("")), fullVolume, maxOf(fullVolume.stripTrailingZeros().scale(), 2), null, "",
                ),
                isBottomSheet = event.isBottomSheet,
                confirmClose = event.confirmClose,
            )
        return model.copy(partialClose = model.partialClose?.copy(fullVolume = fullVolume))
    }

    private fun edit(model: PositionState.PositionSettingsModel, event: UiEvent4): ReducerResult<PositionState, PositionCommand, PositionSettingsEffect> {
        val levels = model.stopLevels
        return when (event) {
            is PositionEvent.SelectTab -> ReducerResult(model.copy(tab = event.tab))
            is PositionEvent.ToggleTakeProfit -> check(model.copy(stopLevels = levels?.copy(isTakeProfitEnabled = event.checked, takeProfitError = "")), true)
            is PositionEvent.ToggleStopLoss -> check(model.copy(stopLevels = levels?.copy(isStopLossEnabled = event.checked, stopLossError = "")), false)
            is PositionEvent.ChangeTakeProfit -> check(model.copy(stopLevels = levels?.copy(takeProfit = event.value)), true)
            is PositionEvent.ChangeStopLoss -> check(model.copy(stopLevels = levels?.copy(stopLoss = event.value)), false)
            is PositionScreenEvent.LevelChecked -> ReducerResult(
                model.copy(
                    stopLevels = levels?.let {
                        when {
                            event.isTakeProfit && it.takeProfit.text == event.text -> it.copy(takeProfitError = event.error, takeProfitPnl = event.summary)
                            !event.isTakeProfit && it.stopLoss.text == event.text -> it.copy(stopLossError = event.error, stopLossPnl = event.summary)
                            else -> it
                        }
                    },
                ),
            )
            is PositionScreenEvent.LevelPnl -> ReducerResult(
                model.copy(
                    stopLevels = levels?.let {
                        when {
                            event.isTakeProfit && it.takeProfit.text == event.text -> it.copy(takeProfitPnl = event.pnl)
                            !event.isTakeProfit && it.stopLoss.text == event.text -> it.copy(stopLossPnl = event.pnl)
                            else -> it
                        }
                    },
                ),
            )
            PositionEvent.ApplyChanges -> {
                if (!model.hasChanges() || model.isLoading) return ReducerResult(model)
                val takeProfit = model.takeProfitValue
                val stopLoss = model.stopLossValue
                val hadTakeProfit = model.position.takeProfit.signum() > 0
                val hadStopLoss = model.position.stopLoss.signum() > 0
                ReducerResult(
                    model.copy(isLoading = true),
                    command = PositionCommand.Edit(
                        symbol = model.instrument.symbol,
                        comment = java.util.UUID.randomUUID().toString(),
                        direction = model.position.type,
                        positionId = model.position.id,
                        stopLoss = stopLoss,
                        takeProfit = takeProfit,
                        hadStopLoss = hadStopLoss,
                        hadTakeProfit = hadTakeProfit,
                        trailing = takeProfit != null && stopLoss != null,
                        partial = takeProfit == null && stopLoss == null,
                        keepOrder = takeProfit?.compareTo(model.position.takeProfit) != 0 && takeProfit != null,
                    ),
                )
            }
            is PositionEvent.ChangeVolume -> {
                val partial = model.partialClose ?: return ReducerResult(model)
                val step = model.instrumentInfo.volumeStep
                ReducerResult(
                    model.copy(partialClose = partial.copy(volumeField = PositionState.InputField(event.value), error = null, profit = ""), notice = PositionNotice.Hidden),
                    command = PositionCommand.ValidateVolume(
                        volume = event.value.text,
                        minLots = BigDecimal.valueOf(model.instrumentInfo.lotsMin).movePointLeft(4).takeIf { it.signum() > 0 } ?: BigDecimal.valueOf(step).movePointLeft(4),
                        maxLots = partial.fullVolume,
                        digits = partial.precision,
                        position = model.position,
                        instrument = model.instrumentInfo,
                    ),
                )
            }
            is UiEvent4.Link -> ReducerResult(model.copy(partialClose = model.partialClose?.copy(error = event.url, profit = "")))
            is UiEvent4.Rename -> ReducerResult(model.copy(partialClose = model.partialClose?.copy(error = null, profit = event.value), notice = PositionNotice.Info(event.name)))
            PositionEvent.CloseClick -> close(model, true)
            is PositionEvent.PartialCloseClick -> close(model, event.isFullClose)
            PositionEvent.HideCloseConfirmation, PositionEvent.CancelClose -> ReducerResult(model.copy(isCloseConfirmationVisible = false))
            is PositionEvent.ConfirmClose -> send(model.copy(isCloseConfirmationVisible = false), event.isFullClose)
            is PositionEvent.DisableCloseConfirmation -> {
                val result = send(model.copy(isCloseConfirmationVisible = false, confirmClose = false), event.isFullClose)
                ReducerResult(result.state, listOf<PositionCommand>(PositionCommand.EnableFlag) + result.commands, result.effects)
            }
            else -> ReducerResult(model)
        }
    }

    private fun close(model: PositionState.PositionSettingsModel, isFull: Boolean): ReducerResult<PositionState, PositionCommand, PositionSettingsEffect> = when {
        model.isLoading || !model.canClose -> ReducerResult(model)
        model.confirmClose -> ReducerResult(model.copy(isCloseConfirmationVisible = true))
        else -> send(model, isFull)
    }

    private fun send(model: PositionState.PositionSettingsModel, isFull: Boolean): ReducerResult<PositionState, PositionCommand, PositionSettingsEffect> {
        val volume = if (isFull) model.position.volume
        else model.partialClose?.volumeField?.state?.text?.let(::parseBigDecimalOrNull) ?: return ReducerResult(model)
        return ReducerResult(
            model.copy(isLoading = true),
            command = PositionCommand.Close(model.position, volume, java.util.UUID.randomUUID().toString()),
        )
    }

    /** Asks a level's check when it is on (an off level has no error). */
    private fun check(model: PositionState.PositionSettingsModel, isTakeProfit: Boolean): ReducerResult<PositionState, PositionCommand, PositionSettingsEffect> {
        val levels = model.stopLevels ?: return ReducerResult(model)
        val command = when {
            isTakeProfit && levels.isTakeProfitEnabled ->
                PositionCommand.CheckTakeProfit(PositionCommand.Level(levels.takeProfit.text, model.position, model.instrumentInfo, model.account), model.currentPrice)
            !isTakeProfit && levels.isStopLossEnabled ->
                PositionCommand.CheckStopLoss(PositionCommand.Level(levels.stopLoss.text, model.position, model.instrumentInfo, model.account), model.currentPrice)
            else -> null
        }
        return ReducerResult(model, command = command)
    }

    private fun BigDecimal.levelText(digits: Long): String =
        if (signum() > 0) setScale(digits.toInt(), java.math.RoundingMode.HALF_UP).toPlainString() else ""
}
