/*
 * Channel flow whose producing work is a suspend block run against the producer scope. copyWith
 * rebuilds the flow around the same block with a new context, capacity or overflow policy, so
 * derived flows keep the block unchanged.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class BlockCoroutineFlow<T> extends ChannelFlow<T> {

    @NotNull
    public final SuspendBlock block;

    public BlockCoroutineFlow(@NotNull Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2, @NotNull CoroutineContext coroutineContext, int capacity, @NotNull BufferOverflow overflow) {
        super(coroutineContext, capacity, overflow);
        // The cast expects the passed function to also be a SuspendBlock; any other Function2
        // fails here with a ClassCastException.
        this.block = (SuspendBlock) function2;
    }

    @Override
    public Object execute(@NotNull ProducerScope<? super T> scope, @NotNull Continuation<? super Unit> continuation) {
        Object result = ((Function2) this.block).invoke(scope, continuation);
        // A suspended block returns the suspension marker unchanged so the caller suspends too;
        // any finished result is reduced to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public ChannelFlow<T> copyWith(@NotNull CoroutineContext coroutineContext, int capacity, @NotNull BufferOverflow overflow) {
        return new BlockCoroutineFlow<>((Function2) this.block, coroutineContext, capacity, overflow);
    }

    @Override
    @NotNull
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
