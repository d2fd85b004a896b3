/*
 * Answers an ItemContract.Load command with a flow of primary-account changes. The account
 * source's first emission is skipped, and only accounts whose id differs from the previous one are
 * passed on.
 */
package com;

import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionHandler extends AbstractFlowUseCase<ItemContract.Load, ItemContract, TabBarEvent>
{
    @NotNull
    public final AccountsRepository dataSource;
    
    public SubscriptionHandler(@NotNull final AccountsRepository dataSource) {
        // Registers ItemContract.Load as the command class this use case accepts.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.Load.class), false);
        this.dataSource = dataSource;
    }
    
    @Override
    public final Object handleCommand2(final kotlin.coroutines.Continuation continuation, final Object o) {
        final ItemContract.Load action = (ItemContract.Load)o;
        // drop(1) discards the first account emitted, and distinctUntilChangedBy then suppresses
        // consecutive accounts with the same id. Only a switch to a different account reaches
        // AccountTypeFlow.
        return new AccountTypeFlow(FlowKt.distinctUntilChangedBy(FlowKt.drop(this.dataSource.getPrimaryAccountFlow(), 1), account -> account.id));
    }
}
