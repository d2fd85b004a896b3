/*
 * LRU cache whose eviction hook offers each evicted ModelCache.Key to an ArrayDeque pool while
 * holding that deque's lock.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

public final class ObjectPool extends LruCache {
  @Override
  public final void onItemEvicted(@NonNull Object key, Object item) {
    ModelCache.Key evictedKey = (ModelCache.Key) key;
    evictedKey.getClass();
    ArrayDeque pool = ((ModelCache.Key) null).pool;
    // Returns the evicted key to the pool for reuse.
    synchronized (pool) {
      pool.offer(evictedKey);
      return;
    }
  }

  /**
   * maxSize is passed to LruCache unchanged.
   */
  public ObjectPool(long maxSize) {
    super(maxSize);
  }
}
