package com;

import org.jetbrains.annotations.NotNull;

/**
 * Handles Load actions by emitting account type changes from the primary account flow.
 */
public final class SubscriptionHandler extends AbstractFlowUseCase<ItemContract.Load, ItemContract, UiAction>
{
    @NotNull
    public final AccountsRepository dataSource;
    
    public SubscriptionHandler(@NotNull final AccountsRepository dataSource) {
        super(ReflectionHolder.getOrCreateKotlinClass(ItemContract.Load.class), false);
        this.dataSource = dataSource;
    }
    
    @Override
    public final Object create(final ContinuationHandle continuation, final Object o) {
        final ItemContract.Load action = (ItemContract.Load)o;
        // The first emission is skipped with skip(1), so only later changes arrive. Repeats with
        // the same key are dropped.
        return new AccountTypeFlow(DecimalFormatter.distinctUntilChanged(ComposeUtils.skip(this.dataSource.primaryAccountFlow, 1), new KeySelectorLambda(1), DecimalFormatter.defaultEquality));
    }
}
