package com

import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** Runs the delete-account sheet's effects: closing the sheet, telling of a failed request. */
class DeleteAccountEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    suspend fun handle(effect: DialogEvent) {
        when (effect) {
            is DialogEvent.Close -> navigationState.bottomSheet.pop()
            is DialogEvent.ShowError ->
                toasts.showToast(R.string.app_more_delete_account_error)
        }
    }
}
