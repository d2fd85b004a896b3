/*
 * Pulls the oldest frame and its long value off the renderer's concurrent queue, then, holding the
 * renderer's lock, either hands the frame straight to t.a or first passes it with both timestamps
 * to j. The frame reaches t.a on the success path, the skip path and the error path. Errors are
 * reported through k rather than thrown. After processing, the queue-drained listener fires when
 * the queue is empty and the s flag is set.
 */
package com;

import android.util.Pair;

import androidx.media3.effect.DefaultVideoFrameProcessor;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class FrameQueueTask implements androidx.media3.effect.o.a {

    public final DefaultVideoFrameProcessor processor;

    public final long timestampUs;

    public FrameQueueTask(DefaultVideoFrameProcessor defaultVideoFrameProcessor, long timestampUs) {
        this.processor = defaultVideoFrameProcessor;
        this.timestampUs = timestampUs;
    }

    @Override
    public void run() {
        DefaultVideoFrameProcessor defaultVideoFrameProcessor = this.processor;
        long timestampUs = this.timestampUs;
        androidx.media3.effect.h renderFramesAutomatically = defaultVideoFrameProcessor.g;
        RenderResources videoFrameProcessingTaskExecutor = defaultVideoFrameProcessor.b;
        ConcurrentLinkedQueue concurrentLinkedQueue = renderFramesAutomatically.l;
        // remove() throws NoSuchElementException on an empty queue, so each run needs an earlier
        // matching enqueue.
        Pair pair = (Pair) concurrentLinkedQueue.remove();
        TextureFrame frame = (TextureFrame) pair.first;
        long longValue = (Long) pair.second;
        // The queue is read outside the lock, and only the render decisions below hold the
        // renderer's monitor.
        synchronized (renderFramesAutomatically) {
            try {
                // A timestamp of -2 means the frame is not rendered
                if (timestampUs == -2 || !renderFramesAutomatically.i(videoFrameProcessingTaskExecutor, frame.width, frame.height)) {
                    renderFramesAutomatically.t.a(frame);
                } else {
                    // j runs only when y is set; t.a still receives the frame either way.
                    if (renderFramesAutomatically.y != null) {
                        renderFramesAutomatically.j(frame, longValue, timestampUs);
                    }
                    renderFramesAutomatically.t.a(frame);
                }
            } catch (FrameProcessingException | GlHelper.GlError e) {
                // Failures are wrapped and sent to k.a, and the frame still goes to t.a, so no
                // path keeps it.
                renderFramesAutomatically.j.getClass();
                renderFramesAutomatically.k.a(FrameProcessingException.wrap(e));
                renderFramesAutomatically.t.a(frame);
            }
        }
        if (concurrentLinkedQueue.isEmpty() && renderFramesAutomatically.s) {
            QueueDrainedListener queueDrainedListener = renderFramesAutomatically.v;
            // getClass() throws NullPointerException here if no listener is set.
            queueDrainedListener.getClass();
            queueDrainedListener.onQueueDrained();
            // Clearing s means the listener fires once per setting of s, not on every later empty
            // check.
            renderFramesAutomatically.s = false;
        }
    }
}
