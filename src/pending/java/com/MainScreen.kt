package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorledor.app.ui.Fbs2MainDestination
import com.dorledor.auth.auth2.Auth2Destination

/**
 * The main activity's screen: the splash placeholder until the saved session is restored, then the
 * app's navigation host, starting at the tabs for a signed-in user and at the sign-in options for a
 * new one.
 */
@Composable
fun MainScreen(
    activity: BaseMainActivity,
    components: BaseMainActivity.AppComponents,
    viewModel: MainActivityViewModel,
    isLoading: Boolean,
    state: MainActivityState,
) {
    if (isLoading) {
        SplashPlaceholder()
        return
    }
    val startDestination = remember { if (state.isAuthorized) Fbs2MainDestination() else Auth2Destination() }
    AppNavHost.NavHost(components.featureFlags, startDestination, null, null)
}
