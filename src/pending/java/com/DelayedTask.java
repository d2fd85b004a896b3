/*
 * Factory that ScheduledFutureWrapper can call to start work: create schedules a ScheduledCall
 * wrapping the owner, the callable and the supplied completer on the owner's service, after the
 * stored delay in the stored unit.
 */
package com;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements ScheduledFutureWrapper.FutureFactory {
    public final DelegatingScheduler executor;
    public final Callable task;
    public final long delay;
    public final TimeUnit unit;

    public DelayedTask(DelegatingScheduler executor, Callable task, long delay, TimeUnit unit) {
        this.executor = executor;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture create(ScheduledFutureWrapper.Completer completer) {
        DelegatingScheduler owner = this.executor;
        // Returns the service's future as is; the completer reaches the task only through
        // ScheduledCall.
        return owner.service.schedule(new ScheduledCall(owner, this.task, completer), this.delay, this.unit);
    }
}
