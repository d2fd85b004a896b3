/*
 * Turns each TransferEffect into navigation. Choosing an account opens a bottom-sheet destination,
 * and Done shows a success toast, then pops the screen.
 */
package com

import android.os.Parcelable
import com.pellaza.pa.markets.R
import com.pellaza.transfers.selectAccount.ui.SelectTransferAccountDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/** Carries out the transfer screen's effects with the app's navigation controllers. */
class TransferEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: TransferEffect) {
        // ChooseAccount's list is untyped, so only its Parcelable items are copied into the
        // ArrayList the destination carries, and any other item is dropped.
        when (effect) {
            is TransferEffect.ChooseAccount -> navigationState.bottomSheet.navigate(
                SelectTransferAccountDestination(
                    ArrayList(effect.accounts.filterIsInstance<Parcelable>()),
                    effect.selectedAccountId,
                    R.drawable.ic_deposit_bonus_logo,
                ),
            )
            TransferEffect.Done -> {
                toasts.showToast(R.string.app_funds_internal_transfer_success)
                navigationState.navController.pop()
            }
        }
    }
}
