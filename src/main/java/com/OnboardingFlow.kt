/*
 * Runs the onboarding wizard over a fixed list of six steps. show hands the flow to the
 * OnboardingManager, which then drives onStepChanged and onFinished. Both callbacks clear a
 * "shouldStart" flag kept in account-prefixed storage, so shouldStart returns false afterwards.
 * onStepChanged also sends tap and screen-view analytics events. onFinished cancels the calculator
 * scope's job, resets its bounds and opens the after-onboarding screen. Content draws the surface,
 * the bottom bar and the next button, and routes their callbacks back into the presenter.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorledor.app.ui.Fbs2MainDestination
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * Base for the onboarding wizard. onFinished and onStepChanged cast this to OnboardingFlowImpl, so every
 * subclass must be that type or those calls throw ClassCastException.
 */
abstract class OnboardingFlow(
    val navigator: CalculatorScope,
    val navigation: NavigationState,
    val storage: KeyValueStore,
    val context: AccountStore,
    val analytics: AnalyticsTracker,
    val preferences: BloomreachTracker2,
    val navigator2: OnboardingManager,
) : ItemProvider, Presenter {

    abstract fun mainDestination(): Fbs2MainDestination

    override val steps = listOf(
        WizardStep.StepBuilderFactory.build(SpacingStep(1)),
        WizardStep.StepBuilderFactory.build(PositionsDescriptionStep(1)),
        WizardStep.StepBuilderFactory.build(CardPaddingStep(1)),
        WizardStep.StepBuilderFactory.build(SpacerStep(1)),
        WizardStep.StepBuilderFactory.build(ContentPaddingStep(0)),
        WizardStep.StepBuilderFactory.build(UniformPaddingStep(2))
    )

    override fun getHandler(): Presenter.ResultCallback = NoOpListener.INSTANCE

    /**
     * Showing means the manager's current flow state equals this instance.
     */
    override fun isShowing(): kotlin.Boolean = navigator2.currentFlowState.value == this

    val isEnabled: kotlin.Boolean get() = true

    override fun onStart() {
        val scope = navigator
        // Returning early keeps a second onStart from launching another job while the first is
        // still running.
        if (JobUtils.isRunning(scope.job)) {
            return
        }
        scope.job = CoroutineLauncher.launch(scope, null, OnboardingLaunchTask(null, scope), 3)
    }

    override fun onFinished(
        completed: kotlin.Boolean,
        destination: WizardStep?
    ) {
        // The flag is cleared first, so a completed, skipped or closed flow all stop the wizard
        // from starting again.
        createPrefs().setFlags(false, false, "shouldStart")
        if (!completed) {
            // Only an unfinished flow with a known destination other than the final screen resets
            // the back stack. For example, closing at the second screen replaces the whole stack
            // with mainDestination(), while reaching the last screen leaves it as it is.
            if (destination != null) {
                // the full step list is held by the concrete flow
                if (destination != (this as OnboardingFlowImpl).screens.last()) {
                    navigation.controller.replaceAll(mainDestination())
                }
            }
        }
        val scope = navigator
        JobUtils.cancel(scope.job)
        // Restores the scope's min and max to the CalculatorScope values once the launched job is
        // cancelled.
        scope.minValue.value = CalculatorScope.amountLimit
        scope.maxValue.value = CalculatorScope.scaleFactor
        BloomreachTracker2.openScreen(
            preferences,
            "main_onboarding_after",
            6
        )
    }

    /**
     * The key prefix is the account's updatedAt value followed by "_onboarding_", so the flag is
     * scoped to that value. Each call builds a new wrapper over the same storage.
     */
    fun createPrefs() = PrefixedStorage(
        storage,
        AccountIds.getUpdatedAt(
            context
        ).toString() + "_onboarding_"
    )

    override fun onStepChanged(
        current: WizardStep?,
        postTransitionStep: WizardStep?,
        button: ItemProvider.Action
    ) {
        val analytics = analytics

        if (current != null) {
            val screenName = current.name
            when (button) {
                ItemProvider.Action.DIALOG_BUTTON_BACK -> {
                    val m = mapOf(
                        "context" to "ondoarding",
                        "object" to "backstepButton",
                        "action" to "tapped",
                        "screen_name" to screenName
                    )
                    analytics.track("backStepButton_tapped", m)
                }

                ItemProvider.Action.DIALOG_BUTTON_NEXT, ItemProvider.Action.DIALOG_BUTTON_SKIP -> {
                    val buttonId = current.buttonTag
                    val m1 = LinkedHashMap(
                        mapOf(
                            "context" to "ondoarding",
                            "object" to current.buttonTitle,
                            "action" to "tapped",
                            "screen_name" to screenName
                        )
                    )
                    // The first step (index 0) sends no buttonType. Later steps send "next" for
                    // NEXT and the step's own analyticsEvent for SKIP.
                    if (current.stepIndex > 0) {
                        m1 += "buttonType" to if (button == ItemProvider.Action.DIALOG_BUTTON_NEXT) "next" else current.analyticsEvent
                    }
                    // The event name is the step's buttonTag, not a fixed string.
                    analytics.track(buttonId, m1)
                }

                else -> Unit
            }
        }

        if (postTransitionStep != null) {
            val m = mapOf(
                "context" to "ondoarding",
                "object" to "onboardingScreen",
                "action" to "viewed",
                "screen_name" to postTransitionStep.name
            )
            analytics.track("screen_view", m)
        }

        // never start onboarding again once the penultimate step is shown
        val screens = (this as OnboardingFlowImpl).screens
        // screens[size - 2] needs at least two screens, or it throws IndexOutOfBoundsException.
        // With six screens it matches the fifth.
        if (postTransitionStep == screens[screens.size - 2]) {
            createPrefs().setFlags(false, false, "shouldStart")
        }
    }

    /**
     * Defaults to true, so the wizard starts until one of the callbacks writes false.
     */
    open fun shouldStart(): kotlin.Boolean = createPrefs().getBoolean("shouldStart", true)

    override fun show() {
        navigator2.startFlow(this)
    }

    @Composable
    override fun Content(
        modifier: Modifier,
        presenter: OnboardingManager
    ) {
        val isScrolledUp = remember {
            mutableStateOf(false)
        }
        // Throws if the presenter has no current step while this content is composed.
        val step = requireNotNull(presenter.currentStepFlow.collectAsState().value)

        Surface(modifier = modifier, onClose = remember(
            this,
            step,
            presenter
        ) {
            {
                // Closing ends the flow as not completed, which can send onFinished into the
                // back-stack reset.
                presenter.finishFlow(false)
            }
        })
        StepBottomBar(
            isScrolledUp = isScrolledUp.value,
            stepIndex = step.stepIndex,
            analytics = analytics,
            track = remember(this, step) {
                { isSkipButton: kotlin.Boolean ->
                    isScrolledUp.value = false
                    // Both buttons reset isScrolledUp, but only the skip button ends the flow, as
                    // not completed.
                    if (isSkipButton) {
                        presenter.finishFlow(false)
                    }
                }
            })
        NextButton(
            onNextClick = remember(
                presenter,
                this
            ) {
                {
                    // Advances the presenter one step, passing true.
                    presenter.nextStep(
                        true
                    )
                }
            },
            isPrimary = false
        )
    }
}
