/*
 * Model loader that turns an ImageUrl into load data backed by a UrlStreamFetcher, using a timeout
 * read from the load options. Before the fetcher is built, the url is swapped for an equal one
 * already held in the shared UrlModelCache, so repeated requests reuse one url object. The Factory
 * hands the same cache to every loader it builds.
 */
package com;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class CachedUrlLoader implements ModelLoader {
   /**
    * Read in buildLoadData; 2500 is the value used when the options carry none.
    */
   public static final Option2<Integer> TIMEOUT = Option2.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
   public final UrlModelCache<ImageUrl, ImageUrl> modelCache;

   public CachedUrlLoader(UrlModelCache<ImageUrl, ImageUrl> modelCache) {
      this.modelCache = modelCache;
   }

   @Override
   public final boolean handles(@NonNull Object model) {
      ImageUrl url = (ImageUrl) model;
      // Every model is accepted; the cast throws only if the model is not an ImageUrl.
      return true;
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull EncodeOptions options) {
      ImageUrl url = (ImageUrl) model;
      UrlModelCache<ImageUrl, ImageUrl> modelCache = this.modelCache;
      // reuse an equal url already held by the cache, otherwise store this one
      if (modelCache != null) {
         LruStore cache = modelCache.cache;
         UrlModelCache.Key key = UrlModelCache.Key.obtain(url);
         Object cached = cache.get(key);
         ArrayDeque pool = UrlModelCache.Key.POOL;
         synchronized (pool) {
            // The lookup key goes back to the shared pool right after the get, so it must not be
            // reused; the put below obtains a fresh key.
            pool.offer(key);
         }

         ImageUrl cachedUrl = (ImageUrl) cached;
         if (cachedUrl == null) {
            cache.put(UrlModelCache.Key.obtain(url), url);
         } else {
            url = cachedUrl;
         }
      }

      int timeout = options.get(TIMEOUT).intValue();
      return new ModelLoader.LoadData<>(url, new UrlStreamFetcher(url, timeout));
   }

   public static final class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
      public final UrlModelCache<ImageUrl, ImageUrl> cache = new UrlModelCache<>();

      @Override
      @NonNull
      public final ModelLoader<ImageUrl, InputStream> build(ModelLoaderRegistry registry) {
         return new CachedUrlLoader(this.cache);
      }
   }
}
