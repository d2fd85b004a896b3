/*
 * Critical section that records the next call time for one content item as the scheduler clock's
 * current time plus delay, then returns null. Example: a time of 1000 with a delay of 500 records
 * 1500.
 */
package com;

public final class DelayedTask implements CriticalSectionGuard.CriticalSection {
    public final UploadScheduler scheduler;
    public final ByteContent content;
    public final long delay;

    public DelayedTask(UploadScheduler scheduler, ByteContent content, long delay) {
        this.scheduler = scheduler;
        this.content = content;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        UploadScheduler scheduler = this.scheduler;
        scheduler.eventStore.recordNextCallTime(scheduler.clock.getTime() + this.delay, this.content);
        return null;
    }
}
