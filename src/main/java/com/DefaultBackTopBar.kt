package com

import androidx.compose.runtime.Composable
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** A top bar with [title] and a back control that closes the screen. */
@Composable
fun DefaultBackTopBar(title: String) {
    val navController = Navigation.navController()
    TopBar(title = title, onBackClicked = { navController.pop() })
}
