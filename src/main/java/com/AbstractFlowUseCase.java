/*
 * Turns a stream of parent commands into a stream of events. createFlow keeps only the commands
 * that are instances of kClass and sends each one through FlowUseCases.handleCommand with this use
 * case. The singleFlow flag picks the strategy: either only the latest command's handler runs, or
 * handler flows run side by side up to the default concurrency level.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowMerge;
import org.jetbrains.annotations.NotNull;

public abstract class AbstractFlowUseCase<FilteredCommand, ParentCommand, Event> implements StoreHandler<ParentCommand, Event> {
    @NotNull
    public final KClass kClass;
    public final boolean singleFlow;

    /**
     * Abstract per-command handler that subclasses supply; it takes the continuation first and the
     * command second.
     */
    public abstract Object handleCommand2(@NotNull Continuation continuation, @NotNull Object command);

    public AbstractFlowUseCase(@NotNull KClass clazz, boolean singleFlow) {
        this.kClass = clazz;
        this.singleFlow = singleFlow;
    }

    @Override
    @NotNull
    public final Flow<Event> createFlow(@NotNull Flow<? extends ParentCommand> effectChannel) {
        // kClass.isInstance lets subclasses of the target class through and drops null commands.
        Flow filtered = FlowKt.filter(effectChannel, (command, continuation) -> kClass.isInstance(command));
        // flatMapLatest cancels the handler flow of an earlier command as soon as a newer matching
        // command arrives.
        if (this.singleFlow) {
            return FlowKt.flatMapLatest(filtered, (command, continuation) -> FlowUseCases.handleCommand(this, command, (Continuation) continuation));
        }
        kotlin.jvm.functions.Function2 handlerRef = (command, continuation) -> FlowUseCases.handleCommand(this, command, (Continuation) continuation);
        int concurrency = FlowKt.getDEFAULT_CONCURRENCY();
        Flow mapped = FlowKt.map(filtered, handlerRef);
        if (concurrency <= 0) {
            String message = "Expected positive concurrency level, but had " + concurrency;
            throw new IllegalArgumentException(message.toString());
        }
        // A concurrency of exactly 1 collects the handler flows one after another instead of
        // merging them.
        if (concurrency == 1) {
            return FlowKt.flattenConcat(mapped);
        }
        // Merges up to concurrency handler flows at once. Capacity -2 is the kotlinx.coroutines
        // Channel.BUFFERED value, and SUSPEND makes producers wait while the buffer is full.
        return new ChannelFlowMerge<>(mapped, concurrency, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
}
