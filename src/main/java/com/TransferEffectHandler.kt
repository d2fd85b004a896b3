package com

import android.content.Context
import android.os.Parcelable
import android.widget.Toast
import com.pellaza.pa.markets.R
import com.pellaza.transfers.selectAccount.ui.SelectTransferAccountDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/** Carries out the transfer screen's effects with the app's navigation controllers. */
class TransferEffectHandler(
    private val context: Context,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: TransferEffect) {
        when (effect) {
            is TransferEffect.ChooseAccount -> navigationState.bottomSheet.navigate(
                SelectTransferAccountDestination(
                    ArrayList(effect.accounts.filterIsInstance<Parcelable>()),
                    effect.selectedAccountId,
                    R.drawable.ic_deposit_bonus_logo,
                ),
            )
            TransferEffect.Done -> {
                Toast.makeText(context, R.string.app_funds_internal_transfer_success, Toast.LENGTH_SHORT).show()
                navigationState.navController.pop()
            }
        }
    }
}
