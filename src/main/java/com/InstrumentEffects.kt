package com

import androidx.annotation.StringRes
import androidx.compose.foundation.pager.PagerState
import dev.olshevski.navigation.reimagined.replaceLast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The instrument screen's feature switches and the screens it opens beside itself (graph E2; first-commit
 * AiAnalyticsNavigator implements it, under its R8 method names): a the AI chart analysis (after its
 * disclaimer when due), b whether an onboarding flow is showing, c the economic calendar, d / h whether the
 * AI analysis / price alerts can show, e start the one-click or chart onboarding, f one-click trading is on,
 * g the one-click trading terms, i a pending order's sheet, j a new price alert, k a calendar event, l a
 * position's sheet, m finish the one-click onboarding, n the symbol's active price alerts.
 */
interface FeatureToggles {
    fun a(onAcknowledge: () -> Unit)
    fun b(): StateFlow<Boolean>
    fun c()
    fun d(): Boolean
    fun e(chartHintAllowed: Boolean)
    fun f(): Boolean
    fun g()
    fun h(): Boolean
    fun i(id: Long, symbol: String)
    fun j(symbol: String)
    fun k(calendarEventId: Long, calendarEventGroupId: Long)
    fun l(id: Long, symbol: String)
    fun m()
    fun n(symbol: String)
}

/** The instrument screen's effect handler (R8 am1: navigation, the app's screens, the toasts, feature switches E2, resources). */
typealias QuoteFeed = InstrumentEffectHandler

/** The step of the screen's effects as the destinations call it (OpenOrderDestination has no pager). */
fun InstrumentEffectHandler.handle(effect: InstrumentEffect, pagerState: PagerState?, scope: CoroutineScope) =
    handleEffect(effect, pagerState, scope)

/** The app's screens as the instrument's effect handler reaches them (graph y()): their navigation, and the shown screen anew. */
class ScreenHost(@JvmField val navigationState: NavigationState) {
    /** Opens the shown screen again: a new entry, whose view model loads its data anew. */
    fun reload() {
        val controller = navigationState.regularController
        controller.backstack.entries.lastOrNull()?.let { controller.replaceLast(it.destination) }
    }
}

/** Whether the price alerts of a symbol can be opened: the list when it has some, else a new one. */
sealed interface InstrumentTradingMode {
    data class Available(val options: List<Any?>) : InstrumentTradingMode
    data object Unavailable : InstrumentTradingMode
}

// The effects as the handler names them.
val InstrumentEffect.ShowAuthRequired.instrumentName: String get() = screenName
val InstrumentEffect.ShowAuthRequired.instrumentSymbol: Boolean get() = isFavorite
val InstrumentEffect.OpenPositions.page: Int get() = tab

fun Notifier.showMessage(message: String) = onStatus(message)

/** A message by its string resource (the app's ToastNotifier shows a resource through onProgress). */
fun Notifier.showMessageRes(@StringRes message: Int) = onProgress(message)

// The handler's names of the feature switches' openers (FeatureToggles, by their arguments): a pending order /
// position sheet (i / l), a new price alert / the symbol's alerts (j / n).
fun FeatureToggles.openPendingOrder(id: Long, symbol: String) = i(id, symbol)
fun FeatureToggles.openOrderDetails(id: Long, symbol: String) = i(id, symbol)
fun FeatureToggles.openPosition(id: Long, symbol: String) = l(id, symbol)
fun FeatureToggles.openTrade(symbol: String) = j(symbol)
fun FeatureToggles.openInstrument(symbol: String) = j(symbol)
fun FeatureToggles.openTradeOptions(symbol: String) = n(symbol)
fun FeatureToggles.openOrders(symbol: String) = n(symbol)

// Its three steps without arguments are the switches' economic calendar (c), one-click trading terms (g) and the end of
// the one-click onboarding (m): which name is which is a reading (the handler's names are not the screens').
fun FeatureToggles.openAccounts() = c()
fun FeatureToggles.openSettings() = g()
fun FeatureToggles.openSupport() = m()
