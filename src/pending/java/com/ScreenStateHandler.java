/*
 * Maps alerts commands to flows. Observe gets a flow built from an observe block, while Apply and
 * Dismiss each get an action flow that wraps their own block. The repositories and the resource
 * provider are kept so those blocks can use them.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScreenStateHandler extends AbstractFlowUseCase<AlertsCommand, AlertsCommand, AlertsViewState> {

    @NotNull
    public final PriceAlertRepository priceAlertRepository;

    @NotNull
    public final MarketsRepo marketsRepo;

    @NotNull
    public final AccountsRepository accountsRepository;

    @NotNull
    public final ResourceProvider resourceProvider;

    public ScreenStateHandler(@NotNull PriceAlertRepository priceAlertRepository, @NotNull MarketsRepo marketsRepo, @NotNull AccountsRepository accountsRepository, @NotNull ResourceProvider resourceProvider) {
        // The base class receives the Kotlin class of the command type, together with false.
        super(ReflectionHolder.getOrCreateKotlinClass(AlertsCommand.class), false);
        this.priceAlertRepository = priceAlertRepository;
        this.marketsRepo = marketsRepo;
        this.accountsRepository = accountsRepository;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        AlertsCommand r5 = (AlertsCommand) obj;
        // Each block is given this handler and the typed command, so it can reach the
        // repositories.
        if (r5 instanceof AlertsCommand.Observe) {
            return ComposeUtils.flow(new AlertsObserveBlock(this, (AlertsCommand.Observe) r5, null));
        }
        if (r5 instanceof AlertsCommand.Apply) {
            return new ActionFlow<>(new AlertsApplyBlock(this, (AlertsCommand.Apply) r5, null));
        }
        else if (r5 instanceof AlertsCommand.Dismiss) {
            return new ActionFlow<>(new AlertsDismissBlock(this, (AlertsCommand.Dismiss) r5, null));
        } else {
            // Any other command subtype throws a ClosingDealException.
            throw new ClosingDealException(0);
        }
    }
}
