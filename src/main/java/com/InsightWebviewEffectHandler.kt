package com

import dev.olshevski.navigation.reimagined.pop

/** The insight detail store's effects. */
typealias NavigationAction3 = AlertsCommand

/** Runs the insight detail screen's effects: leaving it goes back one screen. */
class InsightWebviewEffectHandler(private val navigation: NavigationState) {
    fun handleEffect(effect: AlertsCommand) {
        when (effect) {
            AlertsCommand.NavigateBack -> navigation.regular.pop()
        }
    }
}
