/*
 * Persists a batch of items and then schedules the next run. On get it saves all items to the
 * owner's store and registers the callback for a time delayMillis past the owner's clock reading,
 * then returns null.
 */
package com;

public final class SaveTask implements Resolver.Provider {

    public final SaveScheduler owner;
    public final Iterable items;
    public final ByteContent callback;
    public final long delayMillis;

    public SaveTask(SaveScheduler owner, Iterable items, ByteContent callback, long delayMillis) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object get() {
        SaveScheduler owner = this.owner;
        EventStore store = owner.store;
        store.saveAll(this.items);
        long nextTime = owner.clock.now() + this.delayMillis;
        ByteContent callback = this.callback;
        // Scheduling happens only after saveAll returns, so if saving throws, no next run is
        // registered.
        store.scheduleNext(nextTime, callback);
        return null;
    }
}
