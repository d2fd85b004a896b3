package com

import androidx.compose.runtime.Composable
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** The login screen's top bar: a back button that leaves the screen. */
@Composable
fun LoginTopBar() {
    val navController = Navigation.navController()
    TopBar(title = "", onBackClicked = { navController.pop() })
}
