package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * One onboarding flow as [OnboardingManager] runs it: its [steps] (a wizard step each), what it draws
 * over the app while it runs, and what it does when it starts, moves between steps and ends.
 */
interface ItemProvider {
    val steps: List<WizardStep>

    /** The flow's overlay over the app, drawn by [OnboardingManager.Content] while the flow runs. */
    @Composable
    fun Content(modifier: Modifier, manager: OnboardingManager)

    fun onStart()

    /** [from] left for [to] (null: no step there) by [action]. */
    fun onStepChanged(from: WizardStep?, to: WizardStep?, action: Action)

    /** The flow ended ([dismissed] by the user) on [lastStep]. */
    fun onFinished(dismissed: Boolean, lastStep: WizardStep?)

    /** What moved the flow to another step (DIALOG_BUTTON_SKIP: the step's skip, which OnboardingFlow tracks as a next). */
    enum class Action { INTERACTION_BUTTON_NEXT, DIALOG_BUTTON_NEXT, DIALOG_BUTTON_BACK, SYSTEM_BUTTON_BACK, DIALOG_BUTTON_SKIP }
}

/** The wizard steps' default looks, for the Java step classes (Compose's value classes have no Java constructors). */
object OnboardingStepValues {
    @JvmStatic
    fun text(text: String): AnnotatedString = AnnotatedString(text)

    /** A boxed Dp (the step's generic look lambdas answer objects). */
    @JvmStatic
    fun dp(value: Int): Any = value.dp

    @JvmStatic
    fun padding(start: Int, top: Int, end: Int, bottom: Int): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}

/** [OnboardingManager.nextStep]'s log line: the current step is not one of the flow's. */
class NextStepError(private val kind: Int, private val manager: OnboardingManager) : () -> Any? {
    override fun invoke(): Any? = "Current step ${manager.currentStep.value} is not in the flow"
}

/** [OnboardingManager.previousStep]'s log line: the current step is not one of the flow's. */
class PreviousStepError(private val kind: Int, private val manager: OnboardingManager) : () -> Any? {
    override fun invoke(): Any? = "Current step ${manager.currentStep.value} is not in the flow"
}

/** [OnboardingManager.startFlow]'s log line: a flow without steps is not started. */
class EmptyStepsError(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "The flow has no steps"
}

/** Recomposes [OnboardingManager.Content] with its arguments (the restart group's update scope). */
class ComposableRestarter(
    private val changed: Int,
    private val kind: Int,
    private val manager: OnboardingManager,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        manager.Content(modifier, composer, changed or 1)
    }
}
