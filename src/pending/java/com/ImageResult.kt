/*
 * Defines the base type for image load results, which must supply getDrawable, plus a metadata
 * record holding the cache key, sampling flag, data source and placeholder-key flag.
 */
package com

import freeze.coil.memory.MemoryCache

abstract class ImageResult {
  abstract fun getDrawable(): ImageRequest3

  data class Metadata2(
    val memoryCacheKey: MemoryCache.Key?,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val isPlaceholderMemoryCacheKeyPresent: Boolean,
  ) {
    override fun toString() =
      "Metadata(memoryCacheKey=$memoryCacheKey, isSampled=$isSampled, dataSource=$dataSource, " +
        "isPlaceholderMemoryCacheKeyPresent=$isPlaceholderMemoryCacheKeyPresent)"
  }
}
