package com;

import org.jetbrains.annotations.NotNull;

/**
 * Handles only ItemContract.Load commands, the class given to the base constructor.
 */
public final class ScrollStateHandler extends AbstractFlowUseCase<ItemContract.Load, ItemContract, MvuMessage> {
    @NotNull
    public final AppContainer scope;
    @NotNull
    public final ItemLogger scrollLogic;

    public ScrollStateHandler(@NotNull AppContainer scope, @NotNull ItemLogger scrollLogic) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.Load.class), false);
        this.scrollLogic = scrollLogic;
        this.scope = scope;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        ItemContract.Load command = (ItemContract.Load) obj;
        // The command's contents are unused. The result depends only on the primary account flow,
        // which is transformed and then switched through flatMapLatest.
        return ComposeUtils.flatMapLatest(DecimalFormatter.wrapWithTransform(this.scope.primaryAccountFlow, new MappingFunction2(0), DecimalFormatter.emptyValueBox), new PositionClosingFlatMap(null, this));
    }
}
