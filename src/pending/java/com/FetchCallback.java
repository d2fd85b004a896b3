/*
 * Callback for one data fetch that forwards its outcome to the owner's load engine, but only while
 * that fetch is still the owner's active load. Failures go to onDataFetcherFailed with the owner's
 * original key. Fetched data is either held on the owner for caching, with the engine rescheduled,
 * or handed straight to onDataFetcherReady with the source key and original key.
 */
package com;

import androidx.annotation.NonNull;

public final class FetchCallback implements DataFetcher.DataCallback<Object> {
    public final FetchRequestOwner owner;
    public final ModelLoader.LoadData request;

    public FetchCallback(FetchRequestOwner owner, ModelLoader.LoadData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onLoadFailed(@NonNull Exception error) {
        FetchRequestOwner owner = this.owner;
        ModelLoader.LoadData request = this.request;
        // Identity, not equality, decides staleness: once a newer request object is on the owner,
        // this callback does nothing.
        ModelLoader.LoadData activeRequest = owner.loadData;
        // only report for the request that is still current
        if (activeRequest != null && activeRequest == request) {
            FetchRequestOwner currentOwner = this.owner;
            ModelLoader.LoadData currentRequest = this.request;
            LoadEngine engine = currentOwner.engine;
            DataCacheKey cacheKey = currentOwner.originalKey;
            DataFetcher fetcher = currentRequest.fetcher;
            engine.onDataFetcherFailed(cacheKey, error, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object data) {
        FetchRequestOwner owner = this.owner;
        ModelLoader.LoadData request = this.request;
        ModelLoader.LoadData activeRequest = owner.loadData;
        // only report for the request that is still current
        if (activeRequest != null && activeRequest == request) {
            FetchRequestOwner currentOwner = this.owner;
            ModelLoader.LoadData currentRequest = this.request;
            DecoderRegistry registry = currentOwner.helper.diskCacheStrategy;
            // Non-null data whose source the disk cache strategy marks cacheable is stored on the
            // owner instead of delivered, and the engine is rescheduled with
            // SWITCH_TO_SOURCE_SERVICE.
            if (data != null && registry.isDataCacheable(currentRequest.fetcher.getDataSource())) {
                currentOwner.dataToCache = data;
                currentOwner.engine.reschedule(LoadEngine.RunReason.SWITCH_TO_SOURCE_SERVICE);
                return;
            }
            // Null data, or data from a source not marked cacheable, is delivered directly with
            // the fetcher and its data source.
            LoadEngine engine = currentOwner.engine;
            DataKey key = currentRequest.sourceKey;
            DataFetcher fetcher = currentRequest.fetcher;
            engine.onDataFetcherReady(key, data, fetcher, fetcher.getDataSource(), currentOwner.originalKey);
        }
    }
}
