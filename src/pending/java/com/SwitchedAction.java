/*
 * A single Function0 class serving many unrelated actions: kind picks the action and payload
 * carries its input, cast to whatever that case expects. Kinds not listed in the switch pass
 * ResultState2.Cancelled to a Function1 payload. Cases either return Unit after a side effect or
 * return a computed value. A payload of the wrong type for its kind throws ClassCastException.
 */
package com;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedAction implements Function0
{
    public final int kind;
    public final Object payload;
    
    public SwitchedAction(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((Function1)this.payload).invoke(ResultState2.Cancelled.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Function1Consumer)this.payload).accept(EmptyPayload.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                final SpringConfig springConfig = (SpringConfig)this.payload;
                // While the animation is running, the target value is reported instead of the
                // in-between current value.
                if (springConfig.animation.isRunning()) {
                    return ((FloatValueHolder)springConfig.targetState).getFloatValue();
                }
                return springConfig.currentValue();
            }
            case 7: {
                final LazyLayoutItemAnimator lazyLayoutItemAnimator = (LazyLayoutItemAnimator)this.payload;
                final LazyLayoutItemAnimator.a node = lazyLayoutItemAnimator.j;
                // When field j is null, nothing is called and Unit is still returned.
                if (node != null) {
                    SetupKt.configure(node);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ((EventHandler2)this.payload).handle(DefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                // Returns the container's size, boxed as an Integer.
                return ((SizedContainer)this.payload).size();
            }
            case 4: {
                final QuoteLagTracker.Buckets.LagBucket lagBucket = (QuoteLagTracker.Buckets.LagBucket)this.payload;
                final StringBuilder sb = new StringBuilder();
                // For a label "fast" with count 3, the result is "fast = 3".
                sb.append(lagBucket.label);
                sb.append(" = ");
                sb.append(lagBucket.count);
                return sb.toString();
            }
            case 3: {
                return ((TextHolder)this.payload).text;
            }
            case 2: {
                // Prefixes the domain string from the payload with a fixed message.
                return StringConcat.join("Got domain from v1/domain, not remote-config: ", (String)this.payload);
            }
            case 1: {
                ((Function0)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                final DragAnchorState state = (DragAnchorState)this.payload;
                // Computes how far the offset has travelled from the current anchor toward the
                // target anchor, as a fraction.
                final float start = state.getAnchors().positionOf(((StateHolder4)state.currentValueState).getValue());
                final float range = state.getAnchors().positionOf(state.targetValueState.getValue()) - start;
                float fraction;
                // Math.abs of NaN is NaN, hence the separate check. A NaN or near-zero range
                // counts as already arrived and gives 1.
                if (!Float.isNaN(Math.abs(range)) && Math.abs(range) > 1.0E-6f) {
                    // For example, start 0, target 100 and offset 25 give 25 / 100 = 0.25.
                    fraction = (state.requireOffset() - start) / range;
                    // Values within 1e-6 of either end snap to exactly 0 or 1, and an offset
                    // behind the start (for example -1 gives -0.01) becomes 0, so the result
                    // always lies in [0, 1].
                    if (fraction < 1.0E-6f) {
                        fraction = 0.0f;
                    }
                    else if (fraction > 0.999999f) {
                        fraction = 1.0f;
                    }
                }
                else {
                    fraction = 1.0f;
                }
                return fraction;
            }
        }
    }
}
