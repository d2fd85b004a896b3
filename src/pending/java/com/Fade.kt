/*
 * Pairs an alpha value with a ShaderProvider<Float> animation spec and compares them by value.
 */
package com

class Fade(alpha: Float, animationSpec: ShaderProvider<Float>) {
    val alpha: Float
    val animationSpec: ShaderProvider<Float>

    init {
        this.alpha = alpha
        this.animationSpec = animationSpec
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fade) return false
        // Float.compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, which matches
        // how Float.hashCode behaves.
        if (alpha.compareTo(other.alpha) != 0) return false
        return animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        // The alpha is weighted by 31 and the spec hash is added to it.
        val i = alpha.hashCode() * 31
        return animationSpec.hashCode() + i
    }

    override fun toString(): String {
        val sb = StringBuilder("Fade(alpha=")
        sb.append(alpha)
        sb.append(", animationSpec=")
        sb.append(animationSpec)
        sb.append(')')
        return sb.toString()
    }
}
