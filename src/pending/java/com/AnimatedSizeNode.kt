/*
 * Layout modifier node that animates its reported size toward the size its child measures to.
 * During a lookahead pass it records the constraints and the child's size. The following main pass
 * measures the child with those saved constraints and uses the lookahead size as the animation
 * target. The animation state lives in a snapshot state holder, so launching a new animation or
 * replacing the data is visible to readers. The layout reports the animation's current size, and
 * the child is placed inside that box by the current alignment.
 */
package com

import kotlin.Unit

class AnimatedSizeNode(
    sizeAnimation: SizeSpring,
    alignment: BiasedAlignment,
) : LayoutModifierBase() {

    /**
     * Set on every lookahead measure and cleared only by reset(). While it is true, the main pass
     * measures with the saved lookahead constraints instead of its own.
     */
    var lookaheadPending = false
    var sizeAnimation: FiniteSpec<PackedSize> = sizeAnimation
    var alignment: LayoutAlignment = alignment
    /**
     * The packed size from the last lookahead pass. InvalidSize means none is recorded, and then
     * the main pass animates toward the child's own measured size.
     */
    var lookaheadSize: Long = androidx.compose.animation.InvalidSize
    var constraints: Long = ConstraintsUtil.create(0, 0, 15)
    /**
     * Holds an AnimData or null. It stays null until the first main-pass measure creates it, and
     * onReset() sets it back to null.
     */
    val animData: ValueHolder = androidx.compose.runtime.mutableStateOf(null)

    /**
     * Pairs the running size animation with the size it started from. startSize is overwritten
     * with the animation's current value each time a new animation is launched.
     */
    class AnimData(
        val anim: AnimatableValue<PackedSize, Vector2>,
        var startSize: Long
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnimData) return false

            if (anim != other.anim) return false
            // Start sizes are compared with PackedSize.sameSize, not with plain ==.
            if (!PackedSize.sameSize(startSize, other.startSize)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = anim.hashCode()
            result = 31 * result + startSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "AnimData(anim=$anim, startSize=${PackedSize.describe(startSize)})"
        }
    }

    override fun reset() {
        lookaheadSize = androidx.compose.animation.InvalidSize
        lookaheadPending = false
    }

    override fun onReset() {
        (animData as SnapshotValueState).setValue(null)
    }

    override fun measure(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurable: MeasurableChild,
        measureConstraints: Long
    ): LayoutResult {
        val v: androidx.compose.ui.layout.Placeable
        // In lookahead, the incoming constraints are saved for the main pass that follows.
        if (measureScope.isLookingAhead) {
            constraints = measureConstraints
            lookaheadPending = true
            v = measurable.measure(measureConstraints)
        } else {
            if (lookaheadPending) {
                v = measurable.measure(constraints)
            } else {
                v = measurable.measure(measureConstraints)
            }
        }
        // Width in the upper 32 bits, height in the lower 32 bits.
        var size = (v.height.toLong() and 0xffffffffL) or (v.width.toLong() shl 32)
        val measuredSize: Long
        if (measureScope.isLookingAhead) {
            lookaheadSize = size
            measuredSize = size
        } else {
            val targetSize = if (!PackedSize.sameSize(this.lookaheadSize, androidx.compose.animation.InvalidSize)) {
                this.lookaheadSize
            } else {
                size
            }
            var data = (animData as SnapshotValueState).getValue() as AnimData?
            if (data != null) {
                val anim = data.anim
                measuredSize = size
                // This is true only when the animation is idle and rests at a size other than the
                // target. For example, it finished at 100x50 while the target is now 120x50.
                val targetChanged = !(PackedSize.sameSize(targetSize, anim.currentValue().packed) || anim.isRunning())
                // A new animation starts when the target differs from the animation's target, or
                // in the idle case above. It begins from wherever the current value is.
                if (!PackedSize.sameSize(targetSize, ((anim.targetValue as SnapshotValueState).getValue() as PackedSize).packed) ||
                    targetChanged
                ) {
                    data.startSize = anim.currentValue().packed
                    nodeScope().launch(block = SizeAnimationJob(data, targetSize, this, null))
                }
            } else {
                measuredSize = size
                val one = 1L
                // On the first main pass the animation starts at the target itself, so nothing
                // moves yet. A packed 1x1 size is passed as the third argument.
                data = AnimData(
                    AnimatableValue(PackedSize(targetSize), VectorConverters.packedSize, PackedSize((one shl 32) or (one and 0xffffffffL)), 8),
                    targetSize
                )
            }
            (animData as SnapshotValueState).setValue(data)
            // The reported size is the animation's current value clamped to the incoming
            // constraints. The child keeps its full measured size inside this box.
            size = ConstraintsUtil.constrain(measureConstraints, data.anim.currentValue().packed)
        }
        // The packed value is decoded the same way it was built: width from the upper 32 bits,
        // height from the lower 32.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        val contentSize = measuredSize
        return measureScope.layout(width, height, emptyMap()) { scope ->
            val placementScope = scope as androidx.compose.ui.layout.Placeable.PlacementScope
            val containerSize = (height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            // The child is aligned using its measured size against the animated container size, in
            // the layout direction of the measure scope.
            val offset = alignment.align(contentSize, containerSize, measureScope.layoutDirection)
            with(placementScope) { v.place(offset) }
            Unit
        }
    }
}
