/*
 * Forwards each emitted value to a send channel. If send suspends, the suspension marker is
 * returned so the caller suspends too; otherwise Unit signals that the emit is done.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelEmitter<T> implements FlowCollector<T> {

    @NotNull
    public final SendChannel<T> channel;

    public ChannelEmitter(@NotNull ProducerChannel channel) {
        this.channel = channel;
    }

    @Nullable
    @Override
    public Object emit(T value, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.channel.send(value, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
