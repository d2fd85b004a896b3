/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 hands an available codec input buffer
 * index to the encoder behind an EncoderCore.CodecCallback. Any other kind passes target and index
 * to TakePictureRequest.e.
 */
package com;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.TakePictureRequest;

public final class CodecFrameRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    public CodecFrameRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EncoderCore.CodecCallback callback = (EncoderCore.CodecCallback) this.target;
                EncoderCore encoder = callback.this$0;
                // Frames that arrive after the callback was reset are logged and dropped.
                if (callback.isReset) {
                    Logger.w(encoder.tag, "Receives input frame after codec is reset.");
                    return;
                } else {
                    // State ordinals 1 to 6 queue the buffer index and then drain the input queue.
                    // Ordinals 0, 7 and 8 drop it. Any other ordinal throws IllegalStateException.
                    switch (encoder.state.ordinal()) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 1:
                        case 2:
                            // The index is queued before the drain so that the drain can use this
                            // buffer.
                            encoder.inputBufferIndexes.offer(this.index);
                            encoder.drainInputQueue();
                            return;
                        case 0:
                        case 7:
                        case 8:
                            return;
                        default:
                            throw new IllegalStateException("Unknown state: " + encoder.state);
                    }
                }
            default:
                TakePictureRequest.e((TakePictureRequest) this.target, this.index);
                return;
        }
    }
}
