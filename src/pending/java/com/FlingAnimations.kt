/*
 * Animates a list scroll toward an item index in bounded steps, then snaps to it exactly. While
 * the item is off screen, each pass animates by a distance clamped between the min and max
 * constants in pixels, and ApproachTargetStep gets the shared holders so it can end the loop or
 * change the animation. Once the item is laid out, control moves to the catch branch, which
 * animates the remaining offset with SettleOnTargetStep and then calls snapToItem. isPastTarget
 * and isIndexVisible compare the scope's visible range with a target.
 */
@file:JvmName("FlingAnimations")

package com

import kotlin.math.abs
import kotlin.math.max

@JvmField
val MaxDistance: Float = 2500f

@JvmField
val MidDistance: Float = 1500f

@JvmField
val MinDistance: Float = 50f

suspend fun animateScrollToItem(
    scope: ListAnimateScrollScope,
    index: Int,
    scrollOffset: Int,
    numOfItemsForTeleport: Int,
    density: PixelDensity
) {
    if (index < 0) {
        Checks.fail("Index should be non-negative")
    }
    try {
        val maxDistancePx = density.toPx(MaxDistance)
        val midDistancePx = density.toPx(MidDistance)
        val minDistancePx = density.toPx(MinDistance)
        // The loop flag, pass count and animation are kept in holders so the step objects can
        // change them while animateTo runs.
        val loop = BooleanHolder()
        loop.value = true
        val anim = ObjectHolder<ScrollAnimationState>()
        anim.value = ScrollAnimationStates.create(0f, 0f, 30)
        // If the item is already visible, the search loop is skipped and the catch branch settles
        // on it directly.
        if (isIndexVisible(scope, index)) {
            throw ItemFoundException(scope.distanceTo(index), anim.value)
        }
        val forward = index > scope.state.firstVisibleItemIndex
        val loops = IntHolder()
        loops.value = 1
        while (loop.value && scope.itemCount > 0) {
            val distance = scope.distanceTo(index) + scrollOffset
            var target: Float
            // For example, with min 50 and max 2500 pixels, a forward distance of 800 gives 800, a
            // distance of 20 is raised to 50, and 4000 is capped at 2500; a backward scroll uses
            // the negated value.
            if (abs(distance) < maxDistancePx) {
                target = max(abs(distance.toFloat()), minDistancePx)
                if (!forward) {
                    target = -target
                }
            } else if (forward) {
                target = maxDistancePx
            } else {
                target = -maxDistancePx
            }
            anim.value = ScrollAnimationStates.copy(anim.value, 0f, 0f, 30)
            val previousValue = FloatHolder()
            val animation = anim.value
            val sequential = (anim.value.velocity as Number).toFloat() != 0f
            val step = ApproachTargetStep(
                scope, index, target, previousValue, loop, forward,
                midDistancePx, loops, numOfItemsForTeleport, scrollOffset, anim
            )
            // Any ItemFoundException thrown inside the try, including one raised while this call
            // runs, jumps to the catch branch below.
            ScrollAnimationStates.animateTo(animation, target, null, sequential, step, 2)
            loops.value++
        }
        // The loop ended without reaching the item, so no final snap happens.
        return
    } catch (e: ItemFoundException) {
        // The target item is laid out: animate the remaining distance, then snap to it.
        val animation = ScrollAnimationStates.copy(e.animation, 0f, 0f, 30)
        val target = (e.itemOffset + scrollOffset).toFloat()
        val previousValue = FloatHolder()
        val settled = (animation.velocity as Number).toFloat() == 0f
        val step = SettleOnTargetStep(target, previousValue, scope)
        ScrollAnimationStates.animateTo(animation, target, null, !settled, step, 2)
    }
    // Reached only after the catch branch, because the try block returns once its loop ends.
    scope.snapToItem(index, scrollOffset)
}

/**
 * For example, scrolling forward to index 5 at offset 10 reports past when the first visible item
 * is 6, or when it is 5 with an offset of 12.
 */
fun isPastTarget(
    scrollingForward: Boolean,
    scope: AnimateScrollScope,
    targetIndex: Int,
    targetItemOffset: Int
): Boolean {
    return if (scrollingForward) {
        scope.firstVisibleItemIndex > targetIndex ||
            (scope.firstVisibleItemIndex == targetIndex && scope.firstVisibleItemScrollOffset > targetItemOffset)
    } else {
        scope.firstVisibleItemIndex < targetIndex ||
            (scope.firstVisibleItemIndex == targetIndex && scope.firstVisibleItemScrollOffset < targetItemOffset)
    }
}

/**
 * Both ends of the visible range count as visible.
 */
fun isIndexVisible(scope: AnimateScrollScope, index: Int): Boolean {
    val firstIndex = scope.firstVisibleItemIndex
    return index <= scope.lastVisibleItemIndex && firstIndex <= index
}
