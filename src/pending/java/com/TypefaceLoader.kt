/*
 * Remembers typeface load outcomes per font under one lock: loadFont returns a stored outcome from
 * either store before running the loader, and storeResult records an outcome directly. Non-null
 * results go to the sized cache, nulls to the keyed store, and keys always carry a null loaderKey,
 * so entries differ only by font.
 */
package com

class TypefaceLoader {
  private val resultCache = SizedCache<Key, AsyncTypefaceResult>(16)
  private val pendingLoads: KeyedStore<Key, AsyncTypefaceResult> = KeyedStores.create()
  private val lock = BitmapPools()

  suspend fun loadFont(font: Font, state: DialogState, typefaceContinuation: suspend () -> Any?): Any? {
    val key = Key(font, null)
    val cachedResult = synchronized(lock) {
      resultCache.get(key) ?: pendingLoads.get(key)
    }
    // A recorded null still arrives wrapped, so it returns null without calling the loader.
    if (cachedResult != null) {
      return cachedResult.result
    }

    // The loader runs outside the lock, so concurrent calls for one font can each invoke it.
    return typefaceContinuation()
      .also { typeface ->
        synchronized(lock) {
          // A failed load is kept as a null result
          if (typeface == null) {
            pendingLoads.set(key, AsyncTypefaceResult(null))
          } else {
            resultCache.put(key, AsyncTypefaceResult(typeface))
          }
        }
      }
  }

  fun storeResult(font: Font, state: DialogState, result: Any?) {
    val key = Key(font, null)
    synchronized(lock) {
      // A failed load is kept as a null result
      if (result == null) {
        pendingLoads.set(key, AsyncTypefaceResult(null))
      } else {
        resultCache.put(key, AsyncTypefaceResult(result))
      }
    }
  }

  data class Key(val font: Font, val loaderKey: Any?)
  data class AsyncTypefaceResult(val result: Any?)
}
