package com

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
