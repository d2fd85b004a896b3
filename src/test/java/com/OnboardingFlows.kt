package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An onboarding flow of [steps] with no overlay and no tracking: what the demo screens' tests start. */
fun onboardingFlow(vararg steps: WizardStep): ItemProvider = object : ItemProvider {
    override val steps = steps.toList()

    @Composable
    override fun Content(modifier: Modifier, manager: OnboardingManager) {}
    override fun onStart() {}
    override fun onStepChanged(from: WizardStep?, to: WizardStep?, action: ItemProvider.Action) {}
    override fun onFinished(dismissed: Boolean, lastStep: WizardStep?) {}
}
