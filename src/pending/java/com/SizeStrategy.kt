/*
 * Pools bitmaps by allocation size in bytes. groupedMap holds the bitmaps for each size, while
 * sizes keeps a sorted count per size so get can find the smallest pooled size that fits.
 */
package com

import android.graphics.Bitmap
import android.os.Build
import java.util.TreeMap

class SizeStrategy {
    val groupedMap = LinkedMultimap<Int, Bitmap>()
    val sizes = TreeMap<Int, Int>()

    /**
     * Drops the key when its count is one, so ceilingKey never returns a size with no bitmaps
     * left. getValue throws if the size was never counted.
     */
    fun release(size: Int) {
        val current = sizes.getValue(size)
        if (current == 1) {
            sizes.remove(size)
        } else {
            sizes[size] = current - 1
        }
    }

    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap? {

        // Bytes per pixel depend on the config. For example, 100 x 100 RGB_565 needs 20000 bytes,
        // so a pooled 60000 would be reused but 90000 would not.
        var size = width * height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 -> 2
            config == Bitmap.Config.ARGB_4444 -> 2
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }

        // A pooled size is reused only if it is at most four times the requested one.
        val possibleSize = sizes.ceilingKey(size)
        if (possibleSize != null && possibleSize <= size * 4) {
            size = possibleSize
        }

        val value = groupedMap.removeLast(size)
        if (value != null) {
            release(size)
            value.reconfigure(width, height, config)
        }

        return value
    }

    fun put(bitmap: Bitmap) {
        val size = bitmap.allocationByteCountCompat
        groupedMap.put(size, bitmap)
        sizes[size] = (sizes[size] ?: 0) + 1
    }

    fun removeLast(): Bitmap? {
        val removed = groupedMap.removeLast()
        if (removed != null) release(removed.allocationByteCount)
        return removed
    }

    override fun toString(): String {
        return "SizeStrategy: entries=$groupedMap, sizes=$sizes"
    }
}
