package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.onStart

/**
 * The position screen's load (ServiceFactory y41: markets repository, account, preferences): the account's
 * instrument of the position and whether a close is confirmed first; LoadFailed when the instrument is unknown.
 */
class PriceUpdateHandler(
    private val marketsRepo: MarketsRepo,
    private val accounts: AppContainer,
    private val preferences: AppPreferences,
) : CommandHandler<PositionCommand.Load, PositionCommand, UiEvent4>(PositionCommand.Load::class, true) {
    override suspend fun handleCommand(command: PositionCommand.Load): UiEvent4 {
        val account = accounts.primaryAccountFlow.value
        val instrument = marketsRepo.loadInstrumentsAndFavorites(account.id, account.serverId, account.server).getOrNull()
            ?.map { it.instrument }
            ?.firstOrNull { it.symbol.value == command.symbol }
            ?: return PositionScreenEvent.LoadFailed
        return PositionScreenEvent.InstrumentLoaded(
            PositionCommand.Observe(command.positionId, instrument, account, !preferences.flagPreference.value, command.isBottomSheet)
        )
    }
}

/**
 * The position and its P&L as they change (ServiceFactory UC1: P&L calculator, resources, price formatter; the
 * trades stream holds the positions): the summary rows formatted; LoadFailed while the position is not among
 * the open ones.
 */
class PositionCommandContext(
    private val pnlCalculator: PnlCalculator,
    private val resources: ResourceProvider,
    private val formatter: PriceFormatter,
    private val tradingStreams: TradingStreamHandler,
) : StoreHandler<PositionCommand, UiEvent4> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<PositionCommand>): Flow<UiEvent4> =
        commands.filterIsInstance<PositionCommand.Observe>().flatMapLatest { observe(it) }

    private fun observe(command: PositionCommand.Observe): Flow<UiEvent4> {
        val positionId = command.positionId
        val pnl = pnlCalculator.pnlState.map { state ->
            state.positions.firstNotNullOfOrNull { it.openPositions[positionId] }
        }.onStart { emit(null) }.distinctUntilChanged()
        // The cached snapshot, then each stream event that names the position (the snapshot is only filled by the
        // server's stream).
        val position = merge(
            tradingStreams.positions.map { positions -> positions.firstOrNull { it.id == positionId } },
            tradingStreams.positionsFlow.mapNotNull { response ->
                (response.positions + listOfNotNull(response.position)).lastOrNull { it.id == positionId }
            },
        ).runningFold(null as PositionResponse?) { last, next -> next ?: last }.distinctUntilChanged()
        return combine(position, pnl) { current, live ->
            val shown = current ?: live?.position
            if (shown == null) PositionScreenEvent.LoadFailed
            else summary(shown, command, live)
        }.distinctUntilChanged()
    }

    private fun summary(position: PositionResponse, command: PositionCommand.Observe, live: PnlState.Position?): PositionScreenEvent.Loaded {
        val instrument = command.instrument
        val digits = instrument.digits.toInt()
        val symbol = CurrencySymbols.getCurrencySymbol(command.account.currency)
        val profit = live?.pnl ?: position.profit
        val price = live?.price?.takeIf { it.signum() > 0 } ?: BigDecimal.ZERO
        val side = resources.getString(
            if (position.type == TradeDirection.SELL) R.string.app_trading_position_type_sell else R.string.app_trading_position_type_buy
        )
        return PositionScreenEvent.Loaded(
            position = position,
            instrument = instrument,
            summary = PositionState.Summary(
                id = position.id,
                title = "$side ${formatter.formatVolume(position.volume)}",
                profit = formatter.formatAmount(profit, symbol),
                profitSign = profit.signum(),
                openPrice = formatter.formatPrice(position.price, digits),
                currentPrice = if (price.signum() > 0) formatter.formatPrice(price, digits) else "-",
                lots = formatter.formatVolume(position.volume),
                swap = formatter.formatAmount(position.swap, symbol),
                openTime = DateFormats.dotDateTimeSeconds.format(Date(position.timeCreate.millis)),
            ),
            currentPrice = price,
            isBottomSheet = command.isBottomSheet,
            confirmClose = command.confirmClose,
            account = command.account,
        )
    }
}

/** The P&L if the stop loss is hit (ServiceFactory J41: the P&L calculator). */
class GatewayCommandHandler(private val pnlCalculator: PnlCalculator) :
    CommandHandler<PositionCommand.StopLossPnl, PositionCommand, UiEvent4>(PositionCommand.StopLossPnl::class, true) {
    override suspend fun handleCommand(command: PositionCommand.StopLossPnl): UiEvent4 =
        PositionScreenEvent.LevelPnl(false, command.level.text, levelPnl(pnlCalculator, command.level))
}

