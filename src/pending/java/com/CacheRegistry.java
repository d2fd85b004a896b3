package com;

/**
 * Holders for lazily filled RPC method descriptors; volatile makes a written value visible to all
 * threads.
 */
public final class CacheRegistry {
    public static volatile RpcMethod<MarketDataProto.CandlestickRequest, MarketDataProto.QuoteHistoryCandlesticks> firstCache;
    public static volatile RpcMethod<MarketDataProto.SymbolRef, MarketDataProto.Candlesticks> secondCache;
    public static volatile RpcMethod<MarketDataProto.SymbolsList, MarketDataProto.QuoteWrapper> thirdCache;

    public abstract static class BaseKey {}

    public static final class CoreKey extends BaseKey {}
}
