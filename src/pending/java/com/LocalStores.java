/*
 * Builds four stores in the constructor, each given the application context taken from the passed
 * context and the same SecurityProvider, and keeps them in final fields for the object's life.
 */
package com;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class LocalStores {

    @NotNull
    public final CacheStore cacheStore;

    @NotNull
    public final FileStore fileStore;

    @NotNull
    public final DbStore dbStore;

    @NotNull
    public final SyncStore syncStore;

    public LocalStores(@NotNull Context context, @NotNull SecurityProvider securityProvider) {

        // Passing the application context keeps the stores from holding the caller's Context, such
        // as an Activity, past its own lifetime.
        this.cacheStore = new CacheStore(context.getApplicationContext(), securityProvider);
        this.fileStore = new FileStore(context.getApplicationContext(), securityProvider);
        // Reading the constant initializes DbStoreConstants before the store is built.
        String dbStoreName = DbStoreConstants.NAME;
        this.dbStore = new DbStore(context.getApplicationContext(), securityProvider);
        this.syncStore = new SyncStore(context.getApplicationContext(), securityProvider);
    }


}
