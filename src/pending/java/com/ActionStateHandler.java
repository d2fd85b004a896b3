/*
 * Turns each ActionState command into a flow by checking its runtime subtype in order and building
 * a matching lambda object. Each lambda receives this handler, which exposes four injected
 * dependencies as public final fields. Any subtype outside the five handled ones throws instead of
 * returning a flow.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each ActionState command to a flow. Only the five subtypes checked below are handled.
 */
public final class ActionStateHandler extends AbstractFlowUseCase<ActionState, ActionState, AlertState> {
    /**
     * The four dependencies are public and final, and each lambda built in handleCommand2 receives
     * this handler, so it has access to them.
     */
    @NotNull
    public final PriceAlertRepository repository;
    @NotNull
    public final MarketsRepo resultMapper;
    @NotNull
    public final AccountsRepository analytics;
    @NotNull
    public final ResourceProvider dispatcher;

    public ActionStateHandler(@NotNull PriceAlertRepository repository, @NotNull MarketsRepo resultMapper, @NotNull AccountsRepository analytics, @NotNull ResourceProvider dispatcher) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionState.class), false);
        this.repository = repository;
        this.resultMapper = resultMapper;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object command) {
        // The cast assumes an ActionState. Any other non-null object fails here with a
        // ClassCastException.
        ActionState state = (ActionState) command;
        // Init is built with ComposeUtils.singleFlow. Every other handled action is wrapped in an
        // ActionFlow.
        if (state instanceof ActionState.Init) {
            return ComposeUtils.singleFlow(new PriceAlertsInitLambda(this, null));
        } else if (state instanceof ActionState.AlertAction) {
            ActionState.AlertAction alertAction = (ActionState.AlertAction) state;
            // Like OpenDetails and ShowOnChart, this lambda captures the command itself along with
            // the handler.
            AlertActionLambda alertActionLambda = new AlertActionLambda(this, alertAction, null);
            return new ActionFlow<>(alertActionLambda);
        } else if (state instanceof ActionState.OpenDetails) {
            ActionState.OpenDetails openDetails = (ActionState.OpenDetails) state;
            AlertDetailsLambda alertDetailsLambda = new AlertDetailsLambda(this, openDetails, null);
            return new ActionFlow<>(alertDetailsLambda);
        } else if (state instanceof ActionState.ShowOnChart) {
            ActionState.ShowOnChart showOnChart = (ActionState.ShowOnChart) state;
            ShowOnChartLambda showOnChartLambda = new ShowOnChartLambda(this, showOnChart, null);
            return new ActionFlow<>(showOnChartLambda);
        } else if (!(state instanceof ActionState.DeleteWithoutConfirmation)) {
            // A null command also lands here, because instanceof is false for null. So does any
            // ActionState subtype other than the five checked.
            throw new ClosingDealException(0);
        } else {
            // Deleting without confirmation captures only this handler, not the command's data.
            DeleteWithoutConfirmationLambda deleteLambda = new DeleteWithoutConfirmationLambda(this, null);
            return new ActionFlow<>(deleteLambda);
        }
    }
}
