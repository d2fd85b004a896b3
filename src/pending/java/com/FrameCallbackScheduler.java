/*
 * Runs registered frame listeners once per display frame on the current thread. It drives them
 * through Choreographer callbacks. One scheduler is kept per thread in a ThreadLocal. On each
 * frame the callback runs every non-null listener whose optional delay has passed, then compacts
 * null slots if flagged. It re-posts itself only while listeners remain, so the loop stops by
 * itself once the list is empty.
 */
package com;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackScheduler {
    /**
     * Per-thread instances, because Choreographer itself is per-thread.
     */
    public static final ThreadLocal<FrameCallbackScheduler> INSTANCES = new ThreadLocal<>();
    public ChoreographerFrameHandler frameHandler;
    /**
     * Maps a listener to an uptime in milliseconds; until that time has passed, the listener is
     * skipped on each frame.
     */
    public final DelayMap<FrameListener, Long> pendingDelays = new DelayMap<>();
    /**
     * Slots may be null; nulls are skipped during dispatch and removed only when needsCleanup is
     * set.
     */
    public final ArrayList<FrameListener> callbacks = new ArrayList<>();
    public final FrameCallbackScheduler.Owner2 frameSource = new FrameCallbackScheduler.Owner2();
    public boolean needsCleanup = false;

    public abstract static class FrameHandlerBase {
        public final FrameCallbackScheduler.Owner2 frameSource;

        public FrameHandlerBase(FrameCallbackScheduler.Owner2 frameSource) {
            this.frameSource = frameSource;
        }
    }

    /**
     * Inner class whose only job is to give the frame callback a path back to the owning
     * scheduler.
     */
    public final class Owner2 {
        // The scheduler this source belongs to, used by the frame callback.
        public final FrameCallbackScheduler owner = FrameCallbackScheduler.this;
    }

    public static final class ChoreographerFrameHandler extends FrameCallbackScheduler.FrameHandlerBase {
        /**
         * Choreographer.getInstance needs a thread with a Looper, so the handler must be built on
         * such a thread.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                FrameCallbackScheduler scheduler = ChoreographerFrameHandler.this.frameSource.owner;
                // Two uptime reads are taken: frameTime is handed to listeners, and now is
                // compared with the delays.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = scheduler.callbacks;
                long now = SystemClock.uptimeMillis();

                // The size is read on every pass, so listeners appended during dispatch also run
                // in this frame.
                for (int i = 0; i < callbacks.size(); ++i) {
                    FrameCallbackScheduler.FrameListener listener = (FrameCallbackScheduler.FrameListener) callbacks.get(i);
                    if (listener != null) {
                        DelayMap delays = scheduler.pendingDelays;
                        Long delayUntil = (Long) delays.get(listener);
                        // The check is strict. With a delay of 1000 and now at 1200, the entry is
                        // removed and the listener runs; at now 1000 or 900 the listener is
                        // skipped and keeps its delay.
                        if (delayUntil != null) {
                            if (delayUntil < now) {
                                delays.remove(listener);
                            }
                            else {
                                continue;
                            }
                        }

                        listener.onFrame(frameTime);
                    }
                }

                if (scheduler.needsCleanup) {
                    // Iterating backwards keeps indices that are not yet visited stable while
                    // nulls are removed.
                    for (int i = callbacks.size() - 1; i >= 0; --i) {
                        if ((FrameCallbackScheduler.FrameListener) callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }

                    scheduler.needsCleanup = false;
                }

                if (callbacks.size() > 0) {
                    // The handler is created lazily on the first frame that needs a re-post.
                    if (scheduler.frameHandler == null) {
                        scheduler.frameHandler = new FrameCallbackScheduler.ChoreographerFrameHandler(scheduler.frameSource);
                    }

                    ChoreographerFrameHandler handler = scheduler.frameHandler;
                    handler.choreographer.postFrameCallback(handler.frameCallback);
                }

            }
        };

        public ChoreographerFrameHandler(FrameCallbackScheduler.Owner2 frameSource) {
            super(frameSource);
        }
    }

    public interface FrameListener {
        boolean onFrame(long frameTime);
    }
}
