/*
 * Feeds fling steps into the scroll handler: each amount is converted to an axis offset, the
 * receiver scrolls by it, and the consumed amount comes back as an axis value. A nonzero step
 * while flingAllowed is false aborts the fling with FlingCancelledException.
 */
package com

import kotlin.math.abs

internal class FlingCancelCallback(
    private val scrollingLogic: ScrollHandler,
    private val scope: ScrollReceiver
) : FlingTarget {

    override fun scrollBy(velocity: Float): Float {
        val flingAllowed = scrollingLogic.flingAllowed.invoke() as Boolean
        // A zero step never throws, even while flinging is not allowed.
        if (abs(velocity) != 0f && !flingAllowed) {
            throw FlingCancelledException("The fling animation was cancelled", 0)
        }
        val offset = scrollingLogic.adjustOffset(scrollingLogic.toAxisOffset(velocity))
        return scrollingLogic.adjustVelocity(
            scrollingLogic.toAxisValue(
                scope.scrollByOffset(2, offset)
            )
        )
    }
}
