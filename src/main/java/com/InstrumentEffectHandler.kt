/*
 * Turns each one-off screen command into a single UI action: pushing or popping a destination on a
 * bottom-sheet or regular navigation stack, showing a message through the Notifier, calling a
 * FeatureToggles method, reloading the view model, or scrolling the pager. handleEffect is the
 * only entry point. It keeps no state between calls and only reads the collaborators given to the
 * constructor. Two navigation states are in play, the handler's own navControllers and the view
 * model's navigationState, so the stack a destination lands on depends on the branch.
 */
package com

import com.InstrumentTradingMode
import com.pellaza.demoDeposit.ui.DemoDepositDestination
import com.pellaza.pa.markets.R
import com.dorledor.app.ui.Fbs2MainDestination
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoBottomSheetDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination
import com.dorledor.markets.main.MarketsDestination
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.utils.trading.TradingInfoBottomSheetDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceAll
import androidx.compose.foundation.pager.PagerState
import com.InstrumentEffect as ScreenCommand
import com.ScreenHost as InstrumentViewModel

class InstrumentEffectHandler(
    val navControllers: NavigationState,
    val viewModel: InstrumentViewModel,
    val view: Notifier,
    val presenter: FeatureToggles,
    val resourceProvider: ResourceProvider,
) {
    /**
     * Each command takes exactly one branch, and commands not matched fall to else and do nothing.
     * coroutineScope is used only to scroll the pager, because PagerState.scrollToPage is a
     * suspend function.
     */
    fun handleEffect(command: ScreenCommand, ibHud: PagerState?, coroutineScope: CoroutineScope) {
        // Some destinations go through the view model's navigation, others through the handler's own.
        val viewModelNavigation = viewModel.navigationState
        val view = view
        val presenter = presenter
        when (command) {
            is ScreenCommand.ShowStopLossInfo -> {
                // Info sheets take a title resource and then a description resource. The three
                // info commands differ only in which pair they pass.
                navControllers.bottomSheetController.navigate(TradingInfoBottomSheetDestination(
                        R.string.app_position_settings_stop_loss,
                        R.string.app_bottomsheet_position_settings_stop_loss_info_description,
                    ))
            }

            is ScreenCommand.ShowTakeProfitInfo -> {
                navControllers.bottomSheetController.navigate(TradingInfoBottomSheetDestination(
                        R.string.app_position_settings_take_profit,
                        R.string.app_bottomsheet_position_settings_take_profit_info_description,
                    ))
            }

            is ScreenCommand.ShowPriceInfo -> {
                navControllers.bottomSheetController.navigate(TradingInfoBottomSheetDestination(
                        R.string.app_bottomsheet_position_settings_buy_sell_at_price_info_title,
                        R.string.app_bottomsheet_position_settings_buy_sell_at_price_info_description,
                    ))
            }

            is ScreenCommand.ShowAuthRequired -> {
                // Passes the command's instrument name and then its symbol to the alert
                // destination.
                navControllers.bottomSheetController.navigate(Mt5RequiredAlertDestination(
                        command.instrumentName,
                        command.instrumentSymbol,
                    ))
            }

            is ScreenCommand.ShowTimezoneLocked -> {
                // Shows a fixed string resource, unlike ShowInstrumentUnavailable below, which
                // formats the instrument name into its text first.
                view.showMessageRes(R.string.app_toast_timezone_cannot_change)
            }

            is ScreenCommand.ShowInstrumentUnavailable -> {
                // resourceProvider fills the string's placeholder with the name, so the finished
                // text is built here rather than by the Notifier.
                view.showMessage(
                    resourceProvider.getString(
                        R.string.app_toast_account_instrument_not_available_on_primary,
                        command.instrumentName,
                    )
                )
            }

            is ScreenCommand.Reload -> {
                viewModel.reload()
            }

            is ScreenCommand.OpenAccounts -> {
                presenter.openAccounts()
            }

            is ScreenCommand.OpenPositions -> {
                coroutineScope.launch {
                    // With a null pager the launched coroutine ends without scrolling.
                    // command.page is used unchanged as the target page index.
                    ibHud?.scrollToPage(command.page)
                }
            }

            is ScreenCommand.OpenInstrument -> {
                presenter.openInstrument(command.symbol)
            }

            is ScreenCommand.OpenSettings -> {
                presenter.openSettings()
            }

            is ScreenCommand.OpenOrders -> {
                presenter.openOrders(command.symbol)
            }

            is ScreenCommand.HideSheet -> {
                // HideSheet pops the handler's bottom-sheet stack, while NavigateBack pops its
                // regular stack.
                navControllers.bottomSheetController.pop()
            }

            is ScreenCommand.NavigateBack -> {
                navControllers.regularController.pop()
            }

            is ScreenCommand.OpenSupport -> {
                presenter.openSupport()
            }

            is ScreenCommand.ShowMessage -> {
                view.showMessage(command.message)
            }

            is ScreenCommand.OpenMarkets -> {
                // replaceAll clears the view model's whole regular back stack and leaves the main
                // destination, opened on markets, as its only entry.
                viewModelNavigation.regularController.replaceAll(Fbs2MainDestination(MarketsDestination(null)))
            }

            is ScreenCommand.OpenDeposit -> {
                // The current sheet is popped from the handler's own stack first. The deposit
                // destination is then pushed onto the view model's navigation instead.
                if (command.closeBottomSheet) {
                    navControllers.bottomSheetController.pop()
                }
                if (command.isDemo) {
                    // Demo deposits open as a bottom sheet with the command's parameters. Real
                    // deposits push the payment web view onto the regular stack with the fixed
                    // arguments true and null.
                    viewModelNavigation.bottomSheetController.navigate(DemoDepositDestination(command.navigationParams))
                } else {
                    viewModelNavigation.regularController.navigate(PaymentWebviewDestination(true, null))
                }
            }

            is ScreenCommand.OpenTrade -> {
                val symbol = command.symbol
                // Unavailable modes are ignored. For Available, an empty options list calls
                // openTrade directly; any other list, for example one of size 2, calls
                // openTradeOptions.
                when (val tradingMode = command.tradingMode) {
                    is InstrumentTradingMode.Available -> {
                        if (tradingMode.options.isEmpty()) {
                            presenter.openTrade(symbol)
                        } else {
                            presenter.openTradeOptions(symbol)
                        }
                    }

                    is InstrumentTradingMode.Unavailable -> Unit
                }
            }

            is ScreenCommand.ShowToast -> {
                // ShowToast takes the same path to the Notifier as ShowMessage.
                view.showMessage(command.message)
            }

            is ScreenCommand.OpenOrderDetails -> {
                presenter.openOrderDetails(command.orderId, command.symbol)
            }

            is ScreenCommand.OpenTradeDetails -> {
                // command.id is passed as the first argument and ticker as the second. isPending
                // chooses between openPendingOrder and openPosition, which take the same arguments
                // in the same order.
                val ticker = command.ticker
                val symbol = command.id
                if (command.isPending) {
                    presenter.openPendingOrder(symbol, ticker)
                } else {
                    presenter.openPosition(symbol, ticker)
                }
            }

            is ScreenCommand.OpenEconomicCalendar -> {
                // Each command pushes a new calendar destination onto the handler's regular stack.
                navControllers.regularController.navigate(EconomicCalendarDestination())
            }

            is ScreenCommand.OpenEconomicEvent -> {
                navControllers.bottomSheetController.navigate(
                    EconomicCalendarEventInfoBottomSheetDestination(command.eventId, command.groupId)
                )
            }

            // The chart page's AI button: the AI chart analysis (after its disclaimer when due).
            is ScreenCommand.OpenAiAnalytics -> presenter.a {}

            // The chart's picture is kept for the analysis (ChartFlowUseCase): the tap goes on.
            is ScreenCommand.RequestConfirmation -> command.onConfirm()

            // The screen's other steps (the chart page, its dialogs and sheets) are not navigation.
            else -> Unit
        }
    }
}
