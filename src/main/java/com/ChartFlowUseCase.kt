/*
 * Handles chart screen events by matching each ImageEffectEvent subtype against the shared state
 * objects passed in. Most branches write a flag to preferences, mirror it into in-memory state and
 * return UnitResult. The resolution, config and TP/SL branches return an ActionResult, and the
 * captured-image branch returns a flow. A TP/SL edit changes takeProfitStopLoss first, then
 * reports from its currentOrder.
 */
package com

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class ChartFlowUseCase(
    val screenPresenter: ScreenPresenter,
    val aiAnalyticsReportRepo: AiAnalyticsReportRepo,
    val priceAlertRepository: PriceAlertRepository,
    val takeProfitStopLoss: TakeProfitStopLossState,
    val settingsDialogState: SettingsDialogState,
    val chartOnboardingTracker: ChartOnboardingTracker,
    val resourceProvider: ResourceProvider,
) : SuspendFlowUseCase<ImageEffectEvent, TradeAction, OrderAction>(ImageEffectEvent::class, false) {
    /**
     * The result type is Any, so callers must accept an ActionResult, UnitResult or Flow depending
     * on the branch.
     */
    override suspend fun handleCommand2(command: ImageEffectEvent): Any = when (command) {
        is ImageEffectEvent.ItemSelected -> {
            // The resolution is saved and made current before the chart params are built from the
            // command's source and that same resolution.
            screenPresenter.preferences.putValue(command.resolution, "resolution")
            screenPresenter.resolution.value = command.resolution
            toChartLoad(buildChartParams(command.source, command.resolution), resourceProvider).let { alerts ->
                ActionResult(ChartLoadAction.Load(alerts))
            }
        }

        is ImageEffectEvent.FailedEvent -> {
            screenPresenter.applyChartType(command.failure.toChartType())
            UnitResult
        }

        is ImageEffectEvent.ItemsLoaded -> {
            screenPresenter.applyItems(command.items)
            UnitResult
        }

        is ImageEffectEvent.DismissedEvent -> {
            // The key is used exactly as written, so any code reading this flag needs the
            // identical string.
            screenPresenter.preferences.putBoolean(true, false, "chart_rotation_hint_hown")
            screenPresenter.rotationHintShown.value = true
            UnitResult
        }

        is ImageEffectEvent.EnabledChanged -> {
            screenPresenter.preferences.putBoolean(command.enabled, false, "key_should_show_entry_points")
            screenPresenter.showEntryPoints.value = command.enabled
            UnitResult
        }

        is ImageEffectEvent.VisibilityChanged -> {
            // Unlike the neighbouring toggles, this flag goes through priceAlertRepository, not
            // the screen presenter.
            priceAlertRepository.preferences.putBoolean(command.visible, false, "key_show_price_alert_on_chart")
            priceAlertRepository.showPriceAlertOnChart.value = command.visible
            UnitResult
        }

        is ImageEffectEvent.ActiveChanged -> {
            screenPresenter.preferences.putBoolean(command.active, false, "key_should_show_tp_sl")
            screenPresenter.showTpSl.value = command.active
            UnitResult
        }

        is ImageEffectEvent.ClearedEvent -> {
            chartOnboardingTracker.isOnboardingShown = true
            UnitResult
        }

        is ImageEffectEvent.ImageCaptured -> {
            // The text is always replaced, while a null image skips the bitmap save.
            aiAnalyticsReportRepo.previousAnalyticsText = command.text
            command.image?.let { bitmap ->
                saveBitmap(aiAnalyticsReportRepo.context, "previous_ai_analytics_chart", bitmap)
            }
            // The screen is then told to go on with the share (its callback) as a single emission.
            flow {
                emit(OrderAction.ConfirmationRequested(command.onConsumed))
            }
        }

        is ImageEffectEvent.ConfigUpdated -> {
            // The update lambda ignores the old value, so the incoming config replaces the edited
            // order outright; positionsOnChart is read from the settings state at this moment.
            takeProfitStopLoss.editedOrder.update { command.config }
            takeProfitStopLoss.hasChanges.value = command.hasChanges
            ActionResult(
                ChartResults.ItemsLoaded(
                    config = command.config,
                    hasChanges = command.hasChanges,
                    positionsOnChart = settingsDialogState.showPositionsOnChart,
                    drawings = command.ready
                )
            )
        }

        is ImageEffectEvent.TimestampedValue -> (command.label == "TP")
            .let { isTpUpdate ->
                command.amount.let { price ->
                    val orderId = command.timestamp
                    // The timestamp serves as the order id: the price is applied only if the
                    // edited order has that id, yet a result is still built below either way.
                    val editedOrder = takeProfitStopLoss.editedOrder
                    editedOrder.value?.takeIf { it.orderId == orderId }?.let { currentOrder ->
                        val updatedPrice = price?.let {
                            BigDecimal(it.toDouble()).setScale(2, RoundingMode.HALF_UP)
                        }
                        val updated = if (isTpUpdate) {
                            currentOrder.copy(takeProfit = updatedPrice)
                        } else {
                            currentOrder.copy(stopLoss = updatedPrice)
                        }
                        editedOrder.update { updated }
                        takeProfitStopLoss.ordersById[updated.orderId] = updated
                    }
                    // The result comes from currentOrder, not the order just edited; a null
                    // currentOrder makes the branch yield UnitResult.
                    takeProfitStopLoss.currentOrder.value?.let {
                        if (isTpUpdate) {
                            ChartResults.TpSlChanged(
                                it,
                                takeProfitRemoved = price == null,
                                isTakeProfit = true
                            )
                        } else {
                            // A null price marks the stop loss as removed, as with take profit
                            // above.
                            ChartResults.TpSlChanged(it, stopLossRemoved = price == null, isTakeProfit = false)
                        }
                    }?.let { updatedState ->
                        ActionResult(updatedState)
                    } ?: UnitResult
                }
            }

        is ImageEffectEvent.IdleEvent -> ActionResult(ChartResults.Idle)
    }
}
