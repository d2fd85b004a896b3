/*
 * Renders PDF pages into ImageViews on the IO dispatcher and caches the bitmaps in an LRU cache
 * keyed by file, size and page. The jobs map holds at most one entry per view. A new request for
 * the same view cancels the pending one, and a cache hit is shown at once with no job. Rendering
 * runs in the background, then the bitmap is set and cached on Main.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import com.ixrevan.sns.internal.core.common.PdfRenderer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageLoader(
    private val scope: CoroutineScope
) {

    private val jobs = ConcurrentHashMap<View, Job>()
    private val dispatcher = Dispatchers.IO

    /**
     * Measured in KiB, as sizeOf is, so a 256 MiB heap gives 262144, and the cache gets a quarter
     * of that: 65536 KiB.
     */
    private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val cache: BitmapCache = BitmapCache(cacheSize / 4)

    private class BitmapCache(maxSize: Int): LruCache<String, Bitmap>(maxSize) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount / 1024
        }
    }

    fun loadPdfPage(
        imageView: ImageView?,
        file: File,
        maxPhotoDimension: Int,
        pageIndex: Int
    ) {
        if (imageView == null) return

        jobs[imageView]?.cancel()

        // The cache key combines the file, the size and the page index.
        val cacheKey = "${file.absolutePath}|$maxPhotoDimension|$pageIndex"
        val cachedImage = cache.get(cacheKey)
        // A recycled bitmap cannot be drawn, so it falls through to a fresh render.
        if (cachedImage != null && !cachedImage.isRecycled) {
            imageView.setImageBitmap(cachedImage)
            return
        }

        val job = scope.launch(dispatcher) {
            val bitmap = PdfRenderer.render(
                file = file,
                maxPhotoDimension = maxPhotoDimension,
                pageIndex = pageIndex
            )
            withContext(Dispatchers.Main) {
                imageView.setImageBitmap(bitmap)
                cache.put(cacheKey, bitmap)
            }
            // The entry is removed only after the UI update, so a cancel before then still reaches
            // this job.
            jobs.remove(imageView)
        }

        jobs[imageView] = job
    }

    /**
     * Cancels every pending render and empties the cache.
     */
    fun clear() {
        jobs.forEach { (_, job) -> job.cancel() }
        jobs.clear()
        cache.evictAll()
    }
}
