/*
 * Forwards MediaCodec frame-rendered notifications to a VideoCodecRenderer callback. When
 * ByteConstants.SDK_INT is below 30, it posts message 0 at the front of the callback's handler
 * queue, so the callback runs on the handler's thread. Otherwise it calls handleFrameRendered
 * directly on the thread that delivered the notification.
 */
package com;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
  public final VideoCodecRenderer.FrameRenderedCallback callback;

  public FrameRenderedForwarder(MediaCodecAdapter codec,
      VideoCodecRenderer.FrameRenderedCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
    VideoCodecRenderer.FrameRenderedCallback callback = this.callback;
    Handler handler = callback.handler;
    // For example, 4294967298 µs becomes arg1 1 and arg2 2. The low half can have its sign bit
    // set, so rebuilding the long needs arg2 read as unsigned.
    if (ByteConstants.SDK_INT < 30) {
      // The 64-bit timestamp is split across the message's two int arguments.
      handler.sendMessageAtFrontOfQueue(
          Message.obtain(
              handler,
              0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
    } else {
      callback.handleFrameRendered(presentationTimeUs);
    }

  }

}
