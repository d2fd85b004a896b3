/*
 * Forwards codec frame-rendered callbacks to a video renderer's handler. Below API 30 it posts a
 * message to the front of the handler's queue; from API 30 it calls the handler directly on the
 * callback thread.
 */
package com;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final VideoRenderer.FrameRenderedHandler frameHandler;

    /**
     * Only the frame handler is kept; the codec adapter argument is not stored.
     */
    public FrameRenderedListener(CodecAdapter codecAdapter, VideoRenderer.FrameRenderedHandler frameRenderedHandler) {
        this.frameHandler = frameRenderedHandler;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        VideoRenderer.FrameRenderedHandler frameRenderedHandler = this.frameHandler;
        Handler handler = frameRenderedHandler.handler;
        // Only the presentation time j is passed on; the system time j2 is not used.
        if (ByteConstants.sdkInt < 30) {
            // The timestamp is split into its high and low halves to fit the message arguments
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (j >> 32), (int) j));
        } else {
            frameRenderedHandler.onFrameRendered(j);
        }
    }
}
