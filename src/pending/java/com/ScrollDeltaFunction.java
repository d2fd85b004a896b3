/*
 * Each call takes a StateHolder4 scope and moves the state's running total toward the scope's
 * value, stopping the animation when the move falls short. The value is passed through
 * clampToTarget with the anchor, the difference from the total is offered to the consumer, and
 * only the consumed part is added to the total.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaFunction
        implements Function1 {

    @Override
    public final Object invoke(Object object) {
        float consumed;
        StateHolder4 animationScope = (StateHolder4)object;
        float target = EdgeFlingBehavior.clampToTarget(((Number)((SnapshotValueState)animationScope.valueState).getValue()).floatValue(), this.anchor);
        AnchoredDraggableState2 anchoredDraggableState2 = this.state;
        float delta = target - anchoredDraggableState2.accumulated;
        CoroutineScope4 coroutineScope4 = this.decay;
        // Example: total 10 and target 30 give delta 20; consuming 12 leaves 8, above the 0.5
        // tolerance, so the animation stops and the total becomes 22.
        float remaining = delta - (consumed = coroutineScope4.consume(delta));
        // Stops when part of the delta was not consumed or the value was clamped.
        if (Math.abs(remaining) > 0.5f || target != ((Number)((SnapshotValueState)animationScope.valueState).getValue()).floatValue()) {
            animationScope.stop();
        }
        anchoredDraggableState2.accumulated += consumed;
        return Unit.INSTANCE;
    }

    public ScrollDeltaFunction(float anchor, EdgeFlingBehavior edgeFlingBehavior, AnchoredDraggableState2 anchoredDraggableState2, CoroutineScope4 coroutineScope4) {
        this.anchor = anchor;
        this.state = anchoredDraggableState2;
        this.decay = coroutineScope4;
    }

    public final float anchor;
    /**
     * Holds the running total that each call reads and then advances.
     */
    public final AnchoredDraggableState2 state;
    public final CoroutineScope4 decay;
}
