/*
 * Consumer for surface request results, with behaviour chosen by kind. Kind 0 forwards the result
 * to a completer callback. Any other kind treats the target as a video encoder session and handles
 * a surface that can now be closed.
 */
package com;

import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CameraFutureContract.CompleterCallback) this.target).complete((SurfaceRequest.Result) obj);
                return;
            default:
                VideoEncoderSession session = (VideoEncoderSession) this.target;
                SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                Logger.d("VideoEncoderSession", "Surface can be closed: " + result.getSurface().hashCode());
                Surface surface = result.getSurface();
                // Only the session's active surface ends the session: the field is cleared, the
                // release completer gets the encoder and the session terminates. Any other surface
                // is released directly.
                if (surface == session.activeSurface) {
                    session.activeSurface = null;
                    session.releaseCompleter.complete(session.encoder);
                    session.terminate();
                } else {
                    surface.release();
                }
                return;
        }
    }
}
