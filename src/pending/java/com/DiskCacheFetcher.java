/*
 * Searches the disk cache for a decode request by pairing each cache key with each resource class
 * that can be decoded from the model and transcoded to the requested type. It then starts the
 * first model loader that can fetch the cached file. startNext resumes where the previous call
 * stopped, using pathIndex for the key, fileIndex for the resource class and pathListIndex for the
 * loader of the current file. Results return through onDataReady or onLoadFailed, which forward to
 * the FetchCallback with whatever key, load path and fetcher are current at that moment.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DiskCacheFetcher implements DataGenerator, DataFetcher.Callback<Object> {
    public Key currentKey;
    public File currentFile;
    public int fileIndex;
    public List<ModelLoader<File, ?>> pathList;
    public final FetchCallback registry;
    public final DecodeRequest<?> request;
    public LoadPath currentLoadPath;
    /**
     * Volatile, so cancel on any thread sees the loader most recently set by startNext.
     */
    public volatile ModelLoader.LoadData<?> currentLoader;
    public int pathIndex;
    public int pathListIndex;

    public DiskCacheFetcher(DecodeRequest decodeRequest, FetchCallback fetchCallback) {
        // Starting at -1 makes the first increment in startNext select resource class 0.
        this.fileIndex = -1;
        this.request = decodeRequest;
        this.registry = fetchCallback;
    }

    @Override
    public final boolean startNext() {
        boolean z;
        ArrayList cacheKeys = this.request.cacheKeys();
        // With no cache keys nothing is tried, and the method returns false.
        boolean noKeys = cacheKeys.isEmpty();
        z = false;
        if (!noKeys) {
            DecodeRequest<?> decodeRequest = this.request;
            ResourceRegistry resourceRegistry = decodeRequest.context.getRegistry();
            Class<?> modelClass = decodeRequest.model.getClass();
            Class<?> resourceClass = decodeRequest.resourceClass;
            Class<?> transcodeClass = decodeRequest.transcodeClass;
            ClassListCache classCache = resourceRegistry.classListCache;
            // A shared key object is taken from keyRef (leaving null there) and refilled with the
            // three classes instead of being allocated each time. If another caller holds it, a
            // fresh key is built instead. It is handed back after the lookup.
            ClassTripleKey lookupKey = classCache.keyRef.getAndSet(null);
            if (lookupKey == null) {
                lookupKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
            } else {
                lookupKey.first = modelClass;
                lookupKey.second = resourceClass;
                lookupKey.third = transcodeClass;
            }
            List list;
            synchronized (classCache.cache) {
                list = classCache.cache.get(lookupKey);
            }
            classCache.keyRef.set(lookupKey);
            // On a cache miss, collect each resource class that is reachable from some data class
            // of the model and that has a transcoder to transcodeClass, without duplicates.
            if (list == null) {
                ArrayList arrayList = new ArrayList();
                LoaderRegistry loaderRegistry = resourceRegistry.loaderRegistry;
                ArrayList dataClasses;
                synchronized (loaderRegistry) {
                    dataClasses = loaderRegistry.factory.dataClassesFor(modelClass);
                }
                Iterator it = dataClasses.iterator();
                while (it.hasNext()) {
                    Iterator it2 = resourceRegistry.decoderRegistry.resourceClassesFor((Class) it.next(), resourceClass).iterator();
                    while (it2.hasNext()) {
                        Class candidate = (Class) it2.next();
                        if (!resourceRegistry.transcoderRegistry.transcodeClassesFor(candidate, transcodeClass).isEmpty() && !arrayList.contains(candidate)) {
                            arrayList.add(candidate);
                        }
                    }
                }
                ClassListCache resultCache = resourceRegistry.classListCache;
                List cachedList = Collections.unmodifiableList(arrayList);
                KeyedMap cacheMap = resultCache.cache;
                synchronized (cacheMap) {
                    // A new key is stored here because the borrowed lookupKey goes back to keyRef
                    // and is mutated by later lookups.
                    resultCache.cache.put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), cachedList);
                }
                list = arrayList;
            }
            if (!list.isEmpty()) {
                while (true) {
                    List<ModelLoader<File, ?>> list2 = this.pathList;
                    // The current file still has untried loaders, so they are tried in order. The
                    // first one whose load data has a load path for its data class starts loading,
                    // with this object as callback.
                    if (list2 != null && this.pathListIndex < list2.size()) {
                        this.currentLoader = null;
                        while (!z && this.pathListIndex < this.pathList.size()) {
                            List<ModelLoader<File, ?>> list3 = this.pathList;
                            int i = this.pathListIndex;
                            // The index moves forward before the attempt, so the next startNext
                            // call continues with the following loader.
                            this.pathListIndex = i + 1;
                            ModelLoader<File, ?> modelLoader = list3.get(i);
                            File file = this.currentFile;
                            DecodeRequest<?> decodeRequest2 = this.request;
                            this.currentLoader = modelLoader.createLoadData(file, decodeRequest2.width, decodeRequest2.height, decodeRequest2.options);
                            if (this.currentLoader != null && this.request.loadPathFor(this.currentLoader.fetcher.getDataClass()) != null) {
                                this.currentLoader.fetcher.loadData(this.request.priority, this);
                                z = true;
                            }
                        }
                        // The loop ends here whether or not a loader started. If every remaining
                        // loader was rejected, the method returns false without moving to the next
                        // combination.
                        break;
                    }
                    // Move to the next resource class. After the last one, move to the next cache
                    // key and restart at class 0. Example: 2 keys and 3 classes step through (0,0)
                    // to (1,2), six lookups in all, and then the loop ends with false.
                    int i2 = this.fileIndex + 1;
                    this.fileIndex = i2;
                    if (i2 >= list.size()) {
                        int i3 = this.pathIndex + 1;
                        this.pathIndex = i3;
                        if (i3 >= cacheKeys.size()) {
                            break;
                        }
                        this.fileIndex = 0;
                    }
                    Key key = (Key) cacheKeys.get(this.pathIndex);
                    Class targetClass = (Class) list.get(this.fileIndex);
                    ResourceClassMarker marker = this.request.markerFor(targetClass);
                    DecodeRequest<?> decodeRequest3 = this.request;
                    // The load path combines the key, signature, size, options and resource class,
                    // and serves as the lookup key in the disk cache.
                    this.currentLoadPath = new LoadPath(decodeRequest3.context.arrayPool, key, decodeRequest3.signature, decodeRequest3.width, decodeRequest3.height, marker, targetClass, decodeRequest3.options);
                    File cacheFile = ((DecodeTask.CacheProvider) decodeRequest3.diskCacheProvider).getDiskCache().get(this.currentLoadPath);
                    this.currentFile = cacheFile;
                    // On a hit, remember the key and fetch the model loaders for the file; the
                    // next loop pass tries them. On a miss, pathList is still exhausted, so the
                    // check above fails and the loop advances again.
                    if (cacheFile != null) {
                        this.currentKey = key;
                        this.pathList = this.request.context.getRegistry().getModelLoaders(cacheFile);
                        this.pathListIndex = 0;
                    }
                }
            } else {
                // No resource class fits. If the caller wants the File itself, return false as
                // having no cached data; otherwise no route exists and an IllegalStateException is
                // thrown.
                if (File.class.equals(this.request.transcodeClass)) {
                    return false;
                }
                throw new IllegalStateException("Failed to find any load path from " + this.request.model.getClass() + " to " + this.request.transcodeClass);
            }
        }
        return z;
    }

    @Override
    public final void onLoadFailed(@NonNull Exception exc) {
        // Reports the failure with the load path and the fetcher that startNext started.
        this.registry.onFetchFailed(this.currentLoadPath, exc, this.currentLoader.fetcher, DataOrigin.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        ModelLoader.LoadData<?> loadData = this.currentLoader;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        // Passes the data on with the cache key whose file produced it, tagged as coming from the
        // resource disk cache.
        this.registry.onFetchReady(this.currentKey, obj, this.currentLoader.fetcher, DataOrigin.RESOURCE_DISK_CACHE, this.currentLoadPath);
    }
}
