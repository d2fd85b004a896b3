package com

/**
 * The events of the MT5-required sheet's store: Start (begin watching the primary account),
 * Listening (it changed: the user is on another account now), the shown event
 * ([DialogShownEvent], tracked) and the taps ([Mt5RequiredAlertEvent]).
 */
interface AlertListenState {
    data object Start : AlertListenState
    data object Listening : AlertListenState
}

/** The sheet was shown from [context] (the screen that opened it); tracked as a screen view. */
data class DialogShownEvent(@JvmField val context: String) : AlertListenState

typealias Mt5RequiredAlertInitEvent = DialogShownEvent

sealed interface Mt5RequiredAlertEvent : AlertListenState {
    data class OnSwitchToMt5Click(val accountId: String) : Mt5RequiredAlertEvent
    data object OnTradeOnMt4Click : Mt5RequiredAlertEvent
}

/** The sheet's effects: close it, or close it to switch to an MT5 account. */
sealed interface Mt5RequiredAlertEffect {
    data object Close : Mt5RequiredAlertEffect
    data class SwitchToMt5(val context: String) : Mt5RequiredAlertEffect
}
