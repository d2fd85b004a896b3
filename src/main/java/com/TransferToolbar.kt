package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** The transfer screen's top bar: its title and a back button that leaves the screen. */
@Composable
fun TransferToolbar() {
    val navController = Navigation.navController
    TopBar(
        title = stringResource(R.string.app_funds_internal_transfer_screen_title),
        onBackClicked = { navController.pop() },
    )
}
