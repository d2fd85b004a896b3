package com;

import org.jetbrains.annotations.NotNull;

public final class ItemLoader extends AbstractFlowUseCase<ItemContract.LoadItems, ItemContract, UiAction> {
    @NotNull
    public final Account3 dataSource;

    @NotNull
    public final AccountsRepository repository;

    public ItemLoader(@NotNull AccountsRepository accountsRepository) {
        super(ReflectionHolder.createKotlinClass(ItemContract.LoadItems.class), false);
        this.repository = accountsRepository;
        // The data source is read once at construction and is not refreshed.
        this.dataSource = (Account3) accountsRepository.accountState.provider.invoke();
    }

    @Override
    public final Object handle(Continuation continuation, Object obj) {
        ItemContract.LoadItems loadItems = (ItemContract.LoadItems) obj;
        // Emits only when the field chosen by selector 3 changes.
        DistinctFlow distinctFlow = DecimalFormatter.distinctBy(this.repository.accountState, new FieldSelector(3), DecimalFormatter.DEFAULT_EQUIVALENCE);
        return new FlowAdapter(distinctFlow, 1);
    }
}
