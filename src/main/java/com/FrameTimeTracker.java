/*
 * Judges frame pacing from nanosecond timestamps fed to WindowStats.addFrame. The gap between the
 * first two frames becomes a fixed baseline, and any later frame whose gap differs from it by more
 * than one millisecond is marked janky in a 15-slot ring. Each frame overwrites the mark left 15
 * frames earlier, and reset starts a fresh baseline.
 */
package com;

import java.util.Arrays;

public final class FrameTimeTracker {
    public WindowStats head;
    public boolean isActive;
    public int count;
    public long totalFrames;
    public WindowStats tail;

    public static final class WindowStats {
        public long startNanos;
        public long previousDelta;
        public final boolean[] jankFlags = new boolean[15];
        public long lastFrame;
        public long frames;
        public long deltaSum;
        public long deltaCount;
        public int jankCount;

        public final boolean isStable() {
            return frames > 15 && jankCount == 0;
        }

        public final void addFrame(long nowNanos) {
            if (frames == 0) {
                startNanos = nowNanos;
            } else if (frames == 1) {
                previousDelta = nowNanos - startNanos;
                deltaSum = previousDelta;
                deltaCount = 1;
            } else {
                long delta = nowNanos - lastFrame;
                // Ring index: frame 17 reuses slot 2, so it clears or confirms the mark that frame
                // 2 left there.
                int slot = (int) (frames % 15);
                // Each gap is compared with the fixed first gap, not the previous one: with a
                // 16,000,000 ns baseline, a 16,600,000 ns gap is fine, and an 18,000,000 ns gap is
                // janky.
                long deviation = Math.abs(delta - previousDelta);
                final long threshold = 1000000;
                if (deviation <= threshold) {
                    deltaSum += delta;
                    deltaCount++;
                    // Clearing a stale mark keeps jankCount equal to the number of true flags.
                    if (jankFlags[slot]) {
                        jankFlags[slot] = false;
                        jankCount--;
                    }
                } else {
                    if (!jankFlags[slot]) {
                        jankFlags[slot] = true;
                        jankCount++;
                    }
                }
            }
            frames++;
            lastFrame = nowNanos;
        }

        /**
         * startNanos, previousDelta and lastFrame keep old values, but the next two addFrame calls
         * rewrite them because frames is back at 0.
         */
        public final void reset() {
            frames = 0;
            deltaSum = 0;
            deltaCount = 0;
            jankCount = 0;
            Arrays.fill(jankFlags, false);
        }
    }
}
