/*
 * Base class for resource fetchers that read from the app's assets. loadData asks the subclass to
 * open the stored path through the AssetManager, keeps the result in data and reports it to the
 * callback, while cleanup later asks the subclass to close that same object. The order of calls is
 * loadData, then cleanup. cancel does nothing, and the data source is always reported as LOCAL.
 */
package com;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements ResourceFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Holds the object from the last successful openData. It stays null until a load succeeds, and
     * a failed load leaves any earlier value in place.
     */
    public T data;

    public AssetDataFetcher(AssetManager assetManager, String str) {
        this.assetManager = assetManager;
        this.assetPath = str;
    }

    public abstract void closeData(T t) throws IOException;

    @Override // com.ResourceFetcher
    public final void cancel() {
    }

    @Override // com.ResourceFetcher
    public final void cleanup() {
        T t = this.data;
        if (t == null) {
            // Nothing was opened, so there is nothing to close.
            return;
        }
        try {
            closeData(t);
        } catch (IOException ignored) {
        }
    }

    @Override // com.ResourceFetcher
    @NonNull
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    public abstract T openData(AssetManager assetManager, String str) throws IOException;

    @Override // com.ResourceFetcher
    public final void loadData(@NonNull LoadPriority priority, @NonNull ResourceFetcher.Callback<? super T> callback) {
        try {
            // The field is set before the callback runs, so cleanup can close the object even if
            // the callback keeps it or fails.
            this.data = openData(this.assetManager, this.assetPath);
            callback.onDataReady(this.data);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            // An IOException from openData goes to onLoadFailed, and the callback receives no
            // data.
            callback.onLoadFailed(e);
        }
    }
}
