/*
 * Turns a LoadItems command into a flow of Query events that follows the currency of the primary
 * account. Each time the repository's primary-account flow emits an account whose currency differs
 * from the previous emission, one Query carrying that currency is produced.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class ItemLoader extends AbstractFlowUseCase<ItemContract.LoadItems, ItemContract, TabBarEvent> {
    @NotNull
    public final Account dataSource;

    @NotNull
    public final AccountsRepository repository;

    public ItemLoader(@NotNull AccountsRepository accountsRepository) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.LoadItems.class), false);
        this.repository = accountsRepository;
        this.dataSource = (Account) accountsRepository.primary();
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        ItemContract.LoadItems loadItems = (ItemContract.LoadItems) obj;
        // Repeated emissions with an unchanged currency are dropped, so other account changes do
        // not cause a new query.
        Flow distinctFlow = FlowKt.distinctUntilChangedBy(this.repository.getPrimaryAccountFlow(), account -> account.currency);
        return FlowKt.map(distinctFlow, (account, continuation2) -> new TabBarEvent.Query(((Account) account).currency));
    }
}
