package com

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Turns mouse wheel deltas into scrolling and reports a release velocity once scrolling stops.
 */
class WheelScrollController(
    val scrollConfig: TC2,
    val scope: Oe,
    val scrollByFunction: DC2,
    var settings: Co0,
) {
    /**
     * Wheel deltas waiting to be processed.
     */
    val deltaChannel = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)

    /**
     * Tracks wheel deltas to estimate the velocity when scrolling stops.
     */
    val velocityTracker = KS1()

    var scrollJob: LO2? = null

    /**
     * Indicates whether a scrolling is in progress.
     */
    var isScrolling: Boolean = false

    fun toScrollDelta(converter: gW1, delta: Float): Float {
        val logic = scrollConfig
        return logic.g(logic.e(converter.a(logic.h(logic.d(delta)))))
    }

    /**
     * Feeds the x and y parts of [delta] into the velocity tracker.
     */
    fun accumulateDelta(delta: MouseWheelScrollDelta) {
        val stamp = delta.timeMillis
        val value = delta.value
        // value packs two floats: the high 32 bits hold x and the low 32 bits hold y, each read
        // back from its raw bits.
        velocityTracker.a.a(stamp, Float.fromBits((value shr 32).toInt()))
        velocityTracker.b.a(stamp, Float.fromBits((value and 0xffffffffL).toInt()))
    }

    /**
     * Runs [block] in its own coroutine scope while marking the controller as scrolling.
     */
    suspend fun runScroll(scrollingLogic: TC2, block: suspend (TC2) -> Unit) {
        isScrolling = true
        // coroutineScope returns only after everything block launched has finished, so isScrolling
        // stays true until then.
        coroutineScope {
            block(scrollingLogic)
        }
        isScrolling = false
    }

    companion object {
        /**
         * Handles an incoming wheel delta together with any deltas already queued.
         */
        @JvmStatic
        suspend fun handleWheelScroll(
            controller: WheelScrollController,
            scrollingLogic: TC2,
            newDelta: MouseWheelScrollDelta,
            animationSpeed: Float,
            maxSpeed: Float,
        ) {
            var delta = newDelta
            controller.accumulateDelta(newDelta)
            // Deltas queued since the last call are merged into this one, and each is still fed to
            // the tracker.
            val pending = sumDeltas(controller.deltaChannel)
            if (pending != null) {
                controller.accumulateDelta(pending)
                delta += pending
            }
            var scrollDelta = scrollingLogic.g(scrollingLogic.e(delta.value))
            if (yS1.a(scrollDelta)) return
            var animationState = bI.d(0f)

            // Waits at most timeoutMillis for the next delta and makes it the current one.
            suspend fun waitNextDelta(timeoutMillis: Long): Boolean {
                // A negative timeout ends the loop at once.
                if (timeoutMillis < 0L) return false
                val next = withTimeoutOrNull(timeoutMillis) {
                    controller.deltaChannel.receive()
                } ?: return false
                // Only value and time are replaced; shouldApplyImmediately stays as on the first
                // delta.
                delta = MouseWheelScrollDelta(next.value, next.timeMillis, delta.shouldApplyImmediately)
                scrollDelta = scrollingLogic.g(scrollingLogic.e(next.value))
                animationState = bI.d(0f)
                controller.accumulateDelta(next)
                return !yS1.a(scrollDelta)
            }

            controller.runScroll(scrollingLogic) {
                // The session stays open while deltas keep arriving within animationSpeed
                // milliseconds, truncated, e.g. 40.9 gives 40; it ends on a timeout or a rejected
                // delta.
                while (waitNextDelta(animationSpeed.toLong())) {
                }
            }

            val tracker = controller.velocityTracker
            var velocity = Se0.d(tracker.a.b(Float.MAX_VALUE), tracker.b.b(Float.MAX_VALUE))
            if (velocity == 0L) {
                // Nothing tracked: derive a velocity from the last scroll delta.
                val speed = min(abs(scrollDelta) / 100, maxSpeed)
                val estimate = scrollingLogic.d(sign(scrollDelta)) * speed * 1000
                velocity = if (estimate == 0f) {
                    0L
                } else if (scrollingLogic.d == m32.Horizontal) {
                    Se0.d(estimate, 0f)
                } else {
                    Se0.d(0f, estimate)
                }
            }
            controller.scrollByFunction.invoke(rh3(velocity))
        }

        /**
         * Adds up all deltas currently queued in the channel.
         */
        @JvmStatic
        fun sumDeltas(channel: Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            // tryReceive never suspends; collecting stops at the first empty read, and null is
            // returned when nothing was queued.
            val next = { channel.tryReceive().getOrNull() }
            var sum: MouseWheelScrollDelta? = null
            val deltas = iterator<MouseWheelScrollDelta> {
                while (true) yield(next() ?: break)
            }
            while (deltas.hasNext()) {
                var item = deltas.next()
                if (sum != null) {
                    // Combined with plus, so the sum keeps the latest time and the first delta's
                    // flag.
                    item = sum + item
                }
                sum = item
            }
            return sum
        }
    }

    /**
     * MouseWheelScroll event metadata
     */
    data class MouseWheelScrollDelta(
        val value: Long,
        val timeMillis: Long,
        val shouldApplyImmediately: Boolean
    ) {
        /**
         * Values are combined by CZ1.g; the later time wins and the flag comes from the left
         * operand.
         */
        operator fun plus(other: MouseWheelScrollDelta): MouseWheelScrollDelta {
            return MouseWheelScrollDelta(
                value = CZ1.g(value, other.value),
                timeMillis = max(timeMillis, other.timeMillis),
                shouldApplyImmediately = shouldApplyImmediately
            )
        }

        override fun toString(): String =
            "MouseWheelScrollDelta(value=" + CZ1.i(value) + ", timeMillis=" + timeMillis +
                ", shouldApplyImmediately=" + shouldApplyImmediately + ")"
    }
}
