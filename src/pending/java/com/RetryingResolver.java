/*
 * Wraps a resolver so that resuming also queues a retry task on the scheduler's executor, and
 * every listener attached to it is wrapped. The wrapper tags each result's attributes with a fresh
 * ResultListenerKey under RESULT_LISTENER_KEY. After passing an error on, it queues a ListenerTask
 * on syncContext. A result that already carries the key is rejected, so two of these wrappers
 * cannot be stacked over one resolver.
 */
package com;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class RetryingResolver extends DelegatingWrapper2 {

    public static final AttributeSet.Key<ResultListenerKey> RESULT_LISTENER_KEY = new AttributeSet.Key<>("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
    public final RetryScheduler resolver;
    public final SerialExecutor syncContext;

    public RetryingResolver(ForwardingBase delegate, RetryScheduler resolver, SerialExecutor syncContext) {
        super(delegate);
        this.resolver = resolver;
        this.syncContext = syncContext;
    }

    @Override
    public final void resume() {
        super.resume();
        final RetryScheduler scheduler = this.resolver;
        final SerialExecutor executor = scheduler.executor;
        // The executor check runs before the RetryTask with code 0 is queued on that same
        // executor.
        executor.assertCurrent();
        executor.execute(new RetryTask(0, scheduler));
    }

    @Override
    public final void attach(ForwardingBase.Listener listener) {
        super.attach(new ListenerWrapper(listener));
    }

    public final class ResultListenerKey {
    }

    public final class ListenerWrapper extends ForwardingBase.Listener {
        public final ForwardingBase.Listener delegate;

        public ListenerWrapper(ForwardingBase.Listener listener) {
            this.delegate = listener;
        }

        @Override
        public final void onError(TaskRequest error) {
            this.delegate.onError(error);
            // The delegate sees the error first; the follow-up task with code 3 runs later through
            // syncContext.
            syncContext.execute(new ListenerTask(3, this));
        }

        @Override
        public final void onResult(final ForwardingBase.ResolutionResult resolvedAddresses) {
            AttributeSet attributes = resolvedAddresses.attributes;
            if (attributes.data.get(RESULT_LISTENER_KEY) != null) {
                throw new IllegalStateException("RetryingNameResolver can only be used once to wrap a NameResolver");
            }
            List<AddressGroup> addresses = resolvedAddresses.addresses;
            ForwardingBase.ConfigOrError serviceConfigOrError = resolvedAddresses.config;
            ResultListenerKey resultListenerKey = new ResultListenerKey();
            // IdentityHashMap matches keys by reference rather than equals(). The marker goes in
            // first, and the loop then copies every original entry without overwriting it.
            IdentityHashMap<AttributeSet.Key<?>, Object> identityHashMap = new IdentityHashMap<>(1);
            identityHashMap.put(RESULT_LISTENER_KEY, resultListenerKey);
            for (Map.Entry<AttributeSet.Key<?>, Object> entry : attributes.data.entrySet()) {
                if (!identityHashMap.containsKey(entry.getKey())) {
                    identityHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // The addresses and the service config pass through unchanged; only the attribute set
            // is replaced.
            delegate.onResult(new ForwardingBase.ResolutionResult(addresses, new AttributeSet(identityHashMap), serviceConfigOrError));
        }
    }

    public final class ReResolveTask implements Runnable {
        @Override
        public final void run() {
            RetryingResolver.this.pause();
        }
    }
}
