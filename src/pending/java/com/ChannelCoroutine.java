/*
 * A producer coroutine that is also its own channel and forwards close and cancel to the delegate
 * channel when the coroutine ends.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ChannelCoroutine<E> extends DelegatingChannel implements ProducerScope<E> {
    public ChannelCoroutine(CoroutineContext context, ChannelImpl channel) {
        super(context, channel);
    }

    @Override
    public final ChannelCoroutine getChannel() {
        return this;
    }

    @Override
    public final void onCancelled(@NotNull Throwable exception, boolean code) {
        // If closing the channel with this exception fails and the flag is false, the error goes
        // to the coroutine exception handler instead of being dropped.
        if(!delegate.closeOrCancel(exception, false) && !code) {
            CoroutineExceptions.handleCoroutineException(context, exception);
        }
    }

    @Override
    public final void onCompleted(Object data) {
        // Normal completion closes the channel with no cause.
        delegate.close(null);
    }
}
