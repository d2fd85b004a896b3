/*
 * Runs a close-order request by building a CloseOrderHandleCommandCoroutine from this handler and
 * the request, then starting it through CoroutineUtils.withScope with the caller's continuation.
 * The five injected collaborators are held in public final fields, and the coroutine can reach
 * them because it receives the handler itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CloseOrderCommandHandler
        extends CommandHandler<ItemContract.ItemRequest, ItemContract, TabBarEvent> {

    @NotNull
    public final TradingRepository tradingRepository;
    @NotNull
    public final ResourceProvider appContext;
    @NotNull
    public final AppContainer appContainer;
    @NotNull
    public final TradingStreamHandler itemLogger;
    @NotNull
    public final TradingErrorMessages itemConfig;

    public CloseOrderCommandHandler(@NotNull AppContainer appContainerDep,
                             @NotNull ResourceProvider appContextDep,
                             @NotNull TradingErrorMessages config,
                             @NotNull TradingRepository tradingRepository,
                             @NotNull TradingStreamHandler logger) {
        // The base handler is given the request type as a Kotlin class object, obtained through
        // Kotlin's reflection bridge, plus a false flag.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.ItemRequest.class), false);
        this.tradingRepository = tradingRepository;
        this.appContext = appContextDep;
        this.appContainer = appContainerDep;
        this.itemLogger = logger;
        this.itemConfig = config;
    }

    @Override
    public final Object handleCommand(ItemContract.ItemRequest o, kotlin.coroutines.Continuation continuation) {
        ItemContract.ItemRequest request = (ItemContract.ItemRequest) o;
        // Whatever withScope returns becomes the result of handleCommand, so the caller's
        // continuation decides how the command completes.
        return CoroutineUtils.withScope(
                new CloseOrderHandleCommandCoroutine(this, request),
                continuation
        );
    }
}
