/*
 * Value holder for one transition: optional fade, slide, size-change and scale specs, a hold flag
 * and a map of extra effects. Its equality, hash code and text form all cover the same six fields.
 */
package com

internal class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = mapOf()

) {
    /**
     * Two instances are equal only when all six fields are equal by their own equals, including
     * the map contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionData) return false
        if (fade != other.fade) return false
        if (slide != other.slide) return false
        if (changeSize != other.changeSize) return false
        if (scale != other.scale) return false
        if (hold != other.hold) return false
        if (effectsMap != other.effectsMap) return false
        return true
    }

    /**
     * Each null spec contributes 0. The usual factor of 31 folds in each field, so equal instances
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = fade.hashCode()
        result = 31 * result + slide.hashCode()
        result = 31 * result + changeSize.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + hold.hashCode()
        result = 31 * result + effectsMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitionData(fade=$fade, slide=$slide, changeSize=$changeSize, scale=$scale, hold=$hold, effectsMap=$effectsMap)"
    }
}
