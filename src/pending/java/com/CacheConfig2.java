/*
 * Declares the abstract settings a cache needs: a non-null key, a context, and separate memory and
 * disk stores.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class CacheConfig2 {
	public CacheConfig2() {
	}

	@NonNull
	public abstract String getCacheKey();

	public abstract Context getContext();

	public abstract CacheStore getMemoryCache();


	public abstract CacheStore getDiskCache();
}
