package com

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.uikit.account.AccountCard
import com.pellaza.uikit.account.FbsAccountCardModel
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

/**
 * One card per account that can receive the transfer, the selected one outlined. A tap hands the
 * account id back to the screen below the sheet ([resultScreen], a [LongStateProvider]) and closes
 * the sheet.
 */
fun LazyListScope.receivingAccountItems(
    accounts: List<*>,
    selectedAccountId: Long,
    resultScreen: RegularDestination,
    navController: NavController<*>,
    creditIconRes: Int,
) {
    items(accounts.filterIsInstance<FbsAccountCardModel>(), key = { it.accountId }) { account ->
        AccountCard(
            account = account,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            onClick = {
                (resultScreen as? LongStateProvider)?.resultId?.value = account.accountId
                navController.pop()
            },
            showBalance = account.accountId == selectedAccountId,
            iconResId = creditIconRes,
        )
    }
}
