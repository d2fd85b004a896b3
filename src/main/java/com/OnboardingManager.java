/*
 * Drives a step-by-step onboarding wizard: an ItemProvider supplies ordered steps, and the manager
 * keeps the active provider and step in state flows, navigates to step destinations and reports
 * each transition back to the provider. startFlow must run first; nextStep and previousStep then
 * move by index through getSteps, and finishFlow clears both flows before telling the provider.
 * updateStepState records the window bounds of labelled source and target elements for the active
 * flow in a map flow, and Content draws the provider's UI.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class OnboardingManager {

    /**
     * Holds the active ItemProvider, or null while no flow runs; each method reads the provider
     * from here rather than keeping its own reference.
     */
    @NotNull
    public final MutableStateFlow currentFlow;

    /**
     * The current WizardStep, or null when no flow is active or after finishFlow.
     */
    @NotNull
    public final MutableStateFlow currentStep;

    /**
     * The same object as currentStep under a typed name, so a write through either is seen through
     * both.
     */
    @NotNull
    public final MutableStateFlow<WizardStep> currentStepFlow;

    /**
     * Read-only view of currentFlow for observers.
     */
    @NotNull
    public final StateFlow currentFlowState;

    /**
     * Supplies regularNavController, which startFlow, nextStep and previousStep use to move
     * between step destinations.
     */
    @NotNull
    public final NavigationState navControllerHolder;

    /**
     * Maps an element label to its OnboardingFromToCoordinates; starts empty, and updateStepState
     * replaces the whole map rather than changing the one already published.
     */
    @NotNull
    public final MutableStateFlow stepStates;

    /**
     * The same object as stepStates.
     */
    @NotNull
    public final MutableStateFlow stepStatesFlow;

    /**
     * Both the provider and step cells start null, so nothing is active until startFlow.
     */
    public OnboardingManager(@NotNull NavigationState navigationHolder) {
        this.navControllerHolder = navigationHolder;
        MutableStateFlow flowCell = StateFlowKt.MutableStateFlow(null);
        this.currentFlow = flowCell;
        MutableStateFlow stepCell = StateFlowKt.MutableStateFlow(null);
        this.currentStep = stepCell;
        MutableStateFlow statesCell = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.stepStates = statesCell;
        this.currentStepFlow = stepCell;
        this.stepStatesFlow = statesCell;
        this.currentFlowState = FlowKt.asStateFlow(flowCell);
    }

    /**
     * Compose entry point that draws the active provider's content, or nothing when no flow is
     * active.
     */
    public final void Content(@NotNull androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(-1239624369);
        // 4 or 2 marks whether modifier changed and 32 or 16 whether this instance did; with
        // neither changed and no bit 1 from the caller, dirty & 19 is 18 and the body can be
        // skipped when the composer is skipping.
        int dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed | (restartGroup.changedInstance(this) ? 32 : 16);
        if ((dirty & 19) != 18 || !restartGroup.getSkipping()) {
            ItemProvider itemProvider = (ItemProvider) this.currentFlow.getValue();
            if (itemProvider != null) {
                // Passes this manager so the provider's UI can drive the wizard; dirty & 126 keeps
                // the change bits for the two forwarded parameters and drops bit 0.
                itemProvider.Content(modifier, this, restartGroup, dirty & 126);
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Lets Compose call Content again with the same modifier and flags when this scope has
            // to recompose.
            scope.updateScope(new ComposableRestarter(changed, 2, this, modifier));
        }
    }

    /**
     * Ends the flow by reading the last step, clearing step and provider, then calling onFinished
     * with them. Because both cells are cleared first, a startFlow call made inside onFinished
     * finds no active flow and proceeds. With no active flow it only writes null to both cells.
     */
    public final void finishFlow(boolean dismissed) {
        WizardStep wizardStep = (WizardStep) this.currentStepFlow.getValue();
        this.currentStep.setValue(null);
        MutableStateFlow flowCell = this.currentFlow;
        ItemProvider itemProvider = (ItemProvider) flowCell.getValue();
        flowCell.setValue(null);
        if (itemProvider != null) {
            itemProvider.onFinished(dismissed, wizardStep);
        }
    }

    /**
     * Returns the active provider's steps, or an empty list when there is no provider or it
     * returns null.
     */
    public final List<WizardStep> getSteps() {
        List<WizardStep> steps;
        ItemProvider itemProvider = (ItemProvider) this.currentFlow.getValue();
        if (itemProvider != null) {
            steps = itemProvider.getSteps();
        } else {
            steps = null;
        }
        return steps == null ? CollectionsKt.emptyList() : steps;
    }

    /**
     * Moves forward one step. A current step not in the list, such as null after finishFlow, is
     * logged and changes nothing. On the last step it reports a transition to null and finishes
     * with dismissed false; otherwise it navigates to the next step's destination if it has one,
     * sets the step, and reports old and new steps. Example: steps [A, B] with current A gives
     * index 0 and moves to B; with current B, getOrNull(2) is null and the flow finishes.
     */
    public final void nextStep(boolean fromDialog) {
        ItemProvider.Action action;
        List<WizardStep> steps = getSteps();
        MutableStateFlow stepCell = this.currentStep;
        int indexOf = steps.indexOf(stepCell.getValue());
        if (indexOf == -1) {
            Logger3.log(2, "OnboardingManager:nextStep", null, new NextStepError(5, this));
            return;
        }
        WizardStep wizardStep = (WizardStep) getSteps().get(indexOf);
        if (fromDialog) {
            action = ItemProvider.Action.DIALOG_BUTTON_NEXT;
        } else {
            action = ItemProvider.Action.INTERACTION_BUTTON_NEXT;
        }
        // getOrNull turns stepping past the end into null instead of an exception, which selects
        // the finishing branch.
        WizardStep wizardStep2 = (WizardStep) CollectionsKt.getOrNull(getSteps(), indexOf + 1);
        MutableStateFlow flowCell = this.currentFlow;
        if (wizardStep2 == null) {
            ItemProvider itemProvider = (ItemProvider) flowCell.getValue();
            if (itemProvider != null) {
                itemProvider.onStepChanged(wizardStep, null, action);
            }
            finishFlow(false);
            return;
        }
        NavController navController = this.navControllerHolder.regularNavController;
        NavController navController2 = navController;
        if (navController == null) {
            navController2 = null;
        }
        RegularDestination destination = wizardStep2.destination;
        if (destination != null) {
            // A step without a destination changes the step state but stays on the current screen.
            dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController2, destination);
        }
        // The step is set after navigating and before notifying the provider, so onStepChanged
        // already sees the new step as current.
        stepCell.setValue(wizardStep2);
        ItemProvider itemProvider2 = (ItemProvider) flowCell.getValue();
        if (itemProvider2 != null) {
            itemProvider2.onStepChanged(wizardStep, wizardStep2, action);
        }
    }

    /**
     * Moves back one step. On the first step it only reports a transition to null: flow, step and
     * back stack stay as they are, so going back there does not end the flow. Otherwise it pops
     * the back stack only when the step being left has a destination, matching nextStep, which
     * navigates only for steps that have one.
     */
    public final void previousStep(boolean fromDialog) {
        ItemProvider.Action action;
        List<WizardStep> steps = getSteps();
        MutableStateFlow stepCell = this.currentStep;
        int indexOf = steps.indexOf(stepCell.getValue());
        if (indexOf == -1) {
            Logger3.log(2, "OnboardingManager:previousStep", null, new PreviousStepError(4, this));
            return;
        }
        if (fromDialog) {
            action = ItemProvider.Action.DIALOG_BUTTON_BACK;
        } else {
            action = ItemProvider.Action.SYSTEM_BUTTON_BACK;
        }
        WizardStep wizardStep = (WizardStep) getSteps().get(indexOf);
        WizardStep wizardStep2 = (WizardStep) CollectionsKt.getOrNull(getSteps(), indexOf - 1);
        MutableStateFlow flowCell = this.currentFlow;
        if (wizardStep2 == null) {
            ItemProvider itemProvider = (ItemProvider) flowCell.getValue();
            if (itemProvider != null) {
                itemProvider.onStepChanged(wizardStep, null, action);
                return;
            }
            return;
        }
        NavController<RegularDestination> navController = this.navControllerHolder.regularNavController;
        if (wizardStep.destination != null) {
            // Pops one entry, pairing with the navigate done when a step with a destination was
            // entered.
            dev.olshevski.navigation.reimagined.NavControllerExtKt.pop(navController);
        }
        stepCell.setValue(wizardStep2);
        ItemProvider itemProvider2 = (ItemProvider) flowCell.getValue();
        if (itemProvider2 != null) {
            itemProvider2.onStepChanged(wizardStep, wizardStep2, action);
        }
    }

    /**
     * Starts a flow only when none is active; a call while a flow runs is ignored without a log. A
     * provider whose step list is empty is logged and rejected.
     */
    public final void startFlow(@NotNull ItemProvider itemProvider) {
        if (itemProvider.getSteps().isEmpty()) {
            Logger3.log(2, "OnboardingManager", null, new EmptyStepsError(7));
            return;
        }
        MutableStateFlow flowCell = this.currentFlow;
        if (flowCell.getValue() == null) {
            WizardStep wizardStep = (WizardStep) CollectionsKt.first(itemProvider.getSteps());
            RegularDestination destination = wizardStep.destination;
            if (destination != null) {
                NavController<RegularDestination> navController = this.navControllerHolder.regularNavController;
                NavController<RegularDestination> navController2 = navController;
                if (navController == null) {
                    navController2 = null;
                }
                dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController2, destination);
            }
            MutableStateFlow stepCell = this.currentStep;
            // The first step is set before onStart, and the provider is published only after
            // onStart returns, so observers of currentFlow find the first step already current;
            // the initial transition from null is then reported as a next-button interaction.
            stepCell.setValue(wizardStep);
            itemProvider.onStart();
            flowCell.setValue(itemProvider);
            itemProvider.onStepChanged(null, wizardStep, ItemProvider.Action.INTERACTION_BUTTON_NEXT);
        }
    }

    /**
     * Records where a labelled element sits on screen during the active flow. It finds the first
     * step whose actions include the label; with no match or no active flow nothing changes. Null
     * bounds remove the label's entry; otherwise isSource picks whether the bounds replace the
     * from side or the to side, keeping the other, and detached coordinates store null for that
     * side.
     */
    public final void updateStepState(@NotNull String label, LayoutCoordinates layoutBounds, boolean isSource) {
        Object match;
        if (this.currentFlow.getValue() != null) {
            Iterator<WizardStep> it = getSteps().iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                List<WizardStep.StepLabel> actions = ((WizardStep) match).actions;
                boolean found = false;
                if (actions == null || !actions.isEmpty()) {
                    Iterator<WizardStep.StepLabel> it2 = actions.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (it2.next().label.equals(label)) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            if (match != null) {
                MutableStateFlow statesCell = this.stepStates;
                // Works on a copy so the map already held by the flow is not changed while it is
                // built.
                LinkedHashMap linkedHashMap = new LinkedHashMap((Map) statesCell.getValue());
                if (layoutBounds == null) {
                    linkedHashMap.remove(label);
                } else {
                    OnboardingFromToCoordinates onboardingFromToCoordinates = (OnboardingFromToCoordinates) linkedHashMap.get(label);
                    if (onboardingFromToCoordinates == null) {
                        onboardingFromToCoordinates = new OnboardingFromToCoordinates(null, null);
                    }
                    // Example: an entry from=R1, to=null updated with isSource false and attached
                    // bounds R2 becomes from=R1, to=R2; a label with no entry starts from both
                    // sides null.
                    linkedHashMap.put(label, new OnboardingFromToCoordinates(
                            isSource ? (layoutBounds.isAttached() ? LayoutCoordinatesKt.boundsInWindow(layoutBounds) : null) : onboardingFromToCoordinates.from,
                            isSource ? onboardingFromToCoordinates.to : (layoutBounds.isAttached() ? LayoutCoordinatesKt.boundsInWindow(layoutBounds) : null)));
                }
                // The new map goes through EventListFactory.create and replaces the whole flow
                // value in one write.
                statesCell.setValue(EventListFactory.create(linkedHashMap));
            }
        }
    }
}
