/*
 * Answers each TransactionLoadAction.Back command with a FundsInfoFlow built over the
 * PnlCalculator's PnL state flow.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationHandler extends AbstractFlowUseCase<TransactionLoadAction.Back, TransactionLoadAction, FundsAction> {
    @NotNull
    public final PnlCalculator repository;

    public ConfigurationHandler(@NotNull PnlCalculator pnlCalculator) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TransactionLoadAction.Back.class), false);
        this.repository = pnlCalculator;
    }

    @Override
    public final Object handleCommand2(kotlin.coroutines.Continuation continuation, Object command) {
        // The command and continuation are not read, and each call wraps the repository's state
        // flow in a new FundsInfoFlow.
        kotlinx.coroutines.flow.StateFlow<PnlState> statePnl = this.repository.getPnlState();
        return new FundsInfoFlow(statePnl);
    }
}
