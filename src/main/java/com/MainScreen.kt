package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorledor.auth.maintenance.MaintenanceDestination

/**
 * The main activity's screen: the splash placeholder until the saved session is restored, then the
 * app's navigation host, starting at the app's first screen (the maintenance/app-status check, which
 * goes on to the sign-in options or the signed-in user's screens).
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
    val startDestination = remember { MaintenanceDestination() }
    AppNavHost.NavHost(components.featureFlags, startDestination, null, null)
}
