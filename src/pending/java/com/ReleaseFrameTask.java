/*
 * Task that keeps a DefaultVideoFrameProcessor and a listener. When run, it passes that listener
 * and false to the processor's g method.
 */
package com;

import androidx.media3.effect.DefaultVideoFrameProcessor;

public final class ReleaseFrameTask implements androidx.media3.effect.o.a {
    public final DefaultVideoFrameProcessor.a listener;
    public final DefaultVideoFrameProcessor processor;

    public ReleaseFrameTask(DefaultVideoFrameProcessor defaultVideoFrameProcessor, DefaultVideoFrameProcessor.a listener) {
        this.processor = defaultVideoFrameProcessor;
        this.listener = listener;
    }

    /**
     * Any FrameProcessingException thrown by g reaches the caller of run.
     */
    @Override
    public final void run() throws FrameProcessingException {
        this.processor.g(this.listener, false);
    }
}
