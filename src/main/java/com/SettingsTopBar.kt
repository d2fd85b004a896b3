package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** The top bar of the App settings screen: back, and the title. */
object SettingsTopBar {
    val content: @Composable () -> Unit = {
        val navController = Navigation.navController
        TopBar(
            title = stringResource(R.string.app_app_settings_screen_title),
            onBackClicked = { navController.pop() },
        )
    }
}
