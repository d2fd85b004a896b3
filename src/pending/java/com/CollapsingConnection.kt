/*
 * Nested-scroll connection that moves an offset kept between 0 and maxOffset. Upward deltas before
 * the child scrolls, and downward leftovers after a scroll whose source is 1, go into the offset
 * through a raw-delta scrollable. Flings first run through the fling handler, then animate the
 * offset to one of its ends. nestedScroll records the child's scroll state, which gates upward
 * scrolls and flings.
 */
package com

class CollapsingConnection (
    scope: DefaultFlingHandler,
) : NestedScrollConnection, NestedScrollModifierProvider {

    var slidingPanelState: ContentScrollState? = null

    val scope: FlingHandler = scope

    val maxOffset = androidx.compose.runtime.mutableFloatStateOf(1f)
    val offset = androidx.compose.runtime.mutableFloatStateOf(0f)

    /**
     * Adds each delta to offset, clamped to [0, maxOffset], but always reports the whole delta as
     * consumed; once offset equals maxOffset it stops changing.
     */
    val animatable = ScrollableStateImpl { delta -> if(offset.getFloatValue() != maxOffset.getFloatValue()) offset.setFloatValue((offset.getFloatValue() + delta).coerceIn(0f, maxOffset.getFloatValue())); delta }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return if (available.y > 0)
            Velocity(0f, available.y - settleOffset(available.y)) else Velocity(0L)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val state = slidingPanelState
        // Upward flings are taken only with no recorded state or a child that can scroll; the
        // returned y is the consumed part, available minus what settleOffset leaves.
        return if (available.y <= 0 && (state == null || state.canScrollForward() || state.canScrollBackward()))
            Velocity(0f, available.y - settleOffset(available.y)) else Velocity(0L)
    }

    override fun onPreScroll(source: Int, available: Offset): Offset {
        val state = slidingPanelState
        return when {
            (available.y < 0
                    && (state == null || state.canScrollForward() || state.canScrollBackward())) -> Offset(
                0f, animatable.dispatchRawDelta(available.y)
            )
            else -> Offset.Zero
        }
    }

    override
    fun onPostScroll(source: Int, consumed: Offset, available: Offset
    ): Offset =
            when {
                (available.y > 0 && source == 1) -> Offset(
                    0f, animatable.dispatchRawDelta(available.y)
                )
                else -> Offset.Zero
            }


    suspend fun settleOffset(velocity: Float): Float {
        var remainingVelocity = velocity

        animatable.scroll(InputSource.Default) {
            remainingVelocity = with(scope) { performFling(remainingVelocity) }
        }

        // Settle at 0 or at maxOffset, depending on the fling direction
        val targetValue = when {
            velocity > 0f -> 0f
            velocity < 0f -> maxOffset.getFloatValue()
            else -> {
                // With zero velocity the nearer end wins: offset 30 of 100 gives 0.3, so 0; offset
                // 60 gives 0.6, so 100.
                if (offset.getFloatValue() / maxOffset.getFloatValue() < 0.5f) 0f
                else maxOffset.getFloatValue()
            }
        }

        if(targetValue != offset.getFloatValue())
            Animatable(offset.getFloatValue()).animateTo(targetValue) { offset.setFloatValue(value) }

        return remainingVelocity    // velocity left after the fling
    }


    override fun nestedScroll(modifier: androidx.compose.ui.Modifier, state: ContentScrollState): androidx.compose.ui.Modifier {
        slidingPanelState = state
        return ScrollModifiers.scrollable(modifier, state, true, true)
    }
}
