package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorledor.app.ui.Fbs2MainDestination
import com.dorledor.onboarding.fakeInstrument.FakeInstrumentDestination
import com.dorledor.onboarding.fakeMarkets.FakeMarketsDestination
import com.dorledor.onboarding.fakePositions.FakePositionsDestination
import com.pellaza.pa.markets.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's onboarding (OnboardingFlow's concrete flow, one per app): its [screens] are the flow's six
 * steps, and leaving it early goes back to the main screen.
 */
class OnboardingFlowImpl(
    navigator: CalculatorScope,
    navigation: NavigationState,
    storage: KeyValueStore,
    context: AccountStore,
    analytics: AnalyticsTracker,
    preferences: BloomreachTracker2,
    navigator2: OnboardingManager,
) : OnboardingFlow(navigator, navigation, storage, context, analytics, preferences, navigator2) {
    val screens: List<WizardStep> get() = steps

    override fun mainDestination(): Fbs2MainDestination = Fbs2MainDestination()
}

/** The flow's launch job on the demo's scope ([OnboardingFlow.onStart]): the demo prices move while it runs. */
class OnboardingLaunchTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val scope: CalculatorScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = PriceChangeJob(scope).invoke(coroutineScope)
}

/** A job's state as [OnboardingFlow] reads it: running, cancel (a missing job counts as not running). */
object JobUtils {
    fun isRunning(job: Job?): Boolean = job?.isActive == true

    fun cancel(job: Job?) {
        job?.cancel()
    }
}

/** Starts [block] in [scope] ([context]: none, the scope's own; [mask] is the caller's default-arguments mask). */
object CoroutineLauncher {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)
}

// The onboarding's six steps in the order OnboardingFlow lists them ([kind] is the merged lambda's
// kind, not the step's place): the intro on the main screen, the demo markets, the demo instrument's
// volume and Buy, the demo position, its profit, and the main screen after it.

class SpacingStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 1
        builder.title = "intro"
        builder.analyticsEvent = "startButton_tapped"
        builder.buttonTag = "startButton"
    }
}

class PositionsDescriptionStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 2
        builder.destination = FakeMarketsDestination()
    }
}

class CardPaddingStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 3
        builder.destination = FakeInstrumentDestination()
        builder.addAction("VolumeLargeLineItem", WizardStep.StepKind.ContentStepKind.INSTANCE)
        builder.addAction("BuyButton", WizardStep.StepKind.ContentStepKind.INSTANCE)
        builder.isEnabled = false
        builder.subtitle = "buy"
    }
}

class SpacerStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 4
        builder.destination = FakePositionsDestination()
        builder.addAction("OpenPositionItem", WizardStep.StepKind.ContentStepKind.INSTANCE)
        builder.subtitle = "closePosition"
    }
}

class ContentPaddingStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 5
        builder.addAction("OpenPositionItem", WizardStep.StepKind.ContentStepKind.INSTANCE)
    }
}

class UniformPaddingStep(@Suppress("UNUSED_PARAMETER") kind: Int) : (WizardStep.WizardStepBuilder) -> Unit {
    override fun invoke(builder: WizardStep.WizardStepBuilder) {
        builder.stepIndex = 6
        builder.destination = Fbs2MainDestination()
    }
}

/** The onboarding's layer over the screen: its close button ([onClose] ends the flow). */
@Composable
fun Surface(modifier: Modifier, onClose: () -> Unit) {
    Box(modifier.fillMaxSize()) {
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Text(stringResource(R.string.app_onboarding_close))
        }
    }
}

/** The step's bar at the bottom: which step, and Skip ([track] with true: the flow ends). */
@Composable
fun StepBottomBar(
    @Suppress("UNUSED_PARAMETER") isScrolledUp: Boolean,
    stepIndex: Int,
    @Suppress("UNUSED_PARAMETER") analytics: AnalyticsTracker,
    track: (Boolean) -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.app_onboarding_step, stepIndex), Modifier.align(Alignment.BottomCenter).padding(bottom = 72.dp))
        OutlinedButton(onClick = { track(true) }, modifier = Modifier.align(Alignment.BottomStart).padding(bottom = 88.dp)) {
            Text(stringResource(R.string.app_onboarding_skip))
        }
    }
}

/** The step's Next ([onNextClick]: the flow's next step). */
@Composable
fun NextButton(onNextClick: () -> Unit, @Suppress("UNUSED_PARAMETER") isPrimary: Boolean) {
    Box(Modifier.fillMaxSize().padding(16.dp)) {
        Button(onClick = onNextClick, modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 88.dp)) {
            Text(stringResource(R.string.app_onboarding_next))
        }
    }
}
