package com

import dev.olshevski.navigation.reimagined.pop

/**
 * The MT5-required sheet's effect handler: each effect closes the sheet. Switching to MT5 is done
 * in the account list (AccountListSheetDestination, not in the build yet): it opens here when it
 * comes in.
 */
class BottomSheetModel(private val navigationState: NavigationState) {
    suspend fun handleEffect(effect: Mt5RequiredAlertEffect) {
        when (effect) {
            Mt5RequiredAlertEffect.Close -> navigationState.bottomSheet.pop()
            is Mt5RequiredAlertEffect.SwitchToMt5 -> navigationState.bottomSheet.pop()
        }
    }
}
