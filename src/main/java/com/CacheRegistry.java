/*
 * Holds three gRPC method descriptors in volatile static fields, so a value written by one thread
 * is seen by others, plus an empty key type hierarchy.
 */
package com;

import io.grpc.MethodDescriptor;

public final class CacheRegistry {
    public static volatile MethodDescriptor<MarketDataProto.CandlestickRequest, MarketDataProto.QuoteHistoryCandlesticks> firstCache;
    public static volatile MethodDescriptor<MarketDataProto.SymbolRef, MarketDataProto.Candlesticks> secondCache;
    public static volatile MethodDescriptor<MarketDataProto.SymbolsList, MarketDataProto.QuoteWrapper> thirdCache;

    public abstract static class BaseKey {}

    public static final class CoreKey extends BaseKey {}
}
