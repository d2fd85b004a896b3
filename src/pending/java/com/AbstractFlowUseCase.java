package com;

import org.jetbrains.annotations.NotNull;

/**
 * Turns an effect channel into a flow of handled commands. singleFlow decides whether commands are
 * handled one at a time or in parallel.
 */
public abstract class AbstractFlowUseCase<FilteredCommand, ParentCommand, Event> implements StoreHandler<ParentCommand, Event> {
    @NotNull
    public final KClassRef kClass;
    public final boolean singleFlow;

    public abstract Object handleCommand2(@NotNull SuspendContext continuation, @NotNull Object command);

    public AbstractFlowUseCase(@NotNull KClassRef clazz, boolean singleFlow) {
        this.kClass = clazz;
        this.singleFlow = singleFlow;
    }

    @Override
    @NotNull
    public final Flow createFlow(@NotNull EffectChannel effectChannel) {
        FilteringFlow filtered = new FilteringFlow(effectChannel, this);
        if (this.singleFlow) {
            // With singleFlow, flatMapLatest cancels the handling of the previous command when a
            // newer one arrives.
            return ComposeUtils.flatMapLatest(filtered, new FlatMapLatestCollector(null, this));
        }
        CommandHandlerRef handlerRef = new CommandHandlerRef(2, this, AbstractFlowUseCase.class, "handleCommand", "handleCommand(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        int concurrency = MergeDefaults.DEFAULT_CONCURRENCY;
        MappedFlow mapped = new MappedFlow(filtered, handlerRef);
        // A non-positive default concurrency is rejected here, before any flow is built.
        if (concurrency <= 0) {
            String message = TextFormat.appendInt(concurrency, "Expected positive concurrency level, but had ");
            throw new IllegalArgumentException(message.toString());
        }
        if (concurrency == 1) {
            // A concurrency of exactly 1 handles commands strictly in sequence.
            return new ConcatFlow(mapped);
        }
        // The -2 and SUSPEND arguments are passed through as given.
        return new MergeFlow<>(mapped, concurrency, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
    }
}