/** The P&L if the take profit is hit (ServiceFactory ni1: the P&L calculator). */
class SettingsChangeHandler(private val pnlCalculator: PnlCalculator) :
    CommandHandler<PositionCommand.TakeProfitPnl, PositionCommand, UiEvent4>(PositionCommand.TakeProfitPnl::class, true) {
    override suspend fun handleCommand(command: PositionCommand.TakeProfitPnl): UiEvent4 =
        PositionScreenEvent.LevelPnl(true, command.level.text, levelPnl(pnlCalculator, command.level))
}

/** The position's P&L at the level typed, in the account's currency ("" when it can't be had). */
private suspend fun levelPnl(pnlCalculator: PnlCalculator, level: PositionCommand.Level): String {
    val price = parseBigDecimalOrNull(level.text)?.takeIf { it.signum() > 0 } ?: return ""
    val account = level.account
    val position = level.position
    val pnl = pnlCalculator.calculatePnl(
        account.id, account.serverId, account.server, account.currency, level.instrument,
        position.type == TradeDirection.SELL, position.price, position.volume, position.swap, true, price,
    ) ?: return ""
    return AmountFormatter.format(pnl, CurrencySymbols.getCurrencySymbol(account.currency), 2, 0)
}

/**
 * Checks a stop loss typed (ServiceFactory tg3: resources, P&L calculator): PositionValidator.checkStopLossOrder against
 * the current price (the instrument's stop level away from it), its summary the potential loss.
 */
class QuoteUpdateHandler(private val resources: ResourceProvider, private val pnlCalculator: PnlCalculator) :
    CommandHandler<PositionCommand.CheckStopLoss, PositionCommand, UiEvent4>(PositionCommand.CheckStopLoss::class, true) {
    override suspend fun handleCommand(command: PositionCommand.CheckStopLoss): UiEvent4 =
        checkLevel(resources, false, command.level) { level, value ->
            PositionValidator.checkStopLossOrder(
                level.account, level.instrument, command.price, value, level.position.volume, level.position.type == TradeDirection.SELL,
                BigDecimal.ZERO, resources, pnlCalculator, level.position.price, TpSlValueType.PRICE, false,
            )
        }
}

/**
 * Checks a take profit typed (ServiceFactory wg3: resources, P&L calculator): PositionValidator.checkTakeProfitOrder
 * against the current price, its summary the potential profit.
 */
class PositionUpdateHandler(private val resources: ResourceProvider, private val pnlCalculator: PnlCalculator) :
    CommandHandler<PositionCommand.CheckTakeProfit, PositionCommand, UiEvent4>(PositionCommand.CheckTakeProfit::class, true) {
    override suspend fun handleCommand(command: PositionCommand.CheckTakeProfit): UiEvent4 =
        checkLevel(resources, true, command.level) { level, value ->
            PositionValidator.checkTakeProfitOrder(
                level.account, level.instrument, command.price, value, level.position.volume, level.position.type == TradeDirection.SELL,
                BigDecimal.ZERO, resources, pnlCalculator, level.position.price, TpSlValueType.PRICE, false,
            )
        }
}

/** A level's error (empty: valid) and summary: a positive number, then the validator's outcome (not checkable: no error). */
private suspend fun checkLevel(
    resources: ResourceProvider,
    isTakeProfit: Boolean,
    level: PositionCommand.Level,
    check: suspend (PositionCommand.Level, BigDecimal) -> CloseAtLossOutcome,
): UiEvent4 {
    val value = parseBigDecimalOrNull(level.text)?.takeIf { it.signum() > 0 }
        ?: return PositionScreenEvent.LevelChecked(isTakeProfit, level.text, resources.getString(R.string.app_position_settings_level_error_empty), "")
    return when (val outcome = check(level, value)) {
        is CloseAtLossOutcome.CloseAtLossAccepted -> PositionScreenEvent.LevelChecked(isTakeProfit, level.text, outcome.title, "")
        is CloseAtLossOutcome.CloseAtLossAdjusted -> PositionScreenEvent.LevelChecked(isTakeProfit, level.text, "", outcome.value)
        CloseAtLossOutcome.CloseAtLossRejected -> PositionScreenEvent.LevelChecked(isTakeProfit, level.text, "", "")
    }
}

/** The number formats the partial close check names (DecimalFormatter.format): [value] with [scale] decimals, or [newScale] when the scale is 0. */
object LotsFormatter {
    fun format(value: BigDecimal, scale: Int, newScale: Int): String =
        value.setScale(if (scale > 0) scale else newScale, RoundingMode.DOWN).toPlainString()
}

/**
 * Money amounts: the sign, the currency, the amount (the partial close's P&L: format(pnl, null, 0, 7) = defaults
 * for the currency ($) and the scale (2)); an instance formats numbers as [format] does.
 */
class AmountFormatter(private val format: DecimalFormat) {
    fun format(value: BigDecimal): String = format.format(value)

