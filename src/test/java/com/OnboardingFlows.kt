package com

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp

/** An onboarding flow of [steps] with no overlay and no tracking: what the demo screens' tests start. */
fun onboardingFlow(vararg steps: WizardStep): ItemProvider = object : ItemProvider {
    override val steps = steps.toList()

    @Composable
    override fun Content(modifier: Modifier, manager: OnboardingManager) {}
    override fun onStart() {}
    override fun onStepChanged(from: WizardStep?, to: WizardStep?, action: ItemProvider.Action) {}
    override fun onFinished(dismissed: Boolean, lastStep: WizardStep?) {}
}

/** Starts the app, waits for its nav host and runs [flow] on the app's onboarding manager while [block] looks at the screen. */
fun withOnboardingFlow(flow: ItemProvider, block: (Activity, NavigationState, OnboardingManager) -> Unit) {
    val activity = StartApp.launch()
    val graph = (activity.application as App).generatedComponent() as AppComponent
    val navigation = graph.coroutineContextsProvider.get()
    val onboarding = graph.onboardingManagerProvider.get()
    awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
    onboarding.startFlow(flow)
    try {
        block(activity, navigation, onboarding)
    } finally {
        onboarding.finishFlow(true)
    }
}
