/*
 * Answers each ItemContract.Load command by watching the scope's primary account flow and running
 * positionClosingFlatMap for the current account. Consecutive emissions with the same account id
 * are dropped, and a new id cancels the work started for the previous one.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class ScrollStateHandler extends AbstractFlowUseCase<ItemContract.Load, ItemContract, TabBarEvent> {
    @NotNull
    public final AppContainer scope;
    @NotNull
    public final TradingStreamHandler scrollLogic;

    public ScrollStateHandler(@NotNull AppContainer scope, @NotNull TradingStreamHandler scrollLogic) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.Load.class), false);
        this.scrollLogic = scrollLogic;
        this.scope = scope;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        ItemContract.Load command = (ItemContract.Load) obj;
        // Keyed by account.id, so an account re-emitted with changed fields but the same id keeps
        // the running work alive.
        return FlowKt.transformLatest(FlowKt.distinctUntilChangedBy(this.scope.primaryAccountFlow, account -> account.id), (collector, account, continuation2) -> PositionClosingFlatMapKt.positionClosingFlatMap((FlowCollector) collector, (Account) account, this, (Continuation) continuation2));
    }
}
