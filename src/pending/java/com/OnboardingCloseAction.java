/*
 * Zero-argument callback whose kind field picks one of two unrelated actions over four untyped
 * captured objects. Kind 0 handles the onboarding close button: it logs an analytics event, then
 * either records the step and sets a Boolean state to true, or finishes the flow. Any other kind
 * retargets a repeating float animation entry when its start or end has changed.
 */
package com;

import androidx.compose.animation.core.RepeatableSpec;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingCloseAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public OnboardingCloseAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingViewModel viewModel = (OnboardingViewModel) this.first;
                WizardStep wizardStep = (WizardStep) this.second;
                OnboardingManager onboardingManager = (OnboardingManager) this.third;
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.fourth;
                AccountsActionScope accountsActionScope = viewModel.analytics;
                Map eventParams = AnalyticsEventMapFactory.mutableMapOf("context", "ondoarding", "object", "closeButton");
                eventParams.put("action", "tapped");
                eventParams.put("screen_name", wizardStep.screenName);
                accountsActionScope.logEvent("closeButton_tapped", eventParams);
                ArrayList arrayList = ((StepFlow) viewModel).steps;
                int indexOf = arrayList.indexOf(wizardStep);
                // With 5 steps, indices 1 and 2 record the step and set the state, while indices
                // 0, 3 and 4 call finishFlow(false). A step missing from the list gives -1, which
                // also takes the state branch.
                if (indexOf != 0 && indexOf < arrayList.size() - 2) {
                    StepTracking.trackStep(accountsActionScope, wizardStep.stepIndex);
                    mutableStateHolder.setValue(Boolean.TRUE);
                } else {
                    onboardingManager.finishFlow(false);
                }
                return Unit.INSTANCE;
            default:
                Float start = (Float) this.first;
                RepeatingTransition.AnimationEntry entry = (RepeatingTransition.AnimationEntry) this.second;
                Float end = (Float) this.third;
                RepeatableSpec spec = (RepeatableSpec) this.fourth;
                // A new TargetAnimation is built only when either endpoint differs, so an
                // unchanged pair leaves the running animation alone. On a change, the shared
                // refreshNeeded cell is set to true, and the entry is marked unfinished and
                // flagged to start on the next frame.
                if (!start.equals(entry.initialValue) || !end.equals(entry.targetValue)) {
                    entry.initialValue = start;
                    entry.targetValue = end;
                    entry.animation = new TargetAnimation<>(spec, TypeConverters.floatConverter, start, end, null);
                    ((StateCell) entry.outer.refreshNeeded).setValue(Boolean.TRUE);
                    entry.finished = false;
                    entry.startOnNextFrame = true;
                }
                return Unit.INSTANCE;
        }
    }

}
