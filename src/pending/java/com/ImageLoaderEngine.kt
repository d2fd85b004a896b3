/*
 * Resolves an image request in the load chain. The request data passes through each matching
 * mapper, a fetcher is found, and a memory-cache key is built from the result. A cached bitmap
 * whose size and config suit the request is returned at once; otherwise decoding runs as
 * DecodeTask on the request's dispatcher. Failures become an error result, while coroutine
 * cancellation is rethrown.
 */
package com

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import freeze.coil.memory.MemoryCache
import freeze.coil.size.OriginalSize
import freeze.coil.size.PixelSize
import freeze.coil.size.Size
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.withContext

class ImageLoaderEngine(
    private val components: ImageComponents,
    private val memoryCache: MemoryCacheStore,
    private val diskCache: BitmapStore,
    private val defaults: RequestDefaults,
    private val referenceCounter: MemoryCacheAccess,
    private val errorResult: ImageRequestHelper,
    private val sizeResolver: MemoryPressureCallbacks,
    private val coroutineScope: BitmapConverter,
) : LoadSource {

    override suspend fun load(v: LoadSource.Chain): LoadResult {
        try {
            check(v is LoadRequest)
            val request = v.request
            val context = request.context
            var mappedData: Any = request.data
            val size = v.size
            val eventListener = v.eventListener
            val mappers = components.mappers

            // Mappers run in list order and each one sees the previous output; a mapper applies
            // only if its declared type matches the current data and it accepts that data.
            for (index in mappers.indices) {
                val (mapper, type) = mappers[index] as Pair<DataMapper, *>
                @Suppress("UNCHECKED_CAST")
                type as Class<Any>

                if (type.isAssignableFrom(mappedData.javaClass) &&
                    mapper.handles(mappedData)
                ) {
                    mappedData = mapper.map(mappedData)
                }
            }

            val fetcher = components.findFetcher(mappedData)

            // Create a cache key.
            val key = createCacheKey(request, mappedData, fetcher, size)

            // Fetch a value from the memory cache.
            val weakCacheValue = getWeakCacheValue(key, request)

            // Return the value from the memory cache if it's valid.
            if (weakCacheValue != null && isCachedValueValid(key, weakCacheValue, request, size)) {
                return SuccessLoadResult(
                    BitmapDrawable(context.resources, weakCacheValue.bitmap),
                    request,
                    LoadResult.Metadata(
                        key,
                        weakCacheValue.isSampled,
                        ImageDataSource.MEMORY_CACHE,
                        v.cachedPlaceholder != null,
                    ),
                )
            }

            // Fetch and decode the image.
            return withContext(
                request.dispatcher,
                DecodeTask(this, request, weakCacheValue, mappedData, fetcher, v, size, eventListener, key, null),
            )
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working, since Kotlin's
            // CancellationException is this Java type.
            if (throwable is CancellationException) throw throwable
            return ImageRequestHelper.buildErrorResult(v.getScope(), throwable)
        }
    }

    private fun getWeakCacheValue(key: MemoryCache.Key.Complex?, request: ImageRequest3): MemoryCacheValue? {
        // Returns null when memory reads are disabled or no key could be built.
        return if (request.memoryCachePolicy.isReadEnabled()) {
            key?.let {
                // The strong cache is checked before the weak one; a hit increments the bitmap's
                // reference count before it is returned.
                val value = referenceCounter.strongCache.get(it) ?: referenceCounter.weakCache.get(it)
                if (value != null) {
                    referenceCounter.bitmapReferences.increment(value.bitmap)
                }
                value
            }
        } else {
            null
        }
    }

    fun isCachedValueValid(
        key: MemoryCache.Key?, cacheValue: MemoryCacheValue,
        request: ImageRequest3, size: Size,
    ): Boolean {
        // Ensure the size of the cached bitmap is valid for the request.
        val isSizeValid = when (size) {
            // A full-size request accepts only a bitmap that was not sampled down.
            OriginalSize -> !cacheValue.isSampled
            is PixelSize -> {
                val cacheKey = key as? MemoryCache.Key.Complex
                // The size stored in the key is the one the bitmap was made for; when the key has
                // no size or asked for the original size, the bitmap's own dimensions are used
                // instead.
                val (requestedWidth, requestedHeight) = when (val requestedSize = cacheKey?.c) {
                    is PixelSize -> requestedSize.a to requestedSize.b
                    is OriginalSize -> {
                        val bitmap = cacheValue.bitmap
                        bitmap.width to bitmap.height
                    }
                    null -> {
                        val bitmap = cacheValue.bitmap
                        bitmap.width to bitmap.height
                    }
                }

                val dstWidth = size.a
                val dstHeight = size.b

                // Calculate how 'fit' the cached image is for the request.
                val scale = ScaleMath.computeMultiplier(
                    requestedWidth,
                    requestedHeight,
                    dstWidth,
                    dstHeight,
                    request.scale
                )
                val isVisibleLayer = request.isVisibleLayer
                // On a visible layer, the cached size scaled by at most 1 must match the target
                // within one pixel on either axis. For a 200×100 entry and a scale of 0.5, the
                // expected size is 100×50, so a 100×60 target passes because deviationX is 0.
                val exactSize = if (isVisibleLayer) {
                    val outScale = minOf(scale, 1.0)
                    val allowedDeviation = requestedWidth * outScale
                    val allowedDeviationY = requestedHeight * outScale
                    val deviationX = abs(dstWidth - allowedDeviation)
                    val deviationY = abs(dstHeight - allowedDeviationY)
                    deviationX <= 1 || deviationY <= 1
                } else {
                    // Otherwise both axes must match the target within one pixel.
                    abs(dstWidth - requestedWidth) <= 1 && abs(dstHeight - requestedHeight) <= 1
                }

                // A size that is not exact is still accepted unless the scale differs from 1 on a
                // non-visible layer, or the bitmap is sampled and would need enlarging (scale
                // above 1).
                exactSize || !(scale != 1.0 && !isVisibleLayer || scale > 1.0 && cacheValue.isSampled)
            }
            else -> true
        }
        if (!isSizeValid) return false

        // Ensure the request's bitmap configuration is valid for the cached bitmap.
        return ImageRequestHelper.isConfigValid(request, cacheValue.bitmap.config ?: Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun createCacheKey(
            request: ImageRequest3,
            data: Any,
            keyProvider: CacheKeyProvider,
            size: Size,
        ): MemoryCache.Key.Complex? {
            // No key can be built for this data.
            val extras = keyProvider.key(data) ?: return null

            val parametersKeys = request.transformations

            // No transformations to include in the key calculation.
            return if (parametersKeys.isEmpty()) {
                MemoryCache.Key.Complex(extras, emptyList(), null, request.parameters.asStringMap())
            } else {
                MemoryCache.Key.Complex(
                    extras,
                    parametersKeys.map { it.cacheKey },
                    size,
                    request.parameters.asStringMap()
                )
            }
        }
    }
}
