/*
 * Cache of timed entries keyed by millisecond timestamps, which can be trimmed with removeUntil or
 * emptied with clear.
 */
package com;

public interface TimedCache {

    boolean add(TimedEntry key, long timestampMillis);

    ImmutableList3<CacheItem> getEntries(long timestampMillis);

    void clear();

    long getStart(long timestampMillis);

    long getEnd(long timestampMillis);

    void removeUntil(long timestampMillis);
}
