package com

import com.dorledor.markets.instrument.InstrumentDestination
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination
import com.dorledor.markets.search.InstrumentSearchDestination
import com.dorledor.verification.router.VerificationRouterDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * The Markets tab's effect handler (InstrumentFoldersViewModel's folderRouter): a message is
 * shown, an MT4 account gets the MT5-required sheet, an unverified user goes to verification,
 * the search opens, an instrument's row opens its screen (CommandOpen) on the requested page.
 */
class FolderRouter(
    private val navigationState: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: MarketsCommand) {
        when (effect) {
            is MarketsCommand.CommandNavigate -> notifier.onStatus(effect.message)
            is MarketsCommand.CommandHide ->
                navigationState.bottomSheet.navigate(Mt5RequiredAlertDestination("trade", effect.fromFavorites))
            MarketsCommand.CommandIdle -> navigationState.regular.navigate(VerificationRouterDestination())
            is MarketsCommand.CommandSearch -> navigationState.regular.navigate(InstrumentSearchDestination())
            is MarketsCommand.CommandOpen -> navigationState.regular.navigate(
                InstrumentDestination(effect.ticker, effect.symbol.value, effect.description, effect.isFromSell, effect.tool),
            )
            MarketsCommand.CommandBack,
            MarketsCommand.CommandLoad, MarketsCommand.CommandSync, MarketsCommand.CommandNone -> Unit
        }
    }
}

/**
 * The Markets tab's analytics (InstrumentFoldersViewModel's folderNavigator): the screen view, sent when
 * the tab's content shows (MarketsDestination dispatches MarketsContentShown then; the reducer leaves the state).
 */
class FolderNavigator(private val analytics: AnalyticsTracker) : TransitionListener<MarketsState, MarketsAction> {
    override fun onTransition(event: MarketsAction, state: MarketsState, state2: MarketsState) {
        if (event is MarketsContentShown) {
            analytics.track(
                "screen_view",
                linkedMapOf("context" to "trade", "object" to "tradeScreen", "action" to "viewed", "screen_name" to "trade"),
            )
        }
    }
}
