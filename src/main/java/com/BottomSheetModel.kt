package com

import com.dorledor.accountSettings.accountList.AccountListSheetDestination
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/**
 * The MT5-required sheet's effect handler: Close closes the sheet; "Switch to MT5" replaces it with
 * the account switch sheet, listing the MT5 accounts only (opened from the alert's context).
 */
class BottomSheetModel(private val navigationState: NavigationState) {
    suspend fun handleEffect(effect: Mt5RequiredAlertEffect) {
        when (effect) {
            Mt5RequiredAlertEffect.Close -> navigationState.bottomSheet.pop()
            is Mt5RequiredAlertEffect.SwitchToMt5 -> navigationState.bottomSheet.replaceLast(
                AccountListSheetDestination(showMt5Only = true, origin = effect.context),
            )
        }
    }
}
