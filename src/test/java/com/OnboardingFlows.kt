package com

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp

/** An onboarding flow of [steps] with no overlay and no tracking: what a demo view model's test starts without the app. */
fun onboardingFlow(vararg steps: WizardStep): ItemProvider = object : ItemProvider {
    override val steps = steps.toList()

    @Composable
    override fun Content(modifier: Modifier, manager: OnboardingManager) {}
    override fun onStart() {}
    override fun onStepChanged(from: WizardStep?, to: WizardStep?, action: ItemProvider.Action) {}
    override fun onFinished(dismissed: Boolean, lastStep: WizardStep?) {}
}

/**
 * Starts the app, waits for its nav host, starts the app's onboarding (OnboardingFlowImpl, the demo price standing still: its
 * launch job is cancelled) and moves it on to the step of [stepIndex] while [block] looks at the screen.
 */
fun withAppOnboarding(stepIndex: Int, block: (Activity, NavigationState, OnboardingManager) -> Unit) {
    val activity = StartApp.launch()
    val graph = (activity.application as App).generatedComponent() as AppComponent
    val navigation = graph.coroutineContextsProvider.get()
    val onboarding = graph.onboardingManagerProvider.get()
    awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
    graph.onboardingFlowProvider.get().show()
    JobUtils.cancel(graph.calculatorScopeProvider.get().job)
    while ((onboarding.currentStep.value as WizardStep).stepIndex < stepIndex) onboarding.nextStep(true)
    try {
        block(activity, navigation, onboarding)
    } finally {
        onboarding.finishFlow(true)
    }
}
