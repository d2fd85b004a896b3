package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorledor.auth.maintenance.MaintenanceDestination

/**
 * The main activity's screen: the splash placeholder until the saved session is restored, then the
 * app's navigation host, starting at the app's first screen (the maintenance/app-status check, which
 * goes on to the sign-in options or the signed-in user's screens). The start ends when the check
 * leaves the root (the sign-in options, the PIN login or the main screen): the link the app was
 * opened with (kept by initComponents) opens then; the router keeps it while the PIN login is open.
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
    // The running onboarding flow's layer over the screens (its steps, Skip and Next), while it has a step.
    val onboardingStep = components.onboarding.currentStepFlow.collectAsState().value
    if (onboardingStep != null) components.onboarding.Content(Modifier, currentComposer, 0)
    val root = components.featureFlags.regular.backstack.entries.first().destination
    LaunchedEffect(root) { if (root !is MaintenanceDestination) navigateDeepLink(activity, 0) }
}
