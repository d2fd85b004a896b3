package com;

/**
 * Holds one shared volatile RPC method slot for Label-to-Response calls, plus two empty entry
 * classes.
 */
public final class CacheHolder {
    public static volatile RpcMethod<ApiProto.Label, ApiProto.Response> cacheMap;

    public abstract static class CacheEntryBase {
    }

    public static final class CacheEntry extends CacheEntryBase {
    }
}
