package com

import dev.olshevski.navigation.reimagined.pop

/** The insight detail store's effects. */
typealias NavigationAction3 = InsightDetailCommand

/** Runs the insight detail screen's effects: leaving it goes back one screen. */
class InsightWebviewEffectHandler(private val navigation: NavigationState) {
    fun handleEffect(effect: InsightDetailCommand) {
        when (effect) {
            InsightDetailCommand.NavigateBack -> navigation.regular.pop()
        }
    }
}
