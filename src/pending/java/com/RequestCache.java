/*
 * Holds two static cache maps, each pairing a record type with a batch type. Being volatile, a map
 * reference written by one thread is seen by readers on other threads.
 */
package com;

public final class RequestCache {
    public static volatile CacheMap<MarketCacheProto.TimedRecord, MarketCacheProto.SymbolInfoBatch> descriptorCache;
    public static volatile CacheMap<MarketCacheProto.PriceRecord, MarketCacheProto.InstrumentBatch> responseCache;

    public static abstract class CacheEntryBase {
    }

    public static final class CacheEntry extends CacheEntryBase {
    }
}
