/*
 * Sets the source's frameAvailable flag to true whenever the surface texture reports a new frame;
 * this listener never clears the flag.
 */
package com;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceFrameSource source;

    public FrameAvailableListener(SurfaceFrameSource surfaceFrameSource) {
        this.source = surfaceFrameSource;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.source.frameAvailable.set(true);
    }
}
