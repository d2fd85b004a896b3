/*
 * Renders a titled column over a lazy list of rows built by receivingAccountItems from the
 * accounts, selected id and request code, plus the root back stack's top destination and the
 * bottom-sheet navigation controller.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.pellaza.core.navigation2.Navigation
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R

@Composable
internal fun AccountSelection(
    accounts: ArrayList<*>,
    selectedAccountId: Long,
    requestCode: Int,
) {
    // Throws unless the root back stack is non-empty and its top entry holds a RegularDestination.
    val currentDestination =
        Navigation.rootNavController().backstack.entries.last().destination as RegularDestination
    val navController = Navigation.bottomSheetNavController()

    Column {
        SheetTitle(
            R.string.app_funds_internal_transfer_select_receiving_account_title,
            bottomSpacing = 32,
        )

        LazyColumn {
            receivingAccountItems(
                accounts,
                selectedAccountId,
                currentDestination,
                navController,
                requestCode,
            )
        }
    }
}
