package com.dorledor.positions.closedPosition

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** The closed position screen's top bar: back, and its title. */
@Composable
fun ClosedPositionTopBar() {
    val navController = Navigation.navController()
    TopBar(title = stringResource(R.string.app_closed_position_title), onBackClicked = { navController.pop() })
}
