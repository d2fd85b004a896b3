/*
 * A Runnable whose four Object fields are cast to different types depending on kind. Kind 0
 * forwards an exoplayer load event, and any other kind draws a View onto a Canvas and then
 * releases a CountDownLatch.
 */
package com;

import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;

import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;

public final class ViewScreenshotTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object callback;
    public final Object latch;

    public ViewScreenshotTask(Object owner, Object data, Object callback, Object latch, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.j.a listener = (androidx.media3.exoplayer.j.a) this.owner;
                Pair pair = (Pair) this.data;
                LoadEventData loadEventData = (LoadEventData) this.callback;
                SegmentInfo segmentInfo = (SegmentInfo) this.latch;
                // pair.first and pair.second supply the Integer and PeriodId arguments, which are
                // passed with the load data and segment info to N on the listener's outer
                // instance.
                listener.this$0.h.N((Integer) pair.first, (MediaPeriodSource.PeriodId) pair.second, loadEventData, segmentInfo);
                break;
            default:
                View view = (View) this.owner;
                Canvas canvas = (Canvas) this.data;
                Logger logger = (Logger) this.callback;
                CountDownLatch countDownLatch = (CountDownLatch) this.latch;
                try {
                    view.draw(canvas);
                } catch (Throwable drawError) {
                    try {
                        logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", drawError);
                    } catch (Throwable logError) {
                        // If logging itself throws, the latch is still counted down before the
                        // rethrow, so a thread waiting on it is not left blocked.
                        countDownLatch.countDown();
                        throw logError;
                    }
                }
                // Reached after a successful draw or a logged failure, so the latch is counted
                // down exactly once on every path.
                countDownLatch.countDown();
                break;
        }
    }
}
