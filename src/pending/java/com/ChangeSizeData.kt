/*
 * Holds the settings for an animated size change: the alignment, a function from one size to
 * another, the animation spec, and clipping, which is on by default.
 */
package com

import androidx.compose.ui.Alignment

internal data class ChangeSizeData(
    val alignment: Alignment,
    val size: (PackedSize) -> PackedSize,
    val animationSpec: ShaderProvider<PackedSize>,
    val clip: Boolean = true,
) {
    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"
}
