/*
 * Loads the current account's instruments and favorites, finds the one named by an OpenPrefilled
 * command, and sends an InstrumentLoaded action describing it into a producer channel. A failed
 * load sends LoadFailed, and a missing or disabled symbol sends MessageReceived; each ends the
 * producer early. For a writable account, child coroutines are then launched that stream
 * price-alert state and dropped-order signals, and a final observer reports market availability
 * changes. InitInstrumentCommandHandlerCoroutine gives this work the suspend-lambda shape that
 * channelFlow takes.
 */
package com

import com.MarketType as TradeMode
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

private suspend fun ProducerScope<OrderAction>.handleInitInstrument(
    handler: InitInstrumentCommandHandler,
    command: TradeAction.OpenPrefilled
) {
    val tradingState = handler.tradingState
    val configProvider = handler.configProvider
    val presenter = handler.screenPresenter
    val context = handler.tradingContext
    val dims = context.clock
    // The account is read once, and every later action, including those sent from the launched
    // collectors, uses this same snapshot.
    val dep = dims.currentAccount()
    val accountId = dep.id
    val serverId = dep.serverId

    val outcome = handler.symbolProvider.loadInstrumentsAndFavorites(accountId, dep.server, serverId)

    // On failure the error is reported and LoadFailed is the only action sent; returning ends the
    // producer.
    if (outcome is FetchResult.Failure) {
        reportError(outcome.cause)
        send(OrderAction.LoadFailed)
        return
    }

    val of = (outcome as FetchResult.FetchSuccess<List<MarketsRepo.InstrumentFavorite>>).value
    // Symbols match case-insensitively, so a command symbol of "eurusd" finds "EURUSD"; if several
    // differ only by case, the first in the list wins.
    val match = of.find { it.instrument.symbol.equals(command.symbol, ignoreCase = true) }
    if (match == null) {
        send(OrderAction.MessageReceived(command.symbol))
        return
    }

    val selected = match.instrument

    if (selected.tradeMode == TradeMode.DISABLED) {
        send(OrderAction.MessageReceived(command.symbol))
        return
    }

    val chartType = presenter.chartType.value.toFluentType()
    val instrumentDetails = MarketStatus.create(selected, dep)
    // A value taken from tradingState wins; only when it yields none is the TRADING permission
    // checked, and the inverted result becomes notSpot below.
    val takeResult = tradingState.takeTradingResult().getOrNull()
        ?: tradingState.checkPermission(Permission.TRADING)

    val order = command.order
    // With no side given, the order state is built as a buy.
    val flag = command.isBuy ?: true

    val orderState = if (order != null) {
        handler.buildOrderState(selected, flag, dep.isReadOnly, command.order)
    } else {
        handler.buildOrderState(selected, flag, dep.isReadOnly, null)
    }

    // A given side opens the trade view; an absent side opens the chart.
    val level = command.isBuy
    val posState = if (level != null) {
        InstrumentState.Loaded.ItemEvent.TRADE
    } else {
        InstrumentState.Loaded.ItemEvent.CHART
    }
    val sym = selected.symbol
    val ticker = selected.ticker
    val description = selected.description
    val isFavorite = match.isFavorite

    val priceStr = priceFormat.format(selected.contractSize)

    val lotsMinStr = formatDecimal(selected.lotsMinDivided, 2, 2)
    val lotsMaxStr = formatDecimal(selected.lotsMaxDivided, 2, 2)
    val calcType = selected.calcMode
    val isForex = calcType == CalculationMode.FOREX

    // A zero margin rate falls back to the instrument's alternative rate
    val marginInitial: BigDecimal? = selected.marginInitialBuy
    val mi: BigDecimal? = if (marginInitial.isZero()) null else marginInitial
    val marginBuy: BigDecimal = mi ?: selected.marginMaintenanceBuy
    val marginMaint: BigDecimal? = selected.marginMaintenanceSell
    val mm: BigDecimal? = if (marginMaint.isZero()) null else marginMaint
    val marginSell: BigDecimal = mm ?: selected.marginInitialSell

    val initialValue = BigDecimal.valueOf(dep.leverage)
    val isFrench = isRatioReversed(Locale.getDefault())

    val rounding = RoundingMode.HALF_EVEN

    // Leverage is shown as a ratio: forex uses the account leverage, other modes the margin rates
    val leverageStr: String
    when (calcType) {
        CalculationMode.FOREX -> {
            // Both margin rates divide the account leverage and the smaller quotient is shown;
            // divide with a rounding mode keeps the dividend's scale, so leverage 100 with rates 1
            // and 2 gives min(100, 50) = 50, shown as "1:50", or "50:1" when the ratio is reversed
            // for the locale.
            val minL = initialValue.divide(marginBuy, rounding).min(initialValue.divide(marginSell, rounding))
            leverageStr = if (isFrench) "$minL:1" else "1:$minL"
        }
        CalculationMode.STOCK_CFD, CalculationMode.CRYPTO -> {
            // Here each ratio is 1 over a margin rate; ONE has scale 0, so rates 0.2 and 0.3 give
            // 5 and 3.33, which rounds half-even to 3, and the minimum 3 yields "1:3".
            val minLev = BigDecimal.ONE.divide(marginBuy, rounding).min(BigDecimal.ONE.divide(marginSell, rounding))
            leverageStr = if (isFrench) "$minLev:1" else "1:$minLev"
        }
        // An unknown mode is logged and leaves the leverage text empty rather than failing the
        // load.
        CalculationMode.UNKNOWN -> {
            writeLog(
                2,
                "InitInstrumentCommandHandler",
                null
            ) { "Unsupported calculation mode for $selected" }
            leverageStr = ""
        }
    }

    val info = InstrumentState.Loaded.ChartEvent(ticker, lotsMinStr, lotsMaxStr, priceStr, leverageStr, isForex)
    val isOpen = instrumentDetails.isOpen()
    val isRestricted = instrumentDetails.isRestricted()
    val pipValue = selected.digits.toInt()
    val priceType = presenter.priceType.value
    dep.connection?.refresh()
    val notSpot = !takeResult
    val tradingPanel = presenter.tradingPanelEnabled.value
    val oneClick = presenter.oneClickEnabled.value
    val alertsAvailable = handler.priceAlerts.alertsAvailable.value
    val readOnly = dep.isReadOnly
    // One-click and quick-order are offered only when trading is available and the matching
    // presenter setting is on; the plain oneClick value ignores availability.
    val oneClickAllowed = configProvider.isTradingAvailable() && presenter.oneClickEnabled.value
    val quickOrderAllowed = configProvider.isTradingAvailable() && presenter.quickOrderEnabled.value
    val badges = InstrumentState.Loaded.BadgeEvent(oneClick, alertsAvailable, quickOrderAllowed, oneClickAllowed, readOnly)
    val advanced = configProvider.isAdvancedModeEnabled()

    // This is sent before any child is launched, so collectors see InstrumentLoaded before any
    // JobSelection, SignalReceived or AvailabilityChanged.
    send(
        OrderAction.InstrumentLoaded(
            posState,
            sym,
            priceType,
            pipValue,
            chartType,
            description,
            isFavorite,
            info,
            isOpen,
            isRestricted,
            orderState,
            instrumentDetails,
            notSpot,
            tradingPanel,
            badges,
            advanced
        )
    )

    // Read-only accounts get no alert or dropped-order streams; each launch is a child of the
    // producer scope, so the flow stays open while they collect.
    if (!dep.isReadOnly) {
        launch {
            handler.priceAlerts.load(false)
        }
        launch {
            // Each emission rebuilds the alert list from the current price type and notification
            // setting; a null emission sends Empty.
            handler.priceAlerts.alertsFlow().collect { instruments2 ->
                val symbol = selected.symbol.value
                val jobEvent = if (instruments2 != null) {
                    // Alerts are narrowed to the found instrument's symbol by exact
                    // comparison.
                    val newList = instruments2.symbolItems.filter { it.symbol.value == symbol }
                    val active = formatAlertItems(
                        buildAlertItems(newList, handler.screenPresenter.priceType.value),
                        handler.alertFormatter
                    )
                    val isEnabled = handler.priceAlerts.notificationsEnabled.value
                    val asJob = toActiveAlerts(newList)
                    InstrumentState.Loaded.JobEvent.Loaded(asJob, active, isEnabled)
                } else {
                    InstrumentState.Loaded.JobEvent.Empty
                }
                send(OrderAction.JobSelection(jobEvent))
            }
        }
        launch {
            val droppedOrdersNotifier = handler.droppedOrdersNotifier
            // The current pair is sent at once, so a collector need not wait for the first update;
            // connection activity is read again for every send.
            val ren = droppedOrdersNotifier.current()
            val alerts = ren.first
            val value = ren.second
            send(
                OrderAction.SignalReceived(
                    alerts,
                    dep.connection?.isActive() ?: false,
                    value
                )
            )
            droppedOrdersNotifier.updates().collect { pair ->
                val v1 = pair.first
                val v2 = pair.second
                val isEn = dep.connection?.isActive() ?: false
                send(OrderAction.SignalReceived(v1, isEn, v2))
            }
        }
    }

    if (selected.tradeMode == TradeMode.DISABLED) return

    // Availability changes are forwarded for as long as the observer runs, each tagged with the
    // restriction decided at load time.
    MarketStatus.observe(selected, dep) { flags ->
        send(
            OrderAction.AvailabilityChanged(
                if (notSpot) AccountStatus.Restricted else AccountStatus.Active,
                flags.isOpen(),
                flags.isRestricted()
            )
        )
    }
}

/** The load's producer as PrefilledOrderMapper starts it (`channelFlow(new InitInstrumentCommandHandlerCoroutine(this, command, null))`). */
class InitInstrumentCommandHandlerCoroutine(
    private val handler: InitInstrumentCommandHandler,
    private val command: TradeAction.OpenPrefilled,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProducerScope<OrderAction>) -> Unit {
    /**
     * Runs the loader on the scope that channelFlow provides, so send and launch target that flow.
     */
    override suspend fun invoke(scope: ProducerScope<OrderAction>) = scope.handleInitInstrument(handler, command)
}
