package com

import android.graphics.Shader
import androidx.compose.ui.graphics.Paint

/**
 * Rebuilds the shader only when the size changes, reusing it across draws of the same size.
 */
abstract class CachedShaderBrush : BrushBase() {
  // Packed (NaN, NaN) size, meaning no size yet
  private var lastSize: Long = 9205357640488583168L
  private var cachedShader: ShaderHolder? = null

  /**
   * Return shader implementation corresponding to current brush
   *
   * @param size The size provided to this brush to be drawn in
   */
  abstract fun createShader(size: Long): Shader

  final override fun applyTo(
    size: Long,
    p: Paint,
    alpha: Float,
  ) {
    val shader =
      if (cachedShader == null || !PackedSize.equalsPacked(lastSize, size)) {
        // An empty size clears the cache and resets the size to the unset marker, so no shader is
        // applied.
        if (PackedSize.isEmpty(size)) {
          this.cachedShader = null
          lastSize = 9205357640488583168L
          null
        } else {
          // The holder object is reused; only its shader value is replaced.
          val holder = cachedShader ?: ShaderHolder().also { cachedShader = it }
          holder.value = createShader(size)
          holder.also { this.cachedShader = it }.also { lastSize = size }
        }
      } else {
        cachedShader
      }
    // Each paint property is written only when it differs, which avoids redundant updates.
    if (p.color != ColorUtils.ShaderBaseColor) {
      p.color = ColorUtils.ShaderBaseColor
    }

    if (p.shader != shader?.value) {
      p.shader = shader?.value
    }

    if (p.alpha != alpha) {
      p.alpha = alpha
    }
  }
}