    companion object {
        /** Bits of [defaults]: 1 the currency "$", 2 the scale 2, 8 no plus sign. */
        fun format(value: BigDecimal, currency: String?, scale: Int, defaults: Int): String {
            val symbol = if (defaults and 1 != 0) "$" else currency.orEmpty()
            val decimals = if (defaults and 2 != 0) 2 else scale
            val sign = when {
                value.signum() < 0 -> "-"
                value.signum() > 0 && defaults and 8 == 0 -> "+"
                else -> ""
            }
            return sign + symbol + value.abs().setScale(decimals, RoundingMode.DOWN).toPlainString()
        }
    }
}

/** The partial close check's parse of the volume typed. */
object NumberChecks {
    fun parseOrNull(text: String): BigDecimal? = parseBigDecimalOrNull(text)
}

/** A number shown in a message (the text already formatted). */
fun ResourceProvider.formatNumber(number: Float, formatted: String): String = formatted

/** The P&L of [lots] of a position (the partial close check's names for [PnlCalculator.calculatePnl]'s). */
suspend fun PnlCalculator.calculatePnl(
    accountId: Long,
    login: Long,
    accountCurrency: String,
    server: String,
    instrument: InstrumentResponse,
    isSell: Boolean,
    openPrice: BigDecimal,
    lots: BigDecimal,
    swap: BigDecimal,
): BigDecimal? = calculatePnl(accountId, login, server, accountCurrency, instrument, isSell, openPrice, lots, swap)

/** The primary account now (the handlers' `accountHolder.account()`, `currentAccount.provider()`). */
fun AppContainer.PrimaryAccount.account(): Account = current()

val AppContainer.currentAccount: AppContainer.PrimaryAccount get() = accountHolder

val AppContainer.PrimaryAccount.provider: () -> Account get() = ::current

/** The account's positions as the trades stream sends them (ListenPositionClosingCommandHandler's name). */
fun TradingStreamHandler.positionsStream(accountId: Long, login: Long, isDemo: Boolean): Flow<PositionStreamResponse> =
    observePositionsMerged(accountId, accountId, true)

val PositionStreamResponse.state: PositionStreamResponse.PositionState? get() = positionState

/** One stored switch; setValue(value, property) as a delegate is set. */
class StoredSwitch(private val store: KeyValueStore, private val key: String) {
    val value: Boolean get() = store.getBoolean(key, false)

    fun setValue(value: Boolean, property: Any?) = store.setBoolean(key, value)
}

/** A handler's answer that changes nothing. */
enum class EffectResult : UiEvent4 { NONE }

/**
 * Closes the position or a part of it (ServiceFactory HW over ZW): ClosePositionContinuation sends the closing order
 * and waits for the trades stream's answer; a failure's message is shown.
 */
class CloseCommandHandler2(private val interactor: ClosePositionInteractor) :
    CommandHandler<PositionCommand.Close, PositionCommand, UiEvent4>(PositionCommand.Close::class, false) {
    override suspend fun handleCommand(command: PositionCommand.Close): UiEvent4 {
        val position = command.position
        val isFull = command.volume >= position.volume
        val result = kotlinx.coroutines.coroutineScope {
            ClosePositionContinuation(
                interactor, command.volume, position.volume, command.uuid, position.symbol.value, position.type, position.id,
            ).invoke(this)
        }
        return when (result) {
            is ClosePositionInteractor.Result.Error -> PositionScreenEvent.CloseFinished(
                result.message ?: interactor.appContext.getString(R.string.app_toast_couldnt_close_position, position.symbol.value), isFull,
            )
            ClosePositionInteractor.Result.Success -> PositionScreenEvent.CloseFinished(null, isFull)
        }
    }
}

/** The screen's names of the view model's store and effect handler. */
val InstrumentPositionViewModel.store get() = instrumentProcessor

val InstrumentPositionViewModel.effectHandler: StateBundle get() = instrumentStore

typealias PositionSettingsViewModel = InstrumentPositionViewModel

/**
 * The position screen's effects (StateBundle: navigation, notifier, resources): a toast; the take profit
 * (ObjectEventB) / stop loss (ObjectEventC) explanation; the page (DismissEvent) or the sheet (ObjectEventD) closed.
 */
fun StateBundle.handleEffect(effect: PositionSettingsEffect) {
    when (effect) {
        is PositionSettingsEffect.ShowToast -> effect.message?.let { secondary.notify(it) }
        PositionSettingsEffect.ObjectEventB -> secondary.notify(tertiary.getString(R.string.app_position_settings_take_profit_info))
        PositionSettingsEffect.ObjectEventC -> secondary.notify(tertiary.getString(R.string.app_position_settings_stop_loss_info))
        PositionSettingsEffect.DismissEvent -> primary.regular.pop()
        PositionSettingsEffect.ObjectEventD -> primary.bottomSheet.pop()
        else -> Unit
    }
}
