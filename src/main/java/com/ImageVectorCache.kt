/*
 * Holds a map from a theme and resource id pair to weakly referenced entries, each pairing an
 * ImageVector with configuration flags.
 */
package com

import androidx.compose.ui.graphics.vector.ImageVector
import android.content.res.Resources
import java.lang.ref.WeakReference

class ImageVectorCache {
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class ImageVectorEntry(
            val imageVector: ImageVector,
            val configFlags: Int
    )

    data class Key(val theme: Resources.Theme, val id: Int)
}
