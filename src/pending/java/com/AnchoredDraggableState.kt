package com

import androidx.compose.material3.internal.animateTo
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.math.abs
import kotlin.ranges.coerceIn

/**
 * A state object that can be hooked up to one of the anchored draggable modifiers.
 *
 * @param initialValue The initial value of the state.
 * @param positionalThreshold The positional threshold to be used when calculating the
 * target state. It receives the distance between the current anchor and the next one and its
 * absolute result is, depending on the direction of the interaction, added to or subtracted
 * from the current anchor position.
 * @param velocityThreshold The velocity threshold that the end velocity has to
 * exceed in order to animate to the next state, even if the [positionalThreshold] has not been
 * reached.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param confirmValueChange Optional callback invoked to confirm or veto a pending state change.
 */
class AnchoredDraggableState<T>(
    initialValue: T,
    internal val positionalThreshold: (distance: Float) -> Float,
    internal val velocityThreshold: () -> Float,
    internal val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (newValue: T) -> Boolean = { true }
) {
    // Drags run one at a time; a call with higher priority cancels the running drag before its
    // block starts.
    private val mutex = MutatorMutex()
    private val anchoredDragScope: AnchoredDragScope = AnchoredDragScope(this)

    var currentValue: T by mutableStateOf(initialValue)
        private set

    // The value a settle from the current offset would go to, or the running drag's target.
    val targetValue: T by derivedStateOf {
        dragTarget ?: run {
            val currentOffset = offset.floatValue
            // A NaN offset means it has never been set, so the target stays at currentValue.
            if (!currentOffset.isNaN()) computeTargetValue(currentOffset, 0f, currentValue) else currentValue
        }
    }

    // The anchor closest to the current offset, or the running drag's target.
    val closestValue: T by derivedStateOf {
        dragTarget ?: run {
            val currentOffset = offset.floatValue
            if (!currentOffset.isNaN()) getAnchors().closestAnchor(currentOffset) ?: currentValue else currentValue
        }
    }

    /**
     * The current offset, or NaN until it is first set.
     */
    val offset: MutableFloatState = mutableFloatStateOf(Float.NaN)

    // Fraction of the way from currentValue's anchor to the target anchor. For example, from 0 to
    // 100 at offset 25 gives 0.25. Non-finite positions count as 0.
    private val progressProvider = derivedStateOf(structuralEqualityPolicy()) {
        val from = getAnchors().positionOf(currentValue).takeIf { it.isFinite() } ?: 0f
        val offsetOrNaN = offset.floatValue.takeIf { it.isFinite() } ?: 0f

        val to = getAnchors().positionOf(dragTarget ?: currentValue).takeIf { it.isFinite() } ?: 0f

        val progress = (offsetOrNaN - from) / (to - from)
        // When from equals to, the division is not finite, and progress reports 1.
        if (progress.isFinite()) {
            progress
        } else {
            1f
        }
    }

    internal val velocity: MutableFloatState = mutableFloatStateOf(0f)

    // Set only while a targeted anchoredDrag holds the mutex. Otherwise it is null.
    private var dragTarget: T? by mutableStateOf(null)

    /**
     * The set of anchors.
     */
    internal var anchors = mutableStateOf<DraggableAnchors<T>>(MapDraggableAnchors<T>(emptyMap()))

    internal val dragScope = AnchoredDragState(this@AnchoredDraggableState)

    suspend fun anchoredDrag(
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend AnchoredDragScope.() -> Unit
    ) {
        // The finally block also runs when a higher-priority drag cancels this one.
        try {
            mutex.mutate(dragPriority) {
                anchoredDragScope.block()
            }
        } finally {
            // Take over the anchor the offset ended up on, if the change is confirmed.
            val closest = getAnchors().closestAnchor(offset.floatValue)
            // currentValue moves only if the offset is within half a pixel of an anchor and
            // confirmValueChange accepts it.
            if (closest != null &&
                abs(offset.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                confirmValueChange(closest)
            ) {
                currentValue = closest
            }
        }
    }

    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend AnchoredDragScope.(targetValue: T) -> Unit
    ) {
        // Without an anchor for the target, no drag runs, and currentValue is set without asking
        // confirmValueChange.
        if (getAnchors().hasAnchorFor(targetValue)) {
            try {
                mutex.mutate(dragPriority) {
                    dragTarget = targetValue
                    anchoredDragScope.block(targetValue)
                }
            } finally {
                // Cleared before the anchor is taken over, so targetValue and closestValue go back
                // to following the offset.
                dragTarget = null
                // Take over the anchor the offset ended up on, if the change is confirmed.
                val closest = getAnchors().closestAnchor(offset.floatValue)
                if (closest != null &&
                    abs(offset.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                    confirmValueChange(closest)
                ) {
                    currentValue = closest
                }
            }
        } else {
            currentValue = targetValue
        }
    }

    // Returns the delta actually consumed after clamping. For example, with anchors 0..100, offset
    // 90 and delta 20, the offset becomes 100 and 10 is returned.
    fun dispatchRawDelta(delta: Float): Float {
        val previousValue = offset.floatValue.takeIf { !it.isNaN() } ?: 0f
        val targetOffset = coerceOffset(delta)
        this.offset.floatValue = targetOffset
        return targetOffset - previousValue
    }

    fun getAnchors(): DraggableAnchors<T> {
        return anchors.value
    }

    // Enough velocity in the drag direction picks the next anchor that way. Otherwise the offset
    // must pass the positional threshold measured from the current anchor.
    fun computeTargetValue(offset: Float, velocity: Float, currentValue: T): T {

        val currentAnchors = getAnchors()
        val currentAnchorPosition = currentAnchors.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold()
        return when {
            currentAnchorPosition == offset || currentAnchorPosition.isNaN() -> currentValue
            currentAnchorPosition < offset -> {
                // Swiping from lower to upper (positive).
                if (velocity >= velocityThresholdPx) {
                    currentAnchors.closestAnchor(offset, true)!!
                } else {
                    val upper = currentAnchors.closestAnchor(offset, true)!!
                    val distance = abs(
                        currentAnchors.positionOf(upper) - currentAnchors.positionOf(
                            currentValue
                        )
                    )
                    val relativeThreshold = abs(positionalThreshold(distance))
                    val absoluteThreshold = abs(currentAnchorPosition + relativeThreshold)
                    // For example, with the current anchor at 0, the upper one at 100 and a
                    // threshold of 50, offset 40 stays and 60 moves to upper.
                    if (offset < absoluteThreshold) currentValue else upper
                }
            }

            else -> {
                // Swiping from upper to lower (negative).
                if (velocity <= -velocityThresholdPx) {
                    currentAnchors.closestAnchor(offset, false)!!
                } else {
                    val lower = currentAnchors.closestAnchor(offset, false)!!
                    val distance = abs(
                        currentAnchors.positionOf(lower) - currentAnchors.positionOf(currentValue)
                    )
                    val relativeThreshold = abs(positionalThreshold(distance))
                    val absoluteThreshold = abs(currentAnchorPosition - relativeThreshold)
                    if (offset < 0) {
                        // For negative offsets, larger absolute thresholds are closer to lower anchors
                        // than smaller ones.
                        if (abs(offset) < absoluteThreshold) currentValue else lower
                    } else {
                        // For example, with the current anchor at 100, the lower one at 0 and a
                        // threshold of 50, offset 60 stays and 40 moves to lower.
                        if (offset > absoluteThreshold) currentValue else lower
                    }
                }
            }
        }
    }

    // An unset offset counts as 0, and the result is clamped to the span between the lowest and
    // highest anchor.
    internal fun coerceOffset(draggedDelta: Float): Float {
        val currentOffset = offset.floatValue.takeIf { !it.isNaN() } ?: 0f
        return (currentOffset + draggedDelta).coerceIn(
            getAnchors().minAnchor(),
            getAnchors().maxAnchor()
        )
    }

    internal fun requireOffset(): Float {
        offset.floatValue.let { if (!it.isNaN()) return it }

        // The offset stays NaN until the first delta or animation sets it.
        throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
    }

    internal suspend fun settle(velocity: Float) {
        val previousValue = currentValue
        val targetValue = computeTargetValue(offset = requireOffset(), velocity, previousValue)
        // When the target is vetoed, the state animates back to the value it had before settling,
        // with the same velocity.
        val shouldAnimateTo = confirmValueChange(targetValue)
        if (shouldAnimateTo) {
            animateTo(targetValue, velocity)
        } else {
            // If the user vetoed the state change, rollback to the previous state.
            animateTo(previousValue, velocity)
        }
    }
}
