/*
 * Holds per-pointer motion data: the time of the last move event, plus separate one-dimensional
 * velocity trackers for the x and y axes.
 */
package com;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import org.jetbrains.annotations.NotNull;

public final class MotionState {
    public long lastMoveEventTimeStamp;
    @NotNull
    public final VelocityTracker1D xVelocityTracker;
    @NotNull
    public final VelocityTracker1D yVelocityTracker;

    public MotionState() {
        VelocityTracker1D.Strategy strategy = VelocityTracker1D.Strategy.Lsq2;
        this.xVelocityTracker = new VelocityTracker1D();
        this.yVelocityTracker = new VelocityTracker1D();
    }
}
