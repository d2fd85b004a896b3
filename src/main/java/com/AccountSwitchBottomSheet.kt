/*
 * Draws the account-switch sheet as a top-aligned column with a title header above a checklist of
 * accounts. The first overload takes the selected id and a switch callback from the caller. The
 * second reads the selected id from the list state and sends both selection and other list events
 * to a single dispatch function.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.pellaza.pa.markets.R

object AccountSwitchBottomSheet {

    @Composable
    fun showAccountList(
        state: AccountListState,
        selectedAccountId: String,
        onAccountSelected: (AccountsActionScope.Switch) -> Unit
    ) {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListHeader(R.string.app_switch_account_bottomsheet_account_list_title, 16, 54, startPadding = 0)
            // Only the switch callback is wired here, so this list reports selection alone and no
            // other list events.
            AccountsUi(accountListState = state, isChecklist = true, selectedAccountId = selectedAccountId, onAccountSelected = onAccountSelected)

        }
    }

    /**
     * The sheet as its destination shows it: the same header and checklist, the list's events
     * (the switch and its outcome) going to [dispatch]. [origin] reached the store with OnViewCreated.
     */
    @Composable
    @JvmName("showAccountListFrom")
    fun showAccountList(state: AccountListState, origin: String, dispatch: (AccountsActionScope) -> Unit) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListHeader(R.string.app_switch_account_bottomsheet_account_list_title, 16, 54, startPadding = 0)
            AccountsUi(
                accountListState = state,
                isChecklist = true,
                selectedAccountId = state.selectedAccountId.toString(),
                onAccountSelected = dispatch,
                onAction = dispatch,
            )
        }
    }
}
