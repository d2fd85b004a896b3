/*
 * Captures a processor, a frame and a timestamp so the work can run later as a task; run reads
 * processor.a and passes it, with the frame and time, to processor.b.d.
 */
package com;

public final class FrameRenderTask implements androidx.media3.effect.o.a {
    public final androidx.media3.effect.i processor;
    public final VideoFrame frame;
    public final long timeUs;

    public FrameRenderTask(androidx.media3.effect.i processor, VideoFrame videoFrame, long j) {
        this.processor = processor;
        this.frame = videoFrame;
        this.timeUs = j;
    }

    @Override // androidx.media3.effect.o.a
    public final void run() {
        androidx.media3.effect.i processor = this.processor;
        processor.b.d(processor.a, this.frame, this.timeUs);
    }
}
