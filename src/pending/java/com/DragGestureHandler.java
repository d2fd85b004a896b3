/*
 * Callback run with an AnimationScope that scrolls a ScrollController toward a target item index.
 * On each call it clamps the animated value to the target and feeds the change since the previous
 * call into the controller. It stops the animation when the controller cannot take the whole
 * change or the target is reached, and ends by throwing FlingCancelledException once the target
 * item is visible. The OffsetRef total carries over between calls, so one handler must see the
 * updates of one animation in order.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragGestureHandler implements Function1 {
    public final int $$this$animateDecay;
    public final OffsetRef $averageTime;
    public final IntRef $state;
    public final float $targetValue;
    public final float $threshold;
    public final ScrollController $this_flingAndScrollWithDrag;
    public final DefaultEventsOptions $gestureFinished;
    public final boolean $isForward;
    public final int $offset;
    public final int $force;
    public final ErrorHolder $onExit;

    public DragGestureHandler(ScrollController scrollController, int i, float f, OffsetRef offsetRef, DefaultEventsOptions defaultEventsOptions, boolean z, float f2, IntRef intRef, int i2, int i3, ErrorHolder errorHolder) {
        this.$this_flingAndScrollWithDrag = scrollController;
        this.$$this$animateDecay = i;
        this.$targetValue = f;
        this.$averageTime = offsetRef;
        this.$gestureFinished = defaultEventsOptions;
        this.$isForward = z;
        this.$threshold = f2;
        this.$state = intRef;
        this.$offset = i2;
        this.$force = i3;
        this.$onExit = errorHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationScope animationScope = (AnimationScope) obj;
        ScrollController scrollController = this.$this_flingAndScrollWithDrag;
        int i = this.$$this$animateDecay;
        // Checked before scrolling and again after, because consumeDelta can bring the target into
        // view.
        boolean isIndexVisible = FlingAnimations.isIndexVisible(scrollController, i);
        DefaultEventsOptions gestureFinished = this.$gestureFinished;
        boolean z = this.$isForward;
        int force = this.$force;
        if (!isIndexVisible) {
            // clamp the animated value so it does not go past the target
            float f = this.$targetValue;
            float floatValue;
            // Example: target 300 with value 350 gives 300, and value 120 gives 120. For a
            // negative target, the larger of the two is used instead.
            if (f > 0.0f) {
                floatValue = ((Number) ((ValueState) animationScope.valueHolder).getValue()).floatValue();
                if (!(floatValue > f)) {
                    f = floatValue;
                }
            } else {
                floatValue = ((Number) ((ValueState) animationScope.valueHolder).getValue()).floatValue();
                if (!(floatValue < f)) {
                    f = floatValue;
                }
            }
            OffsetRef offsetRef = this.$averageTime;
            // The delta is the distance since the previous call: with 100 already consumed and a
            // clamped value of 120, it is 20.
            float f2 = f - offsetRef.value;
            float consumeDelta = scrollController.consumeDelta(f2);
            if (!FlingAnimations.isIndexVisible(scrollController, i) && !FlingAnimations.isPastTarget(z, scrollController, i, force)) {
                // A shortfall means the list could not move as far as asked, for example 15 of 20
                // at an edge. The animation is cancelled, gestureFinished is disabled, and the
                // handler returns before its later checks.
                if (f2 != consumeDelta) {
                    animationScope.cancel();
                    gestureFinished.enabled = false;
                    return Unit.INSTANCE;
                }
                // The total grows only after a full consume, so the next call's delta is measured
                // from where the list really is.
                offsetRef.value += f2;
                float f3 = this.$threshold;
                // Crossing the threshold cancels the animation, but this call still goes on to the
                // jump and target checks below.
                if (z) {
                    if (((Number) ((ValueState) animationScope.valueHolder).getValue()).floatValue() > f3) {
                        animationScope.cancel();
                    }
                } else if (((Number) ((ValueState) animationScope.valueHolder).getValue()).floatValue() < (-f3)) {
                    animationScope.cancel();
                }
                IntRef intRef = this.$state;
                int i2 = this.$offset;
                if (z) {
                    // Once the IntRef has reached 2, a target far ahead jumps closer. Example:
                    // target 40, last visible 30 and offset 5 give 40 - 30 = 10 > 5, so it scrolls
                    // to 35.
                    if (intRef.value >= 2 && i - scrollController.getLastVisibleIndex() > i2) {
                        scrollController.scrollToIndex(i - i2, 0);
                    }
                } else if (intRef.value >= 2 && scrollController.getFirstVisibleIndex() - i > i2) {
                    scrollController.scrollToIndex(i2 + i, 0);
                }
            }
        }
        // Reaching the target snaps to it with the force value as the item offset, disables
        // gestureFinished and cancels the animation.
        if (FlingAnimations.isPastTarget(z, scrollController, i, force)) {
            scrollController.scrollToIndex(i, force);
            gestureFinished.enabled = false;
            animationScope.cancel();
            return Unit.INSTANCE;
        }
        // When the target is visible, the item's current offset is carried out in the exception
        // along with the onExit factory cast to AnimatedValueState.
        if (FlingAnimations.isIndexVisible(scrollController, i)) {
            int itemOffset = scrollController.getItemOffset(i);
            throw new FlingCancelledException(itemOffset, (AnimatedValueState) this.$onExit.factory);
        }
        return Unit.INSTANCE;
    }
}
